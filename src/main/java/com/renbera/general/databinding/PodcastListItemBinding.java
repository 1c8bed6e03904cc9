/*
 * Wraps one podcast list row inflated from podcast_list_item and exposes its views, including a
 * nested binding for an included arrow layout. bind finds each required view by id under the root,
 * binds the include through ListViewArrowImageviewBinding.bind, and takes the background from the
 * root itself. The first missing id ends the search with a NullPointerException that names it.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.general.R;

public final class PodcastListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding for the included arrow layout rather than a View; the include's own views
   * are reached through its fields.
   */
  @NonNull
  public final ListViewArrowImageviewBinding listViewArrowImageviewRef;

  /**
   * The same object as rootView, stored under a second name.
   */
  @NonNull
  public final ConstraintLayout podcastListItemBackground;

  @NonNull
  public final LinearLayoutCompat podcastListItemDate;

  @NonNull
  public final TextView podcastListItemDateDay;

  @NonNull
  public final TextView podcastListItemDateMonth;

  @NonNull
  public final TextView podcastListItemTitle;

  @NonNull
  public final View podcastListNowPlaying;

  private PodcastListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListViewArrowImageviewBinding listViewArrowImageviewRef,
      @NonNull ConstraintLayout podcastListItemBackground,
      @NonNull LinearLayoutCompat podcastListItemDate, @NonNull TextView podcastListItemDateDay,
      @NonNull TextView podcastListItemDateMonth, @NonNull TextView podcastListItemTitle,
      @NonNull View podcastListNowPlaying) {
    this.rootView = rootView;
    this.listViewArrowImageviewRef = listViewArrowImageviewRef;
    this.podcastListItemBackground = podcastListItemBackground;
    this.podcastListItemDate = podcastListItemDate;
    this.podcastListItemDateDay = podcastListItemDateDay;
    this.podcastListItemDateMonth = podcastListItemDateMonth;
    this.podcastListItemTitle = podcastListItemTitle;
    this.podcastListNowPlaying = podcastListNowPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the row to parent only when asked. parent must be non-null in
    // that case; otherwise it only lends layout parameters.
    View root = inflater.inflate(R.layout.podcast_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view_arrow_imageview_ref;
      // The include's root carries this id. If it is absent, id still names it, and the error
      // below reports it.
      View listViewArrowImageviewRef = ViewBindings.findChildViewById(rootView, id);
      if (listViewArrowImageviewRef == null) {
        break missingId;
      }
      // The found view is the include's root, passed on so the nested binding can reach the
      // include's own views.
      ListViewArrowImageviewBinding binding_listViewArrowImageviewRef = ListViewArrowImageviewBinding.bind(listViewArrowImageviewRef);

      // Needs no lookup and cannot be missing, because it is the root itself. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout podcastListItemBackground = (ConstraintLayout) rootView;

      id = R.id.podcast_list_item_date;
      LinearLayoutCompat podcastListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (podcastListItemDate == null) {
        break missingId;
      }

      id = R.id.podcast_list_item_date_day;
      TextView podcastListItemDateDay = ViewBindings.findChildViewById(rootView, id);
      if (podcastListItemDateDay == null) {
        break missingId;
      }

      id = R.id.podcast_list_item_date_month;
      TextView podcastListItemDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (podcastListItemDateMonth == null) {
        break missingId;
      }

      id = R.id.podcast_list_item_title;
      TextView podcastListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastListItemTitle == null) {
        break missingId;
      }

      id = R.id.podcast_list_now_playing;
      View podcastListNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (podcastListNowPlaying == null) {
        break missingId;
      }

      return new PodcastListItemBinding((ConstraintLayout) rootView,
          binding_listViewArrowImageviewRef, podcastListItemBackground, podcastListItemDate,
          podcastListItemDateDay, podcastListItemDateMonth, podcastListItemTitle,
          podcastListNowPlaying);
    }
    // Turns the last attempted id into its resource name for the message. The exception thrown is
    // an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

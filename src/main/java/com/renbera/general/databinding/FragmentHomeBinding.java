/*
 * Binds the views of the fragment_home layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each child by id and throws with the id's resource name when
 * one is absent. The root is cast and serves as the refresh layout, so rootView and
 * homeRefreshLayout are the same object.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.general.R;

/**
 * View binding for fragment_home. Its root is itself the refresh layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Guideline gridHeightGuideline;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeRefreshLayout;

  @NonNull
  public final ImageView homeScreenBackgroundImageview;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Guideline gridHeightGuideline, @NonNull RecyclerView homeRecyclerview,
      @NonNull SwipeRefreshLayout homeRefreshLayout,
      @NonNull ImageView homeScreenBackgroundImageview) {
    this.rootView = rootView;
    this.gridHeightGuideline = gridHeightGuideline;
    this.homeRecyclerview = homeRecyclerview;
    this.homeRefreshLayout = homeRefreshLayout;
    this.homeScreenBackgroundImageview = homeScreenBackgroundImageview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the root takes its layout params
    // from parent, and adding it stays under this method's control through addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view not found, ready for the message below.
    missingId: {
      id = R.id.grid_height_guideline;
      Guideline gridHeightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (gridHeightGuideline == null) {
        break missingId;
      }

      id = R.id.home_recyclerview;
      RecyclerView homeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      // No lookup here: the refresh layout is the root view itself, cast directly, and a root of
      // another type throws ClassCastException.
      SwipeRefreshLayout homeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.home_screen_background_imageview;
      ImageView homeScreenBackgroundImageview = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenBackgroundImageview == null) {
        break missingId;
      }

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, gridHeightGuideline,
          homeRecyclerview, homeRefreshLayout, homeScreenBackgroundImageview);
    }
    // Reached only through a break; getResourceName turns the missing id into its readable
    // package, type and entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

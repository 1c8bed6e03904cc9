/*
 * Gives typed access to the views of the notifications_fragment layout, whose root is a
 * ConstraintLayout. Inflation always goes through bind, which looks up each required view by id
 * under the root. The binding is built only when all eleven views are found. The first missing
 * view stops the lookup and is reported by its resource name in a NullPointerException, so later
 * views are never searched.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.general.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class NotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout collapsingFeatureImageLayout;

  @NonNull
  public final Button deleteAll;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final ImageView inboxEmptyIcon;

  @NonNull
  public final LinearLayout noMessageView;

  @NonNull
  public final SwipeRefreshLayout notificationRefresh;

  @NonNull
  public final LinearLayout notificationsButtons;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final Button readAll;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found
   * to be non-null.
   */
  private NotificationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout collapsingFeatureImageLayout,
      @NonNull Button deleteAll, @NonNull ImageView featureImage, @NonNull ImageView inboxEmptyIcon,
      @NonNull LinearLayout noMessageView, @NonNull SwipeRefreshLayout notificationRefresh,
      @NonNull LinearLayout notificationsButtons, @NonNull RecyclerView notificationsList,
      @NonNull Button readAll, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingFeatureImageLayout = collapsingFeatureImageLayout;
    this.deleteAll = deleteAll;
    this.featureImage = featureImage;
    this.inboxEmptyIcon = inboxEmptyIcon;
    this.noMessageView = noMessageView;
    this.notificationRefresh = notificationRefresh;
    this.notificationsButtons = notificationsButtons;
    this.notificationsList = notificationsList;
    this.readAll = readAll;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards. parent still
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    // Labeled block: each break skips the constructor call and falls through to the error below.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_feature_image_layout;
      CoordinatorLayout collapsingFeatureImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingFeatureImageLayout == null) {
        break missingId;
      }

      id = R.id.delete_all;
      Button deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.feature_image;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.inbox_empty_icon;
      ImageView inboxEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxEmptyIcon == null) {
        break missingId;
      }

      id = R.id.no_message_view;
      LinearLayout noMessageView = ViewBindings.findChildViewById(rootView, id);
      if (noMessageView == null) {
        break missingId;
      }

      id = R.id.notification_refresh;
      SwipeRefreshLayout notificationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (notificationRefresh == null) {
        break missingId;
      }

      id = R.id.notifications_buttons;
      LinearLayout notificationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButtons == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.read_all;
      Button readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NotificationsFragmentBinding((ConstraintLayout) rootView, appBar,
          collapsingFeatureImageLayout, deleteAll, featureImage, inboxEmptyIcon, noMessageView,
          notificationRefresh, notificationsButtons, notificationsList, readAll, toolbarLayout);
    }
    // getResourceName gives the full package:type/name of the missing id; for example,
    // R.id.read_all yields a name ending in id/read_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

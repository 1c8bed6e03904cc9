/*
 * Binds list_view_arrow_imageview, whose root is the ImageView itself, so the binding holds only
 * that root. inflate builds the view and bind wraps it without any id lookup.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * View binding for list_view_arrow_imageview, whose only view is its root.
 */
public final class ListViewArrowImageviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ListViewArrowImageviewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewArrowImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewArrowImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_arrow_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewArrowImageviewBinding bind(@NonNull View rootView) {
    // With no child to find, this null check is the only test bind makes; the cast below throws
    // ClassCastException if the root is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListViewArrowImageviewBinding((ImageView) rootView);
  }
}

/*
 * Binds the two named views of fragment_launch: an inner RelativeLayout and the text view for the
 * powered-by version. bind looks each one up under the RelativeLayout root and throws a
 * NullPointerException naming the first id not found. A layout edit that drops or renames either
 * view therefore fails when the binding is made, not later when the field is used.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.general.R;

/**
 * View binding for fragment_launch.
 */
public final class FragmentLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayoutTop;

  @NonNull
  public final TextView poweredByVersion;

  private FragmentLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayoutTop, @NonNull TextView poweredByVersion) {
    this.rootView = rootView;
    this.InnerRelativeLayoutTop = InnerRelativeLayoutTop;
    this.poweredByVersion = poweredByVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; the view is added to parent afterward only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the failing id out of the block to the
    // message.
    missingId: {
      id = R.id.InnerRelativeLayoutTop;
      RelativeLayout InnerRelativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayoutTop == null) {
        break missingId;
      }

      id = R.id.powered_by_version;
      TextView poweredByVersion = ViewBindings.findChildViewById(rootView, id);
      if (poweredByVersion == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new FragmentLaunchBinding((RelativeLayout) rootView, InnerRelativeLayoutTop,
          poweredByVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Data binding for url_list_item, exposing its arrow indicator, container, image and title views,
 * plus the ConfigUrl the row shows. Callers go through inflate or bind; the overloads without a
 * component use DataBindingUtil's default. setUrl is left to the concrete binding for the layout,
 * while getUrl reads the protected mUrl field.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;
import com.renbera.general.appsetup.models.ConfigUrl;

/**
 * Abstract data binding for the url_list_item layout, with the url variable it shows.
 */
public abstract class UrlListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIndicator;

  @NonNull
  public final ConstraintLayout urlListItemContainer;

  @NonNull
  public final ImageView urlListItemImage;

  @NonNull
  public final TextView urlListItemURLTitle;

  @Bindable
  protected ConfigUrl mUrl;

  protected UrlListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIndicator, ConstraintLayout urlListItemContainer, ImageView urlListItemImage,
      TextView urlListItemURLTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIndicator = arrowIndicator;
    this.urlListItemContainer = urlListItemContainer;
    this.urlListItemImage = urlListItemImage;
    this.urlListItemURLTitle = urlListItemURLTitle;
  }

  public abstract void setUrl(@Nullable ConfigUrl url);

  @Nullable
  public ConfigUrl getUrl() {
    return mUrl;
  }

  /**
   * Whether to attach passes straight through to ViewDataBinding; the one-argument inflate below
   * always inflates without a parent.
   */
  @NonNull
  public static UrlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UrlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UrlListItemBinding>inflateInternal(inflater, R.layout.url_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UrlListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UrlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater does not apply the layout params written on the XML root.
    return ViewDataBinding.<UrlListItemBinding>inflateInternal(inflater, R.layout.url_list_item, null, false, component);
  }

  @NonNull
  public static UrlListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UrlListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding matches the view against url_list_item's layout id; the cast assumes the
    // binding it returns is of this type.
    return (UrlListItemBinding)bind(component, view, R.layout.url_list_item);
  }
}

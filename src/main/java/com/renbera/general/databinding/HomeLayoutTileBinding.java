/*
 * Holds typed references to the views of the home_layout_tile layout and offers static factories
 * that inflate the layout or wrap an existing view tree. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.home_layout_tile, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id, so the layout resource picks the concrete class
 * that fills the fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Every field is final and set once by the constructor, so
 * a binding keeps pointing at the views it was built with.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.renbera.general.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract: HomeLayoutTileBindingImpl supplies every field from the view array that
 * ViewDataBinding.mapBindings fills, and it handles rebinding of the included drawer content.
 */
public abstract class HomeLayoutTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addCalendarButton;

  @NonNull
  public final ConstraintLayout addCalendarButtonContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CoordinatorLayout collapsingFeatureImageLayout;

  @NonNull
  public final ComposeView composeToolsButtonContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final AppBarLayout featureImageAppbar;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ConstraintLayout filterButtonContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout headerLeftItemsContainer;

  @NonNull
  public final ConstraintLayout headerMiddleItemsContainer;

  @NonNull
  public final ConstraintLayout headerRightItemsContainer;

  @NonNull
  public final ConstraintLayout homeLayoutMainView;

  @NonNull
  public final ConstraintLayout navButtonContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ImageButton navigationButton;

  /**
   * This is a binding for the included drawer layout, not a View; the drawer's own views are
   * reached through its fields, and the subclass forwards invalidation, the lifecycle owner and
   * pending-binding checks to it.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * This is the root of the layout: the subclass takes it from slot 0 of the mapped view array.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final LinearLayout screenshotsButtonContainer;

  /**
   * It is typed as a plain View, so only View methods such as listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View screenshotsInboxScreenButton;

  @NonNull
  public final View screenshotsSplashScreenButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ConstraintLayout searchButtonContainer;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ImageView unreadMessageIcon;

  /**
   * Only subclasses call this. _localFieldCount tells ViewDataBinding how many observable local
   * fields to track; the subclass passes 1, for navigationContent. Each parameter is stored in the
   * field of the same name, so a caller must pass the views in this exact order.
   */
  protected HomeLayoutTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addCalendarButton, ConstraintLayout addCalendarButtonContainer,
      ImageButton backButton, CoordinatorLayout collapsingFeatureImageLayout,
      ComposeView composeToolsButtonContainer, ComposeView composeView, ImageView featureImage,
      AppBarLayout featureImageAppbar, TextView featureTitle, ImageButton filterButton,
      ConstraintLayout filterButtonContainer, ConstraintLayout headerContainer, ImageView headerImage,
      ConstraintLayout headerLeftItemsContainer, ConstraintLayout headerMiddleItemsContainer,
      ConstraintLayout headerRightItemsContainer, ConstraintLayout homeLayoutMainView,
      ConstraintLayout navButtonContainer, FragmentContainerView navHostFragment,
      ImageButton navigationButton, NavDrawerContentBinding navigationContent,
      DrawerLayout navigationDrawer, LinearLayout screenshotsButtonContainer, View screenshotsInboxScreenButton,
      View screenshotsSplashScreenButton, ImageView searchButton, ConstraintLayout searchButtonContainer,
      CollapsingToolbarLayout toolbarLayout, ImageView unreadMessageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCalendarButton = addCalendarButton;
    this.addCalendarButtonContainer = addCalendarButtonContainer;
    this.backButton = backButton;
    this.collapsingFeatureImageLayout = collapsingFeatureImageLayout;
    this.composeToolsButtonContainer = composeToolsButtonContainer;
    this.composeView = composeView;
    this.featureImage = featureImage;
    this.featureImageAppbar = featureImageAppbar;
    this.featureTitle = featureTitle;
    this.filterButton = filterButton;
    this.filterButtonContainer = filterButtonContainer;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.headerLeftItemsContainer = headerLeftItemsContainer;
    this.headerMiddleItemsContainer = headerMiddleItemsContainer;
    this.headerRightItemsContainer = headerRightItemsContainer;
    this.homeLayoutMainView = homeLayoutMainView;
    this.navButtonContainer = navButtonContainer;
    this.navHostFragment = navHostFragment;
    this.navigationButton = navigationButton;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.screenshotsButtonContainer = screenshotsButtonContainer;
    this.screenshotsInboxScreenButton = screenshotsInboxScreenButton;
    this.screenshotsSplashScreenButton = screenshotsSplashScreenButton;
    this.searchButton = searchButton;
    this.searchButtonContainer = searchButtonContainer;
    this.toolbarLayout = toolbarLayout;
    this.unreadMessageIcon = unreadMessageIcon;
  }

  /**
   * Inflates under root with the default component. When attachToRoot is false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static HomeLayoutTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but with an explicit component that is passed to the created binding; null is
   * allowed here.
   */
  @Deprecated
  @NonNull
  public static HomeLayoutTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutTileBinding>inflateInternal(inflater, R.layout.home_layout_tile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static HomeLayoutTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<HomeLayoutTileBinding>inflateInternal(inflater, R.layout.home_layout_tile, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from home_layout_tile instead of inflating a new one.
   */
  @NonNull
  public static HomeLayoutTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutTileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to create the concrete binding for view. The cast
    // assumes the view was inflated from this layout.
    return (HomeLayoutTileBinding)bind(component, view, R.layout.home_layout_tile);
  }
}

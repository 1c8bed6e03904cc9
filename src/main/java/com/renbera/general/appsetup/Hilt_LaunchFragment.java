package com.renbera.general.appsetup;

import androidx.viewbinding.ViewBinding;

import com.renbera.general.base.BaseFeatureFragment;
import com.renbera.general.base.BaseViewModel;

/**
 * The base LaunchFragment is written against, in the form Hilt generates it: it injects
 * LaunchFragment through the app's component once, when it is first attached.
 */
public abstract class Hilt_LaunchFragment<VM extends BaseViewModel, B extends ViewBinding> extends BaseFeatureFragment<VM, B> {
  private boolean injected = false;

  Hilt_LaunchFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      getComponent().injectLaunchFragment((LaunchFragment) this);
    }
  }
}

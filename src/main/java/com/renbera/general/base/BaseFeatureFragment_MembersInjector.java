/*
 * Fills a BaseFeatureFragment's appSetupManager field through Dagger's MembersInjector interface.
 * Each injectMembers call takes an AppSetupManager from the provider and writes it straight into
 * the public field. The fragment's getAppSetupManager passes its null check only after this has
 * run, and BaseFeatureFragment triggers it from onAttach.
 */
package com.renbera.general.base;

import androidx.viewbinding.ViewBinding;

import com.renbera.general.appsetup.AppSetupManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFeatureFragment_MembersInjector<VM extends BaseViewModel, B extends ViewBinding> implements MembersInjector<BaseFeatureFragment<VM, B>> {
  private final Provider<AppSetupManager> appSetupManagerProvider;

  public BaseFeatureFragment_MembersInjector(Provider<AppSetupManager> appSetupManagerProvider) {
    this.appSetupManagerProvider = appSetupManagerProvider;
  }

  public static <VM extends BaseViewModel, B extends ViewBinding> MembersInjector<BaseFeatureFragment<VM, B>> create(
      Provider<AppSetupManager> appSetupManagerProvider) {
    return new BaseFeatureFragment_MembersInjector<VM, B>(appSetupManagerProvider);
  }

  @Override
  public void injectMembers(BaseFeatureFragment<VM, B> instance) {
    injectAppSetupManager(instance, appSetupManagerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the wildcards let it serve a
   * fragment of any view model and binding type.
   */
  public static void injectAppSetupManager(BaseFeatureFragment<?, ?> instance,
      AppSetupManager appSetupManager) {
    instance.appSetupManager = appSetupManager;
  }
}

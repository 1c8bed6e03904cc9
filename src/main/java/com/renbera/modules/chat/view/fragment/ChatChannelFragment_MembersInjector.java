/*
 * Fills a ChatChannelFragment's injectable fields from two providers: the app-setup manager
 * through the base-fragment injector, then the shared-preferences helper through this class's own
 * static setter.
 */
package com.renbera.modules.chat.view.fragment;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseFeatureFragment_MembersInjector;
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatChannelFragment_MembersInjector implements MembersInjector<ChatChannelFragment> {
  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public ChatChannelFragment_MembersInjector(Provider<AppSetupManager> appSetupManagerProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  public static MembersInjector<ChatChannelFragment> create(
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new ChatChannelFragment_MembersInjector(appSetupManagerProvider, sharedPrefsHelperProvider);
  }

  /**
   * Sets the base-class field first, then the subclass field; each call reads both providers
   * again, so whether fragments share these objects depends on how the providers are bound.
   */
  @Override
  public void injectMembers(ChatChannelFragment instance) {
    BaseFeatureFragment_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    injectSharedPrefsHelper(instance, sharedPrefsHelperProvider.get());
  }

  /**
   * This static setter lets a single field be set without building an injector; it assigns the
   * field directly, so it depends on that field being visible from this package.
   */
  public static void injectSharedPrefsHelper(ChatChannelFragment instance,
      SharedPrefsHelper sharedPrefsHelper) {
    instance.sharedPrefsHelper = sharedPrefsHelper;
  }
}

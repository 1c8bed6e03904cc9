/*
 * Injects four fields into a ProfileJPCFragment: the app-setup manager through the base-fragment
 * injector, then the shared-preferences helper, a raw SharedPreferences and the auth-state
 * manager. injectMembers reads each provider once per call, in that order, and assigns the result.
 * The static inject methods let other code set one field at a time without an injector.
 */
package com.renbera.modules.profile.fragment;

import android.content.SharedPreferences;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseFeatureFragment_MembersInjector;
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;
import com.renbera.modules.factsfamily.api.AuthStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileJPCFragment_MembersInjector implements MembersInjector<ProfileJPCFragment> {
  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  public ProfileJPCFragment_MembersInjector(Provider<AppSetupManager> appSetupManagerProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<AuthStateManager> authStateManagerProvider) {
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.authStateManagerProvider = authStateManagerProvider;
  }

  public static MembersInjector<ProfileJPCFragment> create(
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<AuthStateManager> authStateManagerProvider) {
    return new ProfileJPCFragment_MembersInjector(appSetupManagerProvider, sharedPrefsHelperProvider, sharedPrefsProvider, authStateManagerProvider);
  }

  @Override
  public void injectMembers(ProfileJPCFragment instance) {
    // Sets the base-class field first; if a provider throws, injection stops there and the later
    // fields keep whatever values they already had.
    BaseFeatureFragment_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    injectSharedPrefsHelper(instance, sharedPrefsHelperProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectAuthStateManager(instance, authStateManagerProvider.get());
  }

  public static void injectSharedPrefsHelper(ProfileJPCFragment instance,
      SharedPrefsHelper sharedPrefsHelper) {
    instance.sharedPrefsHelper = sharedPrefsHelper;
  }

  /**
   * The fragment keeps two separate preference objects, this raw SharedPreferences and the helper
   * set above, each taken from its own provider.
   */
  public static void injectSharedPrefs(ProfileJPCFragment instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  /**
   * Assigns the field directly, so a null from the provider is stored as is, with no check.
   */
  public static void injectAuthStateManager(ProfileJPCFragment instance,
      AuthStateManager authStateManager) {
    instance.authStateManager = authStateManager;
  }
}

/*
 * Builds FactsAuthViewModel instances for dependency injection: each get() pulls eight
 * dependencies from their providers, passes them to the constructor, then sets the
 * shared-preferences helper as a field on the finished object. The nine providers are stored once,
 * when the factory is built, and read again on every get(). Whether two view models share a
 * dependency therefore depends on how that provider is bound. The static create and newInstance
 * methods let callers wire a factory, or build a view model from ready values, without calling the
 * constructor directly.
 */
package com.renbera.modules.factsfamily.auth.viewmodel;

import android.content.SharedPreferences;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;
import com.renbera.modules.factsfamily.api.AuthConfiguration;
import com.renbera.modules.factsfamily.api.AuthStateManager;
import com.renbera.modules.factsfamily.api.SISProfileApiService;
import com.renbera.modules.profile.api.ProfileJPCApiService;
import com.renbera.modules.profile.api.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class FactsAuthViewModel_Factory implements Factory<FactsAuthViewModel> {
  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider<AuthConfiguration> mConfigurationProvider;

  private final Provider<AuthorizationService> mAuthServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<SISProfileApiService> sisProfileApiServiceProvider;

  private final Provider<ProfileJPCApiService> impactProfileApiServiceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * This is the only provider not passed to the view model's constructor; its value goes into a
   * field after construction, so it is still unset while that constructor runs.
   */
  private final Provider<SharedPrefsHelper> sharedPrefsProvider;

  public FactsAuthViewModel_Factory(Provider<AuthStateManager> authStateManagerProvider,
      Provider<AuthConfiguration> mConfigurationProvider,
      Provider<AuthorizationService> mAuthServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<SISProfileApiService> sisProfileApiServiceProvider,
      Provider<ProfileJPCApiService> impactProfileApiServiceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SharedPrefsHelper> sharedPrefsProvider) {
    this.authStateManagerProvider = authStateManagerProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.sisProfileApiServiceProvider = sisProfileApiServiceProvider;
    this.impactProfileApiServiceProvider = impactProfileApiServiceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public FactsAuthViewModel get() {
    // Providers are read in the constructor's parameter order; if any of them throws, no view
    // model is built and the exception reaches the caller.
    FactsAuthViewModel instance = newInstance(authStateManagerProvider.get(), mConfigurationProvider.get(), mAuthServiceProvider.get(), sharedPreferencesProvider.get(), appSetupManagerProvider.get(), sisProfileApiServiceProvider.get(), impactProfileApiServiceProvider.get(), profileManagerProvider.get());
    // Field injection happens after construction but before the instance is returned, so callers
    // of get() always receive an object with sharedPrefs already set.
    FactsAuthViewModel_MembersInjector.injectSharedPrefs(instance, sharedPrefsProvider.get());
    return instance;
  }

  /**
   * Stores the nine providers without calling any of them, so no dependency is resolved until
   * get() runs.
   */
  public static FactsAuthViewModel_Factory create(Provider<AuthStateManager> authStateManagerProvider,
      Provider<AuthConfiguration> mConfigurationProvider,
      Provider<AuthorizationService> mAuthServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<SISProfileApiService> sisProfileApiServiceProvider,
      Provider<ProfileJPCApiService> impactProfileApiServiceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SharedPrefsHelper> sharedPrefsProvider) {
    return new FactsAuthViewModel_Factory(authStateManagerProvider, mConfigurationProvider, mAuthServiceProvider, sharedPreferencesProvider, appSetupManagerProvider, sisProfileApiServiceProvider, impactProfileApiServiceProvider, profileManagerProvider, sharedPrefsProvider);
  }

  /**
   * Builds a view model from values the caller already holds and does no field injection;
   * instances made this way have no sharedPrefs set here unless the caller also calls
   * FactsAuthViewModel_MembersInjector.injectSharedPrefs.
   */
  public static FactsAuthViewModel newInstance(AuthStateManager authStateManager,
      AuthConfiguration mConfiguration, AuthorizationService mAuthService,
      SharedPreferences sharedPreferences, AppSetupManager appSetupManager,
      SISProfileApiService sisProfileApiService, ProfileJPCApiService impactProfileApiService,
      ProfileManager profileManager) {
    return new FactsAuthViewModel(authStateManager, mConfiguration, mAuthService, sharedPreferences, appSetupManager, sisProfileApiService, impactProfileApiService, profileManager);
  }
}

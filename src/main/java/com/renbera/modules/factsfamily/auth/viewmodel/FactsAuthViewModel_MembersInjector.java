/*
 * Sets the injected sharedPrefs field on a FactsAuthViewModel. The provider is asked once per
 * injection, so whether instances share one helper depends on that provider's scope.
 */
package com.renbera.modules.factsfamily.auth.viewmodel;

import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FactsAuthViewModel_MembersInjector implements MembersInjector<FactsAuthViewModel> {
  private final Provider<SharedPrefsHelper> sharedPrefsProvider;

  public FactsAuthViewModel_MembersInjector(Provider<SharedPrefsHelper> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<FactsAuthViewModel> create(
      Provider<SharedPrefsHelper> sharedPrefsProvider) {
    return new FactsAuthViewModel_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(FactsAuthViewModel instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectSharedPrefs(FactsAuthViewModel instance,
      SharedPrefsHelper sharedPrefs) {
    // Assigns the field directly; Kotlin allows this because a lateinit property exposes its
    // backing field.
    instance.sharedPrefs = sharedPrefs;
  }
}

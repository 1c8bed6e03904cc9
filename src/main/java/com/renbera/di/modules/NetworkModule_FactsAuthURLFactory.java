/*
 * Yields the facts auth URL string for Dagger: get() obtains a SharedPrefsHelper from its provider
 * and passes it to NetworkModule.factsAuthURL through the static method, so the string comes from
 * the module, not from this class.
 */
package com.renbera.di.modules;

import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_FactsAuthURLFactory implements Factory<String> {
    private final NetworkModule module;
    private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

    public NetworkModule_FactsAuthURLFactory(NetworkModule module, Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
        this.module = module;
        this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    }

    @Override
    public String get() {
        return factsAuthURL(module, sharedPrefsHelperProvider.get());
    }

    public static NetworkModule_FactsAuthURLFactory create(NetworkModule module, Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
        return new NetworkModule_FactsAuthURLFactory(module, sharedPrefsHelperProvider);
    }

    /**
     * Only null is rejected, with a NullPointerException; the content of the returned string is
     * not checked here.
     */
    public static String factsAuthURL(NetworkModule module, SharedPrefsHelper sharedPrefsHelper) {
        return Preconditions.checkNotNullFromProvides(module.factsAuthURL(sharedPrefsHelper));
    }
}

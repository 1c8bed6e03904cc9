/*
 * Creates ProfileManager instances for Dagger by giving a SharedPrefsHelper and an
 * AuthStateManager to ManagerModule.provideProfileManager. Construction, directly or through
 * create, just captures the module and two providers. Each get() fetches the helper and then the
 * auth state manager, and passes them with the module to the static provideProfileManager, which
 * performs the call and rejects null.
 */
package com.renbera.di.modules;

import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;
import com.renbera.modules.factsfamily.api.AuthStateManager;
import com.renbera.modules.profile.api.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideProfileManagerFactory implements Factory<ProfileManager> {
    private final ManagerModule module;
    private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;
    private final Provider<AuthStateManager> authStateManagerProvider;

    public ManagerModule_ProvideProfileManagerFactory(ManagerModule module,
                                                      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
                                                      Provider<AuthStateManager> authStateManagerProvider) {
        this.module = module;
        this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
        this.authStateManagerProvider = authStateManagerProvider;
    }

    @Override
    public ProfileManager get() {
        return provideProfileManager(module,
                sharedPrefsHelperProvider.get(),
                authStateManagerProvider.get());
    }

    /**
     * Same as calling the constructor; keeping providers rather than instances defers resolving
     * SharedPrefsHelper and AuthStateManager to each get().
     */
    public static ManagerModule_ProvideProfileManagerFactory create(ManagerModule module,
                                                                    Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
                                                                    Provider<AuthStateManager> authStateManagerProvider) {
        return new ManagerModule_ProvideProfileManagerFactory(module, sharedPrefsHelperProvider, authStateManagerProvider);
    }

    /**
     * Usable without a factory instance when the caller already has both dependencies; a null from
     * the module throws NullPointerException.
     */
    public static ProfileManager provideProfileManager(ManagerModule module,
                                                       SharedPrefsHelper sharedPrefsHelper,
                                                       AuthStateManager authStateManager) {
        return Preconditions.checkNotNullFromProvides(module.provideProfileManager(sharedPrefsHelper, authStateManager));
    }
}

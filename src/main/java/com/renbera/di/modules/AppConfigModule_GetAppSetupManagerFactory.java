/*
 * Supplies AppSetupManager instances to Dagger by passing an EncryptionUtil, a SharedPrefsHelper
 * and a ProfileManager to AppConfigModule.getAppSetupManager. The constructor, or create, only
 * stores the module and three providers, and nothing is resolved until get() runs. Each get()
 * pulls one value from every provider and sends them through the static getAppSetupManager, which
 * calls the module and refuses a null result. No instance is kept here, so repeated get() calls
 * query the providers and the module again each time.
 */
package com.renbera.di.modules;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.appsetup.EncryptionUtil;
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;
import com.renbera.modules.profile.api.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigModule_GetAppSetupManagerFactory implements Factory<AppSetupManager> {
    private final AppConfigModule module;
    private final Provider<EncryptionUtil> encryptionUtilProvider;
    private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;
    private final Provider<ProfileManager> profileManagerProvider;

    public AppConfigModule_GetAppSetupManagerFactory(AppConfigModule module,
                                                     Provider<EncryptionUtil> encryptionUtilProvider,
                                                     Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
                                                     Provider<ProfileManager> profileManagerProvider) {
        this.module = module;
        this.encryptionUtilProvider = encryptionUtilProvider;
        this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
        this.profileManagerProvider = profileManagerProvider;
    }

    /**
     * Java evaluates the provider calls left to right, so EncryptionUtil is obtained first; if any
     * provider throws, the module method is never reached.
     */
    @Override
    public AppSetupManager get() {
        return getAppSetupManager(module,
                encryptionUtilProvider.get(),
                sharedPrefsHelperProvider.get(),
                profileManagerProvider.get());
    }

    public static AppConfigModule_GetAppSetupManagerFactory create(AppConfigModule module,
                                                                   Provider<EncryptionUtil> encryptionUtilProvider,
                                                                   Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
                                                                   Provider<ProfileManager> profileManagerProvider) {
        return new AppConfigModule_GetAppSetupManagerFactory(module, encryptionUtilProvider, sharedPrefsHelperProvider, profileManagerProvider);
    }

    /**
     * Static so that code already holding the three instances can call the module without building
     * a factory; checkNotNullFromProvides throws NullPointerException when the module returns null
     * instead of handing it on.
     */
    public static AppSetupManager getAppSetupManager(AppConfigModule module,
                                                     EncryptionUtil encryptionUtil,
                                                     SharedPrefsHelper sharedPrefsHelper,
                                                     ProfileManager profileManager) {
        return Preconditions.checkNotNullFromProvides(module.getAppSetupManager(encryptionUtil, sharedPrefsHelper, profileManager));
    }
}

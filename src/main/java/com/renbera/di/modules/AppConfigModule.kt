/*
 * Tells Dagger how to build the one AppSetupManager from the encryption helper, settings helper
 * and profile manager; AppComponent calls it through its factory and keeps the result in a
 * DoubleCheck.
 */
package com.renbera.di.modules

import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.EncryptionUtil
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.profile.api.ProfileManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppConfigModule {
    @Provides
    @Singleton
    fun getAppSetupManager(encryptionUtil: EncryptionUtil, sharedPrefsHelper: SharedPrefsHelper, profileManager: ProfileManager): AppSetupManager =
        AppSetupManager(encryptionUtil, sharedPrefsHelper, profileManager)
}

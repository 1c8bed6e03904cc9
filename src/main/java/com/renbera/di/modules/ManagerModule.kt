/*
 * Gives Dagger the single ProfileManager, made from the settings helper and the sign-in state;
 * AppComponent keeps the one it builds in a DoubleCheck.
 */
package com.renbera.di.modules

import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.factsfamily.api.AuthStateManager
import com.renbera.modules.profile.api.ProfileManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ManagerModule {
    @Provides
    @Singleton
    fun provideProfileManager(sharedPrefsHelper: SharedPrefsHelper, authStateManager: AuthStateManager): ProfileManager =
        ProfileManager(sharedPrefsHelper, authStateManager)
}

/*
 * Holds the collaborators of the Facts sign-in. Every one comes through the constructor except
 * sharedPrefs, which FactsAuthViewModel_MembersInjector sets once the object exists.
 */
package com.renbera.modules.factsfamily.auth.viewmodel

import android.content.SharedPreferences
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.base.BaseViewModel
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.factsfamily.api.AuthConfiguration
import com.renbera.modules.factsfamily.api.AuthStateManager
import com.renbera.modules.factsfamily.api.SISProfileApiService
import com.renbera.modules.profile.api.ProfileJPCApiService
import com.renbera.modules.profile.api.ProfileManager
import javax.inject.Inject
import net.openid.appauth.AuthorizationService

/**
 * The view model of the Facts sign-in, made by FactsAuthViewModel_Factory.
 */
class FactsAuthViewModel @Inject constructor(
    private val authStateManager: AuthStateManager,
    private val mConfiguration: AuthConfiguration,
    private val mAuthService: AuthorizationService,
    private val sharedPreferences: SharedPreferences,
    private val appSetupManager: AppSetupManager,
    private val sisProfileApiService: SISProfileApiService,
    private val impactProfileApiService: ProfileJPCApiService,
    private val profileManager: ProfileManager
) : BaseViewModel() {

    /**
     * As a lateinit field, reading it before member injection throws, so it cannot be used in the
     * constructor or in init blocks.
     */
    @Inject
    lateinit var sharedPrefs: SharedPrefsHelper
}

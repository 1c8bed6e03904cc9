package com.renbera.modules.profile.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.factsfamily.api.AuthStateManager
import com.renbera.modules.profile.api.model.EndUserKt

/**
 * Keeps the signed-in end user and whether the app's profile comes from the SIS. Screens read
 * them through the companion; the app's one ProfileManager writes them.
 */
class ProfileManager(sharedPrefsHelper: SharedPrefsHelper, authStateManager: AuthStateManager) {
    fun updateEndUser(endUser: EndUserKt?) {
        endUserData.value = endUser
    }

    fun updateSisProfileIntegration(enabled: Boolean) {
        sisProfileIntegration = enabled
    }

    companion object {
        private val endUserData = MutableLiveData<EndUserKt?>()
        private var sisProfileIntegration = false

        fun getEndUser(): LiveData<EndUserKt?> = endUserData

        fun isSisProfileIntegration(): Boolean = sisProfileIntegration
    }
}

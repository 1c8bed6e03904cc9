/*
 * Sends the onboarding form to the backend, keyed by the device identifier, and publishes the
 * returned end user through ProfileManager, so screens that read ProfileManager.getEndUser see it.
 */
package com.renbera.modules.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbera.general.api.AppApi
import com.renbera.general.base.BaseViewModel
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.profile.api.ProfileManager
import com.renbera.modules.profile.api.model.EndUserKt
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val profileManager: ProfileManager,
    private val sharedPrefsHelper: SharedPrefsHelper,
    private val appApi: AppApi
) : BaseViewModel() {

    /**
     * This is only ever set to true, after a successful save; OnboardingFragment leaves the screen
     * when it sees it.
     */
    val saved = MutableLiveData<Boolean>()

    /**
     * Saves the form as this device's end user on the backend, and makes the saved user the
     * signed-in one.
     */
    fun saveEndUser(firstName: String, lastName: String, email: String) {
        viewModelScope.launch {
            loading.value = true
            try {
                val endUser = EndUserKt(firstName = firstName, lastName = lastName, email = email)
                // A missing device identifier is sent as an empty string. The user is only
                // published if the call returns without throwing.
                profileManager.updateEndUser(appApi.saveEndUser(sharedPrefsHelper.deviceIdentifier ?: "", endUser))
                saved.value = true
            } catch (e: Exception) {
                // Any failure ends here and leaves saved untouched; loading is cleared on both
                // paths.
                errorMessage.value = e.message ?: ""
            }
            loading.value = false
        }
    }
}

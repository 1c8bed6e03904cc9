package com.renbera.general.appsetup

import com.renbera.general.BuildConfig
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.appsetup.models.AppSetup
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.profile.api.ProfileManager

/**
 * Holds the app setup loaded from the backend and the feature the user is in. One for the app.
 */
class AppSetupManager(
    encryptionUtil: EncryptionUtil,
    private val sharedPrefsHelper: SharedPrefsHelper,
    private val profileManager: ProfileManager
) {
    private var currentAppSetup: AppSetup? = null
    private var currentFeature: AppFeature? = null

    fun getCurrentAppSetup(): AppSetup? = currentAppSetup

    fun getCurrentFeature(): AppFeature? = currentFeature

    /**
     * The app whose setup launch loads: this app's own, or once its setup says it is a container,
     * the app chosen in app search.
     */
    fun getAppIdToLoad(): Int =
        if (currentAppSetup?.configuration?.appType == CONTAINER_APP) sharedPrefsHelper.linkedAppId ?: BuildConfig.APP_ID
        else BuildConfig.APP_ID

    fun updateAppSetup(appSetup: AppSetup) {
        currentAppSetup = appSetup
        profileManager.updateSisProfileIntegration(appSetup.configuration?.sisProfileIntegration == true)
    }

    fun updateCurrentFeature(feature: AppFeature?) {
        currentFeature = feature
    }

    fun getNotificationFeature(): AppFeature? = currentAppSetup?.features?.firstOrNull { it.type == "inbox" }

    fun getProfileFeature(): AppFeature? = currentAppSetup?.features?.firstOrNull { it.type == "profile" }

    companion object {
        const val STANDALONE_APP = "standalone"
        const val CONTAINER_APP = "container"
    }
}

package com.renbera.general.appsetup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbera.general.BuildConfig
import com.renbera.general.api.AppApi
import com.renbera.general.base.BaseViewModel
import com.renbera.general.log.LogUtils
import com.renbera.helpers.DotVersion
import com.renbera.helpers.VersionHelper
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.profile.api.ProfileManager
import java.util.Date
import kotlinx.coroutines.launch

class LaunchViewModel(
    private val appSetupManager: AppSetupManager,
    private val profileManager: ProfileManager,
    private val sharedPrefsHelper: SharedPrefsHelper,
    private val appApi: AppApi
) : BaseViewModel() {

    /** True once a setup has been loaded, false when loading it failed. */
    val gettingAppSetupSuccessfully = MutableLiveData<Boolean?>()
    val readyToGoToHomeScreen = MutableLiveData<Boolean>()
    /** For a container app: whether app search has chosen the app to open. */
    val linkedAppAvailable = MutableLiveData<Boolean?>()

    fun getAppSetup() {
        viewModelScope.launch {
            gettingAppSetupSuccessfully.value = try {
                appSetupManager.updateAppSetup(appApi.getAppSetup(appSetupManager.getAppIdToLoad()))
                true
            } catch (e: Exception) {
                LogUtils.log("Error in getAppSetup(): ${e.message}")
                false
            }
        }
    }

    fun isStandaloneApp(): Boolean = getAppType() == AppSetupManager.STANDALONE_APP

    fun isContainerApp(): Boolean = getAppType() == AppSetupManager.CONTAINER_APP

    /**
     * An update is needed when this version is older than the setup's minimum version.
     */
    fun isUpdateNeeded(): Boolean =
        DotVersion(VersionHelper.getAppVersion()) < DotVersion(appSetupManager.getCurrentAppSetup()?.configuration?.minimumVersion)

    /**
     * Registers this installation with the backend and keeps the end user it answers with. The
     * home screen opens either way; without an end user it offers the onboarding form.
     */
    fun finalizeLaunchProcess(deviceIdentifier: String, installationDate: Date, personUuid: String?) {
        viewModelScope.launch {
            try {
                val appId = appSetupManager.getCurrentAppSetup()?.id ?: BuildConfig.APP_ID
                profileManager.updateEndUser(
                    appApi.finalizeDevice(appId, AppApi.DeviceRegistration(deviceIdentifier, installationDate.time, personUuid))
                )
            } catch (e: Exception) {
                LogUtils.log("Error in finalizeLaunchProcess(): ${e.message}")
            }
            readyToGoToHomeScreen.value = true
        }
    }

    fun checkLinkedApp() {
        linkedAppAvailable.value = sharedPrefsHelper.linkedAppId != null
    }

    private fun getAppType(): String? = appSetupManager.getCurrentAppSetup()?.configuration?.appType
}

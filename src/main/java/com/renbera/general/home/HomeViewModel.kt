package com.renbera.general.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbera.general.api.AppApi
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.appsetup.models.AppSetup
import com.renbera.general.base.BaseViewModel
import com.renbera.general.base.Event
import com.renbera.modules.profile.api.ProfileManager
import kotlinx.coroutines.launch

/**
 * Answers the home screen from the app setup.
 */
class HomeViewModel(private val appSetupManager: AppSetupManager, private val appApi: AppApi) : BaseViewModel() {

    val appSetup = MutableLiveData<Event<AppSetup>?>()

    /**
     * Shows the setup launch loaded; with [fromCache] false (pull to refresh), loads it again from
     * the backend first.
     */
    fun getAppSetup(fromCache: Boolean = true) {
        val current = appSetupManager.getCurrentAppSetup()
        if (fromCache && current != null) {
            appSetup.value = Event(current)
            return
        }
        viewModelScope.launch {
            loading.value = true
            try {
                val setup = appApi.getAppSetup(current?.id ?: appSetupManager.getAppIdToLoad())
                appSetupManager.updateAppSetup(setup)
                appSetup.value = Event(setup)
            } catch (e: Exception) {
                errorMessage.value = e.message ?: ""
            }
            loading.value = false
        }
    }

    fun getFeatures(): List<AppFeature> = appSetupManager.getCurrentAppSetup()?.features ?: emptyList()

    fun getLayoutStyle(): String? = getLayout()?.style

    fun getNumberOfColumns(): Int = getLayout()?.gridColumns?.takeIf { it > 0 } ?: 3

    fun getGridWeight(): Float = getLayout()?.gridWeight ?: 0.5f

    fun getShouldHideTileLabels(): Boolean? = getLayout()?.hideTileLabels

    fun isWideTile(position: Int): Boolean = getFeatures().getOrNull(position)?.wide == true

    fun getBackgroundImage(): String? = appSetupManager.getCurrentAppSetup()?.configuration?.homeBackgroundImage?.url

    /**
     * The message to show instead of opening a feature that needs a profile the end user doesn't
     * have yet; blank when the feature can open.
     */
    fun checkProfileRequired(feature: AppFeature): String =
        if (feature.profileRequired == true && ProfileManager.getEndUser().value?.endUserId.isNullOrEmpty()) {
            "Please complete your profile to open ${feature.title}."
        } else {
            ""
        }

    private fun getLayout() = appSetupManager.getCurrentAppSetup()?.configuration?.layout
}

package com.renbera.modules.profile.viewmodel

import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.base.BaseViewModel

class ProfileJPCViewModel(appSetupManager: AppSetupManager) : BaseViewModel() {

    enum class ProfileField { FIRST_NAME, LAST_NAME, EMAIL, PHONE }

    /**
     * The profile screen as it opens: the signed-in end user, in the app's accent colors.
     */
    val screenState: ProfileScreenState = appSetupManager.getCurrentAppSetup()?.configuration.let {
        ProfileScreenState(darkAccentColor = it?.darkAccentColor, lightAccentColor = it?.lightAccentColor)
    }
}

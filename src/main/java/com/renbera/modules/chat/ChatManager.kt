package com.renbera.modules.chat

import com.renbera.general.appsetup.AppSetupManager
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.chat.api.ChatApiService

/**
 * Made by ChatModule, one for the app.
 */
class ChatManager(
    private val appSetupManager: AppSetupManager,
    private val chatApiService: ChatApiService,
    private val sharedPrefsHelper: SharedPrefsHelper
)

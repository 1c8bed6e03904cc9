/*
 * Gives Dagger the single ChatManager, built from the app setup manager, the chat API service and
 * the settings helper; AppComponent wraps its factory in DoubleCheck so only one is kept.
 */
package com.renbera.di.modules

import com.renbera.general.appsetup.AppSetupManager
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.chat.ChatManager
import com.renbera.modules.chat.api.ChatApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ChatModule {
    @Provides
    @Singleton
    fun provideChatManager(appSetupManager: AppSetupManager, chatApiService: ChatApiService, sharedPrefsHelper: SharedPrefsHelper): ChatManager =
        ChatManager(appSetupManager, chatApiService, sharedPrefsHelper)
}

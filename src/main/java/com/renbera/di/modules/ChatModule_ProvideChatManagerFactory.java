/*
 * Produces ChatManager objects for Dagger from AppSetupManager, ChatApiService and
 * SharedPrefsHelper dependencies by delegating to ChatModule.provideChatManager. The factory holds
 * the module plus one provider per dependency, fixed at construction through the constructor or
 * create. Calling get() resolves all three providers in argument order and hands the values to the
 * static provideChatManager, which invokes the module and fails on a null return. Because this
 * class stores no result, each get() may yield a different ChatManager unless the module itself
 * returns a shared one.
 */
package com.renbera.di.modules;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;
import com.renbera.modules.chat.ChatManager;
import com.renbera.modules.chat.api.ChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatManagerFactory implements Factory<ChatManager> {
    private final ChatModule module;
    private final Provider<AppSetupManager> appSetupManagerProvider;
    private final Provider<ChatApiService> chatApiServiceProvider;
    private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

    public ChatModule_ProvideChatManagerFactory(ChatModule module,
                                                Provider<AppSetupManager> appSetupManagerProvider,
                                                Provider<ChatApiService> chatApiServiceProvider,
                                                Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
        this.module = module;
        this.appSetupManagerProvider = appSetupManagerProvider;
        this.chatApiServiceProvider = chatApiServiceProvider;
        this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    }

    /**
     * A failure in any provider, for example appSetupManagerProvider, aborts get() before
     * chatApiServiceProvider and the module are called.
     */
    @Override
    public ChatManager get() {
        return provideChatManager(module,
                appSetupManagerProvider.get(),
                chatApiServiceProvider.get(),
                sharedPrefsHelperProvider.get());
    }

    public static ChatModule_ProvideChatManagerFactory create(ChatModule module,
                                                              Provider<AppSetupManager> appSetupManagerProvider,
                                                              Provider<ChatApiService> chatApiServiceProvider,
                                                              Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
        return new ChatModule_ProvideChatManagerFactory(module,
                appSetupManagerProvider,
                chatApiServiceProvider,
                sharedPrefsHelperProvider);
    }

    /**
     * The null check turns a null ChatManager from the module into an immediate
     * NullPointerException here rather than a later failure in whatever consumes it.
     */
    public static ChatManager provideChatManager(ChatModule module,
                                                 AppSetupManager appSetupManager,
                                                 ChatApiService chatApiService,
                                                 SharedPrefsHelper sharedPrefsHelper) {
        return Preconditions.checkNotNullFromProvides(module.provideChatManager(appSetupManager, chatApiService, sharedPrefsHelper));
    }
}

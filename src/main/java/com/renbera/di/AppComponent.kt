/*
 * Builds and hands out the app's shared objects: settings, sign-in state, the managers, the HTTP
 * clients and the APIs they back. Each field wraps a module method or constructor in a provider,
 * and the providers feed one another, so asking for one object (say the chat manager) first builds
 * what it needs (app setup manager, profile manager, settings helper) and keeps them too. Nothing
 * is made until it is first asked for. The backend and Facts clients read the server URL from
 * SharedPrefsHelper when they are first built, so that setting must be written before any API is
 * used. Screens reach the graph through the view model factory and the two inject methods.
 */
package com.renbera.di

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.renbera.di.modules.AppConfigModule
import com.renbera.di.modules.AppConfigModule_GetAppSetupManagerFactory
import com.renbera.di.modules.ChatModule
import com.renbera.di.modules.ChatModule_ProvideChatManagerFactory
import com.renbera.di.modules.ManagerModule
import com.renbera.di.modules.ManagerModule_ProvideProfileManagerFactory
import com.renbera.di.modules.NetworkModule
import com.renbera.di.modules.NetworkModule_FactsAuthURLFactory
import com.renbera.di.modules.NetworkModule_ProvideFactsAuthRetrofitFactory
import com.renbera.di.modules.NetworkModule_ProvideFactsRetrofitFactory
import com.renbera.general.api.AppApi
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.EncryptionUtil
import com.renbera.general.appsetup.LaunchFragment
import com.renbera.general.appsetup.LaunchViewModel
import com.renbera.general.base.BaseFeatureFragment
import com.renbera.general.base.BaseFeatureFragment_MembersInjector
import com.renbera.general.base.BaseViewModel
import com.renbera.general.home.HomeFragment
import com.renbera.general.home.HomeViewModel
import com.renbera.general.notifications.NotificationsViewModel
import com.renbera.helpers.Retrofit.AuthInterceptor
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.chat.ChatManager
import com.renbera.modules.chat.api.ChatApiService
import com.renbera.modules.chat.view.fragment.ChatChannelFragment
import com.renbera.modules.chat.view.fragment.ChatChannelFragment_MembersInjector
import com.renbera.modules.factsfamily.api.AuthConfiguration
import com.renbera.modules.factsfamily.api.AuthStateManager
import com.renbera.modules.factsfamily.api.DirectoryApiService
import com.renbera.modules.factsfamily.api.FFAuthApi
import com.renbera.modules.factsfamily.api.FactsApiService
import com.renbera.modules.factsfamily.api.SISProfileApiService
import com.renbera.modules.factsfamily.api.retrofit.DirectoryApi
import com.renbera.modules.factsfamily.api.retrofit.FactsApi
import com.renbera.modules.factsfamily.auth.viewmodel.FactsAuthViewModel
import com.renbera.modules.factsfamily.auth.viewmodel.FactsAuthViewModel_Factory
import com.renbera.modules.profile.api.ProfileJPCApiService
import com.renbera.modules.profile.api.ProfileManager
import com.renbera.modules.profile.fragment.ProfileJPCFragment
import com.renbera.modules.profile.fragment.ProfileJPCFragment_MembersInjector
import com.renbera.modules.profile.viewmodel.OnboardingViewModel
import com.renbera.modules.profile.viewmodel.ProfileJPCViewModel
import dagger.internal.DoubleCheck
import javax.inject.Provider
import net.openid.appauth.AuthorizationService
import retrofit2.Retrofit

/**
 * The app's dependency graph, written by hand where Dagger would generate it: the modules'
 * factories wired together, with DoubleCheck keeping one of each singleton for the app.
 */
class AppComponent(private val application: Application) {
    private val appConfigModule = AppConfigModule()
    private val chatModule = ChatModule()
    private val managerModule = ManagerModule()
    private val networkModule = NetworkModule()

    /**
     * The default preferences, built on first get and then reused; AuthStateManager, the Facts API
     * services and the fragments all receive this same instance.
     */
    private val sharedPreferencesProvider = single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(application) }
    private val sharedPrefsHelperProvider = single { SharedPrefsHelper(application) }
    private val authStateManagerProvider = single { AuthStateManager(sharedPreferencesProvider.get()) }
    private val encryptionUtilProvider = single { EncryptionUtil() }
    /**
     * The profile manager reads the settings helper and the auth state; DoubleCheck makes the
     * module method run at most once, so the app setup manager and the sign-in view model share
     * one profile manager.
     */
    private val profileManagerProvider = DoubleCheck.provider(
        ManagerModule_ProvideProfileManagerFactory.create(managerModule, sharedPrefsHelperProvider, authStateManagerProvider)
    )
    private val appSetupManagerProvider = DoubleCheck.provider(
        AppConfigModule_GetAppSetupManagerFactory.create(appConfigModule, encryptionUtilProvider, sharedPrefsHelperProvider, profileManagerProvider)
    )
    /**
     * ChatApiService gets its own single() here, so the chat manager is the only holder of it.
     */
    private val chatManagerProvider = DoubleCheck.provider(
        ChatModule_ProvideChatManagerFactory.create(chatModule, appSetupManagerProvider, single { ChatApiService() }, sharedPrefsHelperProvider)
    )
    private val gsonProvider = single { networkModule.provideGson() }
    private val authInterceptorProvider = single { AuthInterceptor() }
    /**
     * One OkHttpClient carrying AuthInterceptor serves both Facts Retrofits; the backend API is
     * built with a plain client instead, so requests to it pass through no AuthInterceptor.
     */
    private val okHttpClientProvider = single { networkModule.provideOkHttpClient(authInterceptorProvider.get()) }
    private val factsRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(
        NetworkModule_ProvideFactsRetrofitFactory.create(
            networkModule, gsonProvider, okHttpClientProvider, Provider { networkModule.factsURL(sharedPrefsHelperProvider.get()) }
        )
    )
    /**
     * Same pattern for the sign-in server, whose base URL ends in facts-auth/.
     */
    private val factsAuthRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(
        NetworkModule_ProvideFactsAuthRetrofitFactory.create(
            networkModule, gsonProvider, okHttpClientProvider, NetworkModule_FactsAuthURLFactory.create(networkModule, sharedPrefsHelperProvider)
        )
    )
    /**
     * Takes serverUrl as its base URL on first read and keeps it for the life of the app.
     */
    private val appApiProvider = single { networkModule.provideAppApi(gsonProvider.get(), sharedPrefsHelperProvider.get()) }
    private val authorizationServiceProvider = single { networkModule.provideAuthorizationService(application) }
    /**
     * AuthConfiguration and the two API services come from plain Providers that construct a new
     * object on each get; every other argument is one of the app's cached singletons.
     */
    private val factsAuthViewModelFactory = FactsAuthViewModel_Factory.create(
        authStateManagerProvider,
        Provider { AuthConfiguration() },
        authorizationServiceProvider,
        sharedPreferencesProvider,
        appSetupManagerProvider,
        Provider { SISProfileApiService() },
        Provider { ProfileJPCApiService() },
        profileManagerProvider,
        sharedPrefsHelperProvider
    )

    /**
     * Each getter returns the cached instance, building it and its dependencies the first time any
     * of them is read.
     */
    val sharedPrefsHelper: SharedPrefsHelper get() = sharedPrefsHelperProvider.get()
    val appSetupManager: AppSetupManager get() = appSetupManagerProvider.get()
    val profileManager: ProfileManager get() = profileManagerProvider.get()
    val chatManager: ChatManager get() = chatManagerProvider.get()
    val authStateManager: AuthStateManager get() = authStateManagerProvider.get()
    val appApi: AppApi get() = appApiProvider.get()

    /**
     * Builds a new FactsApiService on every read, around the shared Facts Retrofit, auth state,
     * authorization service and interceptor, so a caller that needs one service across calls must
     * keep the object it got.
     */
    val factsApiService: FactsApiService
        get() = FactsApiService(
            sharedPreferencesProvider.get(), authStateManager, authorizationServiceProvider.get(), authInterceptorProvider.get(),
            factsRetrofitProvider.get().create(FactsApi::class.java)
        )

    /**
     * Also new on each read; it reaches the Facts API and the Facts sign-in server through their
     * two separate Retrofits.
     */
    val directoryApiService: DirectoryApiService
        get() = DirectoryApiService(
            factsRetrofitProvider.get().create(DirectoryApi::class.java),
            factsAuthRetrofitProvider.get().create(FFAuthApi::class.java),
            appSetupManager,
            sharedPreferencesProvider.get(),
            authStateManager,
            authorizationServiceProvider.get(),
            authInterceptorProvider.get()
        )

    /**
     * Makes the view models of the app's screens.
     */
    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            LaunchViewModel::class.java -> LaunchViewModel(appSetupManager, profileManager, sharedPrefsHelper, appApi)
            HomeViewModel::class.java -> HomeViewModel(appSetupManager, appApi)
            NotificationsViewModel::class.java -> NotificationsViewModel(appApi, sharedPrefsHelper)
            OnboardingViewModel::class.java -> OnboardingViewModel(profileManager, sharedPrefsHelper, appApi)
            ProfileJPCViewModel::class.java -> ProfileJPCViewModel(appSetupManager)
            // Its nine dependencies come through the factory built above.
            FactsAuthViewModel::class.java -> factsAuthViewModelFactory.get()
            BaseViewModel::class.java -> BaseViewModel()
            else -> throw IllegalArgumentException("Unknown view model ${modelClass.name}")
        } as T
    }

    /**
     * Hilt_LaunchFragment calls this the first time the fragment attaches; the base class's field
     * goes through its injector, and LaunchFragment's own three fields are set directly.
     */
    fun injectLaunchFragment(fragment: LaunchFragment) {
        BaseFeatureFragment_MembersInjector.injectAppSetupManager(fragment, appSetupManager)
        // sharedPreferences takes the settings helper and sharedPrefs the raw SharedPreferences.
        fragment.sharedPreferences = sharedPrefsHelper
        fragment.sharedPrefs = sharedPreferencesProvider.get()
        fragment.authStateManager = authStateManager
    }

    /**
     * Branches are tried in order by runtime type, so a fragment matching an earlier branch never
     * reaches a later one; any other BaseFeatureFragment receives only the app setup manager.
     */
    fun inject(fragment: BaseFeatureFragment<*, *>) {
        when (fragment) {
            is ProfileJPCFragment -> ProfileJPCFragment_MembersInjector.create(
                appSetupManagerProvider, sharedPrefsHelperProvider, sharedPreferencesProvider, authStateManagerProvider
            ).injectMembers(fragment)
            is ChatChannelFragment -> ChatChannelFragment_MembersInjector.create(appSetupManagerProvider, sharedPrefsHelperProvider)
                .injectMembers(fragment)
            is HomeFragment -> {
                // HomeFragment has no members injector here, so its two fields are set by hand.
                BaseFeatureFragment_MembersInjector.injectAppSetupManager(fragment, appSetupManager)
                fragment.sharedPrefsHelper = sharedPrefsHelper
            }
            else -> BaseFeatureFragment_MembersInjector.injectAppSetupManager(fragment, appSetupManager)
        }
    }

    /**
     * DoubleCheck runs the lambda at most once, on the first get(), even if several threads call
     * at once, and every later get() returns that same result.
     */
    private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(dagger.internal.Provider { create() })
}

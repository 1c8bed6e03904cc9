/*
 * Drives the launch screen: it checks the internet permission, network transport and Google Play
 * Services, then asks the view model for app setup and reacts to the result through LiveData
 * observers. On success it can run a one-time Facts logout, then gates on an immediate Play in-app
 * update before branching by app type. Standalone apps finalize with a device identifier, install
 * date and a personId claim, and container apps check for a linked app. When the view model
 * signals readiness, setup images are preloaded into Glide's cache and HomeActivity is started.
 * Most failures surface as a dialog whose action defaults to exitApp.
 */
package com.renbera.general.appsetup

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.renbera.general.BuildConfig
import com.renbera.general.R
import com.renbera.general.databinding.FragmentLaunchBinding
import com.renbera.general.home.HomeActivity
import com.renbera.general.log.LogUtils
import com.renbera.helpers.DotVersion
import com.renbera.helpers.GlideApp
import com.renbera.helpers.VersionHelper
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.appsearch.view.AppSearchActivity
import com.renbera.modules.factsfamily.api.AuthStateManager
import com.renbera.modules.profile.api.ProfileManager
import com.auth0.android.jwt.JWT
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlin.system.exitProcess
import net.openid.appauth.AuthState

@AndroidEntryPoint
class LaunchFragment : Hilt_LaunchFragment<LaunchViewModel, FragmentLaunchBinding>() {

    @Inject lateinit var sharedPreferences: SharedPrefsHelper
    /**
     * Raw preferences, read only for the "accessToken" JWT in the standalone branch of
     * continueLaunchProcess.
     */
    @Inject lateinit var sharedPrefs: SharedPreferences
    @Inject lateinit var authStateManager: AuthStateManager

    /**
     * Registered as a field initializer because the Activity Result API only allows registration
     * before the fragment is started. Only a cancelled immediate update closes the app, and any
     * other result code is ignored here.
     */
    private val updateFlowResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == RESULT_CANCELED) {
            LogUtils.log("In-app updates cancelled")
            exitApp()
        }
    }

    /**
     * Reacts only to the FAILED install status. launchInAppUpdate registers it, and both exitApp
     * and onDestroy unregister it on a manager built by the factory.
     */
    val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.FAILED) {
            showDialog(getString(R.string.error_title), "In-app update failed! Please open the PlayStore and try again!") { exitApp() }
        }
    }

    override fun getBindings(): FragmentLaunchBinding {
        return FragmentLaunchBinding.inflate(layoutInflater)
    }

    /**
     * The UI is set up first, so the version label is visible behind any error dialog raised by
     * the launch checks.
     */
    override fun onInitializeFragment() {
        initUI()
        launchProcess()
    }

    private fun initUI() {
        binding.InnerRelativeLayoutTop.visibility = View.GONE
        val version = DotVersion(VersionHelper.getAppVersion())
        // The bullet and version are appended only when DotVersion yields a non-empty version, so
        // no trailing separator appears.
        if (version.getVersion() != "") {
            binding.poweredByVersion.text = getString(R.string.poweredByAware3NoVersion) + " • " + version.getVersion()
        } else {
            binding.poweredByVersion.text = getString(R.string.poweredByAware3NoVersion)
        }
    }

    private fun launchProcess() {
        // The checks throw rather than return, so a failed internet check stops before the Play
        // Services check and before getAppSetup. The setup result arrives asynchronously through
        // gettingAppSetupSuccessfully, not as a return value.
        try {
            checkInternet()
            checkGoogleServicesAvailability()
            viewModel.getAppSetup()
        } catch (error: CustomLaunchException) {
            // Error with general info (message) about launch process
            LogUtils.log("Error in launchProcess: " + error.message)
            // This dialog always uses R.string.error_title rather than the exception's own title.
            // error.action defaults to exitApp unless the thrower passed another action.
            showDialog(getString(R.string.error_title), error.message) { error.action() }
        } catch (throwable: Throwable){
            // Error unrelated with launch process
            LogUtils.log("Error in launchProcess: " + throwable.message)
            showDialog(getString(R.string.error_title), getString(R.string.app_setup_failed)) { exitApp() }
        }
    }

    private fun continueLaunchProcess() {
        // The body runs only if checkUpdate calls onFinish, which happens when no update is needed
        // or no immediate update is available. Because the try sits inside the callback, it covers
        // only the app-type branching.
        checkUpdate{
            try {
                if (viewModel.isStandaloneApp()) {
                    // Get device installation timestamp
                    val installationDate = requireContext().packageManager?.getPackageInfo(requireContext().packageName, 0)?.let { Date(it.firstInstallTime) }
                    // With no stored token, uuid is null. A token that JWT cannot decode throws,
                    // and that error lands in the generic Throwable branch, which exits.
                    val uuid = sharedPrefs.getString("accessToken", null)?.let { token ->
                        JWT(token).getClaim("personId").asString()
                    }

                    viewModel.finalizeLaunchProcess(sharedPreferences.deviceIdentifier ?: "", installationDate ?: Date(), uuid)
                } else if (viewModel.isContainerApp()) {
                    viewModel.checkLinkedApp()
                } else {
                    throw CustomLaunchException(getString(R.string.error_title), "Unable to launch unknown app type!")
                }
            } catch (error: CustomLaunchException) {
                // Error with general info (message) about launch process
                LogUtils.log("Error in continueLaunchProcess: " + error.message)
                showDialog(error.title, error.message) { error.action() }
            } catch (throwable: Throwable){
                // Error unrelated with launch process
                LogUtils.log("Error in continueLaunchProcess: " + throwable.message)
                showDialog(getString(R.string.error_title), getString(R.string.app_setup_failed)) { exitApp() }
            }
        }
    }

    override fun getViewModelClass(): Class<LaunchViewModel> {
        return LaunchViewModel::class.java
    }

    override fun getViewModelScope() = this

    override fun initObservers() {
        // Listener for successful or failed app set up
        viewModel.gettingAppSetupSuccessfully.observe(viewLifecycleOwner) {
            // The value is a nullable Boolean, and null (not yet decided) is ignored by the else
            // branch.
            when(it) {
                true -> {
                    // SIS profile integration apps force a single Facts logout
                    if (ProfileManager.isSisProfileIntegration()) {
                        // The flag is written before logging out, so the Facts logout runs at most
                        // once while the stored flag stays true.
                        if (!sharedPreferences.getBooleanValue("forceSisProfileIntegrationLogin")) {
                            sharedPreferences.putBool("forceSisProfileIntegrationLogin", true)
                            logoutFacts()
                        }
                    }

                    // This call comes after logoutFacts, so the credential removal has already
                    // been requested when the launch continues.
                    continueLaunchProcess()
                }
                false -> {
                    showDialog(getString(R.string.error_title), getString(R.string.app_setup_failed)) { exitApp() }
                }
                else -> {}
            }
        }

        // Listener for when app is ready to launch
        viewModel.readyToGoToHomeScreen.observe(viewLifecycleOwner) {
            // Home is opened only after every preload callback has fired, or at once if preloading
            // throws.
            if(it) preLoadImages { goToHomeActivity() }
        }

        // Listener for when preference is set on linked app
        viewModel.linkedAppAvailable.observe(viewLifecycleOwner) {
            try {
                when(it) {
                    // true re-runs getAppSetup, which feeds gettingAppSetupSuccessfully again and
                    // so leads back into continueLaunchProcess.
                    true -> viewModel.getAppSetup()
                    // false sends the user to app search instead of home.
                    false -> goToAppSearchActivity()
                    else -> {}
                }
            } catch (error: CustomLaunchException){

                LogUtils.log("Error when linkedAppAvailable triggered: " + error.message)
                showDialog(error.title, error.message) { error.action() }
            } catch (throwable: Throwable){
                LogUtils.log("Error when linkedAppAvailable triggered: " + throwable.message)
                showDialog(getString(R.string.error_title), getString(R.string.app_setup_failed)) {
                    showDialog(getString(R.string.error_title), getString(R.string.app_setup_failed)) { exitApp() }
                }
            }
        }
    }

    private fun logoutFacts() {
        // A fresh AuthState is built from the current service configuration, keeping only the last
        // registration response. Replacing the stored state drops any tokens it held. When there
        // is no configuration, the stored state is left untouched.
        val currentState = authStateManager.current
        val authState = currentState.authorizationServiceConfiguration?.let { AuthState(it) }
        if (currentState.lastRegistrationResponse != null && authState != null) {
            authState.update(currentState.lastRegistrationResponse)
        }
        if (authState != null) {
            authStateManager.replace(authState)
        }
        // Remove Facts shared preference data
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .remove("parentsWebCode").apply()
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .remove("codeVerifier").apply()
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .remove("authState").apply()
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .remove("tokenId").apply()
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .remove("accessToken").apply()
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .remove("refreshToken").apply()
        // with() may return null, in which case the safe call skips removing the district code.
        sharedPreferences.with("facts_shared_prefs", Context.MODE_PRIVATE)?.remove("parentsWebDistrictCode")
    }

    @Throws(CustomLaunchException::class)
    private fun checkGoogleServicesAvailability() {
        // Any result other than SUCCESS, including an outdated or disabled Play Services, aborts
        // the launch with the default exit action.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity()) != ConnectionResult.SUCCESS) {
            throw CustomLaunchException(getString(R.string.error_title), "Error connecting to Google Play Services.")
        }
    }

    @Throws(CustomLaunchException::class)
    private fun checkInternet() {
        val permission = Manifest.permission.INTERNET
        // INTERNET is an install-time permission, so this branch is taken only when the manifest
        // does not declare it.
        if (ContextCompat.checkSelfPermission(this.requireContext() , permission) == PackageManager.PERMISSION_DENIED) {
            throw CustomLaunchException(getString(R.string.error_title), "App doesn't have permission to internet")
        }
        if (!hasInternetConnection()) {
            throw CustomLaunchException(getString(R.string.error_title), "Device doesn't have access to internet")
        }
    }

    /**
     * Returns true only when the active network has cellular, Wi-Fi or VPN transport. A missing
     * service, no active network, or any other transport gives false.
     */
    private fun hasInternetConnection(): Boolean {
        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * onFinish is skipped in two cases: when an immediate update is launched, and when the
     * update-info query fails. In the second case the user sees a dialog and the app exits.
     */
    private fun checkUpdate(onFinish: () -> Unit) {
        if (viewModel.isUpdateNeeded()) {
            val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    launchInAppUpdate(appUpdateManager, appUpdateInfo)
                } else {
                    onFinish()
                }
            }.addOnFailureListener { error ->
                LogUtils.log("Failed to do in-app update ${error.message}")
                showDialog(getString(R.string.update_title), getString(R.string.update_message)) {
                    exitApp()
                }
            }
        } else {
            onFinish()
        }
    }

    /**
     * Play's IntentSenderForResultStarter is adapted onto updateFlowResultLauncher, so the update
     * flow's result is delivered to that callback.
     */
    private fun launchInAppUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.registerListener(listener)

        val intentSenderForResultStarter =
            IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
                updateFlowResultLauncher.launch(IntentSenderRequest.Builder(intent)
                    .setFillInIntent(fillInIntent)
                    .setFlags(flagsValues, flagsMask)
                    .build()
                )
            }
        val updateOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
        val updateRequestCode = BuildConfig.APP_ID
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            intentSenderForResultStarter,
            updateOptions,
            updateRequestCode,
        )
    }

    fun goToHomeActivity() {
        val homeActivityIntent = Intent(requireContext(), HomeActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK with CLEAR_TOP, plus SINGLE_TOP, lets an existing HomeActivity at
        // the top of its task receive the intent instead of being recreated.
        homeActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Notification extras from the launching intent are forwarded under renamed keys. For
        // example, a notification_message with no notification_id gives showNotification true and
        // a null notificationMessageId.
        val notificationMessageId = requireActivity().intent.getStringExtra("notification_id")
        val notificationMessage = requireActivity().intent.getStringExtra("notification_message")
        val notificationModuleId = requireActivity().intent.getStringExtra(
            "notification_module_id")

        homeActivityIntent.putExtra("notificationModuleId", notificationModuleId)
        homeActivityIntent.putExtra("notificationMessage", notificationMessage)
        homeActivityIntent.putExtra("notificationMessageId", notificationMessageId)
        homeActivityIntent.putExtra("showNotification", (notificationMessage != null))
        startActivity(homeActivityIntent)
    }

    private fun goToAppSearchActivity() {
        val appSearchActivityIntent = Intent(requireContext(), AppSearchActivity::class.java)
        // No notification extras are forwarded to app search.
        appSearchActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(appSearchActivityIntent)
    }

    fun exitApp() {
        AppUpdateManagerFactory.create(this.requireContext()).unregisterListener(listener)
        // finishAffinity closes this task's activities, then exitProcess(0) ends the process
        // immediately, so nothing after it runs.
        requireActivity().finishAffinity()
        exitProcess(0)
    }

    private fun preLoadImages(onFinish: () -> Unit) {
        try {
            val appSetup = getAppSetupManager().getCurrentAppSetup()
            // Two fixed images (home background and header banner) plus one tile per feature. With
            // three features, numberOfImages is 5, and onFinish fires on the fifth callback.
            val numberOfImages = 2 + (appSetup?.features?.size ?: 0)
            var count = 0

            // Calls onFinish once every image has either loaded or failed
            val preloadListener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onImageHandled()
                    // Returning false from either callback leaves Glide's default handling in
                    // place. A failed image counts the same as a loaded one, so one bad URL cannot
                    // block navigation.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onImageHandled()
                    return false
                }

                private fun onImageHandled() {
                    count++
                    if (count == numberOfImages) {
                        onFinish()
                    }
                }
            }

            // The application context is used so the preloads are not tied to this fragment's
            // lifecycle. DiskCacheStrategy.ALL keeps the results on disk for the home screen to
            // reuse.
            GlideApp.with(requireActivity().applicationContext)
                .load(appSetup?.configuration?.homeBackgroundImage?.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(preloadListener)
                .preload()
            GlideApp.with(requireActivity().applicationContext)
                .load(appSetup?.configuration?.headerBannerImage?.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(preloadListener)
                .preload()
            appSetup?.features?.forEach {
                GlideApp.with(requireActivity().applicationContext)
                    .load(it.tileImage?.url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(preloadListener)
                    .preload()
            }
        } catch (error: Throwable) {
            // If anything throws, onFinish is called here, so home is still opened.
            onFinish()
            val loggerMap = HashMap<String, String>()
            loggerMap["caller"] = "LaunchActivity.preLoadImages()"
            LogUtils.log("Crash when preloading images: ${error.message}", loggerMap)
        }
    }

    override fun onResume() {
        super.onResume()
        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        // This resumes an immediate update that is still in progress, for example when the user
        // returns to the app mid-update. Other availability states are ignored here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                launchInAppUpdate(appUpdateManager, appUpdateInfo)
            }
        }
    }

    fun launchFactsFlow() {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters on a manager newly obtained from the factory, matching the listener
        // registered in launchInAppUpdate.
        AppUpdateManagerFactory.create(requireContext()).unregisterListener(listener)
    }

    /**
     * Declared inner so the default action can call this fragment's exitApp. It extends Throwable,
     * so launch code catches it before the generic Throwable handlers. title and message feed the
     * dialog, and action runs after the dialog is handled.
     */
    inner class CustomLaunchException(val title: String, override val message: String, val action: () -> Unit = { exitApp() }): Throwable()
}

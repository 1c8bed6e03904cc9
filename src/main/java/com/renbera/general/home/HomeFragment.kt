/*
 * Shows the home screen: it loads the app setup, lays out feature tiles in a vertical or
 * horizontal grid, reacts to notification extras on the launching intent and may redirect to
 * onboarding. onInitializeFragment requests the setup and the notification permission. The
 * appSetup observer then does the screen work, but only for a setup that is non-null, not yet
 * triggered and has content. Every tile tap, inbox link or dialog action goes through loadFeature,
 * which checks whether a profile is required before navigating. onResume and onContinueFragment
 * clear the current feature and refresh the navigation menu.
 */
package com.renbera.general.home

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.GridLayoutManager
import com.renbera.general.R
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.base.BaseFeatureFragment
import com.renbera.general.databinding.FragmentHomeBinding
import com.renbera.general.log.LogUtils
import com.renbera.helpers.GlideApp
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.profile.api.ProfileManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.floor

@AndroidEntryPoint
class HomeFragment :
    BaseFeatureFragment<HomeViewModel, FragmentHomeBinding>() {

    @Inject
    lateinit var sharedPrefsHelper: SharedPrefsHelper

    override fun getViewModelScope(): ViewModelStoreOwner = this
    override fun getBindings(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    /**
     * The setup is requested once here, and pull-to-refresh requests it again with false as the
     * argument.
     */
    override fun onInitializeFragment() {
        viewModel.getAppSetup()
        binding.homeRefreshLayout.setOnRefreshListener { viewModel.getAppSetup(false) }

        // For Android 13 push notifications permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The result callback ignores whether permission was granted. Any Throwable
                    // from the check, registration or launch is logged and not rethrown, so
                    // initialization goes on.
                    registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { isGranted: Boolean -> }.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } catch (e: Throwable) {
                LogUtils.log("Error in requesting POST_NOTIFICATIONS permission: ${e.message}")
            }
        }
    }

    override fun initObservers() {
        // Setups that are null, already triggered or without content are ignored, so a redelivered
        // value does not rebuild the grid or repeat navigation.
        viewModel.appSetup.observe(viewLifecycleOwner) { appSetup ->
            if (appSetup != null && appSetup.hasBeenTriggered.not() && appSetup.content != null) {
                getHomeActivity()?.updateNavigationUI(HomeActivity.NavigationUpdateUIType.ALL)
                setHomeBackgroundImage()

                // Only "tile" and "tile-full" get the vertical grid; any other style, including
                // null, gets the horizontal one.
                if (viewModel.getLayoutStyle() == "tile" || viewModel.getLayoutStyle() == "tile-full") {
                    initVerticalGridLayout()
                } else {
                    initHorizontalGrid()
                }

                // Inbox feature
                if (requireActivity().intent?.getBooleanExtra("showNotification", false) == true) {
                    // The notification is shown once, not again on a refreshed setup
                    requireActivity().intent.removeExtra("showNotification")
                    // Only the showNotification flag was removed, so the module id and message
                    // extras can still be read here.
                    val notificationModuleId = requireActivity().intent
                        .getStringExtra("notificationModuleId")

                    val notificationDescription = requireActivity().intent
                        .getStringExtra("notificationMessage")

                    // For "open-inbox", the setup's notification feature is opened if one exists;
                    // otherwise this falls back to the notifications fragment.
                    if (notificationModuleId == "open-inbox") {
                        getAppSetupManager().getNotificationFeature()?.let { feature ->
                            loadFeature(feature)
                        } ?: run {
                            val directions = HomeFragmentDirections.toNotificationsFragment()
                            navigateToAnotherFragment(directions)
                        }
                    } else {
                        // A blank or missing message shows nothing. "View" opens the first feature
                        // whose moduleId matches, and does nothing if none matches.
                        if (!notificationDescription.isNullOrBlank()) {
                            showDialogWithActionButtons(
                                title = getString(R.string.inbox_default_name),
                                message = notificationDescription,
                                positiveButtonName = "View",
                                negativeButtonName = "Close",
                                positiveBtnAction = {
                                    viewModel.getFeatures()
                                        .firstOrNull { it.moduleId == notificationModuleId }
                                        ?.let { feature -> loadFeature(feature) }
                                },
                                negativeBtnAction = {}
                            )
                        }
                    }
                }

                /**
                 * Once app setup is loaded, show the onboarding form if the end user has no profile yet.
                 */
                if (ProfileManager.isSisProfileIntegration() == false) {
                    // Check if onboarding form is submitted
                    val isOnBoardingFormSubmitted =
                        sharedPrefsHelper.getBooleanValue(PREF_KEY_ONBOARDING)
                    // A null or empty endUserId is taken to mean the user has no profile yet.
                    val shouldShowOnboardingForm =
                        ProfileManager.getEndUser().value?.endUserId.isNullOrEmpty()

                    // Redirects only when the stored flag reads false and there is no end user id;
                    // the header is hidden before navigating.
                    if (isOnBoardingFormSubmitted.not() && shouldShowOnboardingForm) {
                        getHomeActivity()?.updateHeaderVisibility(false)
                        val options = NavOptions.Builder()
                            .setEnterAnim(R.anim.slide_up)
                            .setExitAnim(R.anim.stationary)
                            .setPopEnterAnim(R.anim.stationary)
                            .setPopExitAnim(R.anim.slide_down)
                        val directions = HomeFragmentDirections.toOnboardingFragment()
                        navigateToAnotherFragment(directions, options.build())
                    }

                    // Mark onboarding as shown so later launches don't redirect again
                    val sharedPreferences = sharedPrefsHelper.getSharedPrefs()
                    // The flag is written whether or not the redirect above happened, and a key
                    // that already exists is never overwritten.
                    if (sharedPreferences != null && sharedPreferences.contains(PREF_KEY_ONBOARDING).not()) {
                        sharedPrefsHelper.putBool(PREF_KEY_ONBOARDING, true)
                    }
                }
            }
        }
    }

    /**
     * Does the same reset as onResume: no current feature, and only the navigation menu is
     * refreshed.
     */
    override fun onContinueFragment() {
        getAppSetupManager().updateCurrentFeature(null)
        getHomeActivity()?.updateNavigationUI(HomeActivity.NavigationUpdateUIType.NAVIGATION_MENU)
    }

    /**
     * The refresh spinner doubles as the loading indicator, so a manual pull and a programmatic
     * load look the same.
     */
    override fun showLoadingUI(loadingStatus: Boolean) {
        binding.homeRefreshLayout.isRefreshing = loadingStatus
    }

    override fun showErrorUI(errorMsg: String) {
        showToastMessage(errorMsg)
    }

    private fun setHomeBackgroundImage() {
        val backgroundImageSrc = viewModel.getBackgroundImage()
        GlideApp.with(requireContext())
            .asBitmap()
            .load(backgroundImageSrc)
            .dontAnimate()
            .into(binding.homeScreenBackgroundImageview)
    }

    private fun initVerticalGridLayout() {
        // The guideline sits at 1 minus the grid weight; for example, a weight of 0.4 places it at
        // 0.6 of the parent.
        binding.gridHeightGuideline.setGuidelinePercent(1 - viewModel.getGridWeight())

        binding.homeRecyclerview.apply {
            val gridLayoutManager = GridLayoutManager(
                requireContext(),
                viewModel.getNumberOfColumns()
            ).apply {
                // Wide tiles take two spans and every other tile takes one, out of the configured
                // column count.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (viewModel.isWideTile(position)) {
                            // Wide tiles span two columns
                            2
                        } else {
                            1
                        }
                    }
                }
            }
            // In this layout the adapter's second argument is the column count, whereas
            // initHorizontalGrid passes a tile length in pixels.
            adapter = HomeTileRecyclerAdapter(
                viewModel.getLayoutStyle() ?: TILE,
                viewModel.getNumberOfColumns(),
                viewModel.getShouldHideTileLabels() ?: false,
                viewModel.getFeatures(),
                requireContext()
            ) { feature -> loadFeature(feature) }
            layoutManager = gridLayoutManager
        }
    }

    private fun initHorizontalGrid() {
        binding.gridHeightGuideline.setGuidelinePercent(
            1 - viewModel.getGridWeight()
        )

        // Number of columns from the app setup, 3 if missing or zero
        val columnCount = getAppSetupManager().getCurrentAppSetup()?.configuration?.layout?.gridColumns.takeIf { it != 0 } ?: 3

        // The sizes come from the whole display, not from the RecyclerView. Example: width 1080
        // with 3 columns gives tileLength 360; height 2340 × weight 0.4 = 936; 936 / 360 = 2.6,
        // which floors to 2 rows. If a tile is taller than the grid height, the result is 0 and is
        // raised to 1.
        val gridWidth = Resources.getSystem().displayMetrics.widthPixels
        val gridHeight = Resources.getSystem().displayMetrics.heightPixels.times(viewModel.getGridWeight())

        // Number of rows of square tiles that fit into the grid height, at least 1
        val tileLength = gridWidth / columnCount
        val tileAmount = floor(gridHeight.div(tileLength)).toInt()
        val itemsThatFitInGrid = if (tileAmount == 0) 1 else tileAmount

        // Because the orientation is horizontal, the span count is the number of rows, not
        // columns.
        val layoutManager = GridLayoutManager(
            requireContext(),
            itemsThatFitInGrid,
            GridLayoutManager.HORIZONTAL,
            false
        )

        val adapter = HomeTileRecyclerAdapter(
            viewModel.getLayoutStyle() ?: HORIZONTAL_SCROLL,
            tileLength,
            viewModel.getShouldHideTileLabels() ?: false,
            viewModel.getFeatures(),
            requireContext()
        ) { feature -> loadFeature(feature) }

        binding.homeRecyclerview.adapter = adapter
        binding.homeRecyclerview.layoutManager = layoutManager
        // A refresh sets the grid up again; the earlier snap helper's fling listener goes first
        binding.homeRecyclerview.onFlingListener = null
        SnapToBlock(1).attachToRecyclerView(binding.homeRecyclerview)
    }

    /**
     * "OK" cancels the dialog and then opens the profile feature if the setup has one; "Not Now"
     * only dismisses it. Tapping outside also closes it because the dialog is cancelable.
     */
    private fun showProfileErrorDialog(profileErrorText: String) {
        val builder = AlertDialog.Builder(requireContext())

        builder.apply {
            setMessage(profileErrorText)
            setCancelable(true)
            setPositiveButton("OK") { dialog, id ->
                dialog.cancel()
                getAppSetupManager().getProfileFeature()?.let {
                    loadFeature(it)
                }
            }
            setNegativeButton("Not Now") { dialog, id ->
                dialog.dismiss()
            }
        }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * checkProfileRequired returns a message: a blank one lets navigation proceed, and any other
     * text blocks it and shows the profile dialog instead. On success the visit is logged before
     * navigating, and the navigation menu is refreshed afterwards.
     */
    internal fun loadFeature(feature: AppFeature) {
        val profileErrorText = viewModel.checkProfileRequired(feature)
        if (profileErrorText.isNotBlank()) {
            showProfileErrorDialog(profileErrorText)
        } else {
            getHomeActivity()?.logFeatureVisited(feature)
            navigateToAnotherFeature(feature)
            getHomeActivity()?.updateNavigationUI(HomeActivity.NavigationUpdateUIType.NAVIGATION_MENU)
        }
    }

    /**
     * Runs on every return to this fragment, so no feature stays marked as current while home is
     * visible.
     */
    override fun onResume() {
        super.onResume()
        getAppSetupManager().updateCurrentFeature(null)
        getHomeActivity()?.updateNavigationUI(HomeActivity.NavigationUpdateUIType.NAVIGATION_MENU)
    }

    /**
     * Returns an empty title for the home screen.
     */
    override fun getFragmentTitle(): String {
        return ""
    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    companion object {
        /**
         * TILE and HORIZONTAL_SCROLL are the fallbacks passed to the adapter when the view model
         * has no layout style; PREF_KEY_ONBOARDING is the preference key the onboarding check
         * reads and writes.
         */
        private const val PREF_KEY_ONBOARDING = "pref_key_onboarding"
        private const val TILE = "tile"
        private const val HORIZONTAL_SCROLL = "horizontal"
    }
}

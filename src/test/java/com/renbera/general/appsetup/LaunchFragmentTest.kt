/*
 * Drives LaunchActivity under Robolectric against the stub server, with Play Services availability
 * and the Play Store update manager replaced by shadows. Each test changes the served data, the
 * preferences, the network or the installed packages, and then launches. It then reads either the
 * activity the launch started or the message of the alert dialog the launch stopped at. The
 * compose rule starts empty and only attaches to AppSearchActivity once a scenario launches it.
 */
package com.renbera.general.appsetup

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.R
import com.renbera.general.home.HomeActivity
import com.renbera.modules.appsearch.view.AppSearchActivity
import com.renbera.modules.profile.api.ProfileManager
import com.renbera.stubs.ShadowAppUpdateManagerFactory
import com.renbera.stubs.ShadowGoogleApiAvailability
import com.renbera.testing.StubServerRule
import com.renbera.testing.idleUntil
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowAppUpdateManagerFactory::class])
class LaunchFragmentTest {
    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Id 1 is a container app and id 3 is a standalone app with no features, so linking app 3
     * gives a second setup to switch to.
     */
    private val containerApps = "apps.json" to """[
        {"id": 1, "name": "Renbera Schools", "configuration": {"app_type": "container"}},
        {"id": 3, "name": "Northside Academy", "configuration": {"app_type": "standalone"}, "features": []}]"""

    /** Launches as a user does and returns the activity launch opened. */
    private fun launch(intent: Intent = Intent(stub.app, LaunchActivity::class.java)): Intent {
        // setup() runs create, start and resume. The peek inside the wait leaves the started
        // intent in place, while nextStartedActivity removes the intent it returns.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Launches with the plain intent and waits for any alert dialog, so it only suits tests where
     * the launch stops at a dialog.
     */
    private fun launchDialogMessage(): CharSequence? {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message
    }

    @Test
    fun launchOpensHomeWithTheNotificationExtras() {
        // The notification_* extras must reach HomeActivity under the camelCase keys checked
        // below, with showNotification added as true.
        val home = launch(
            Intent(stub.app, LaunchActivity::class.java)
                .putExtra("notification_id", "m2")
                .putExtra("notification_message", "Permission slips are due on Friday.")
                .putExtra("notification_module_id", "open-inbox")
        )
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals("open-inbox", home.getStringExtra("notificationModuleId"))
        assertEquals("Permission slips are due on Friday.", home.getStringExtra("notificationMessage"))
        assertEquals("m2", home.getStringExtra("notificationMessageId"))
        assertEquals(true, home.getBooleanExtra("showNotification", false))
        // The launch also loads the end user into ProfileManager, and Jordan is the first name in
        // the stub's data.
        assertEquals("Jordan", ProfileManager.getEndUser().value?.firstName)
    }

    @Test
    fun withoutInternetTheLaunchStopsAtItsDialog() {
        val connectivity = stub.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null capabilities on the active network leave the device with no internet access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        assertEquals("Device doesn't have access to internet", launchDialogMessage())
    }

    @Test
    fun withoutPlayServicesTheLaunchStopsAtItsDialog() {
        // Removing the com.google.android.gms package makes Play Services unavailable.
        shadowOf(stub.app.packageManager).deletePackage("com.google.android.gms")
        assertEquals("Error connecting to Google Play Services.", launchDialogMessage())
    }

    @Test
    fun anAppOlderThanTheSetupsMinimumStartsThePlayStoresImmediateUpdate() {
        stub.useData("apps.json" to """[{"id": 1, "configuration": {"app_type": "standalone", "minimum_version": "1.1"}}]""")
        val playStore = ShadowAppUpdateManagerFactory.create(stub.app) as FakeAppUpdateManager
        // An immediate update with version code 2 is offered. While that flow shows, the launch
        // must not start any activity.
        playStore.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idleUntil { playStore.isImmediateFlowVisible }
        assertNull(shadowOf(launch).peekNextStartedActivity())
    }

    @Test
    fun aStoredTokenThatIsNoJwtShowsTheSetupFailureAfterTheUpdateCheck() {
        stub.useData("apps.json" to """[{"id": 1, "configuration": {"app_type": "standalone", "minimum_version": "1.1"}}]""")
        // This test offers no update on the fake. The launch therefore passes the update check and
        // then fails on a stored token that cannot be read as a JWT.
        PreferenceManager.getDefaultSharedPreferences(stub.app).edit().putString("accessToken", "not-a-jwt").apply()
        assertEquals(stub.app.getString(R.string.app_setup_failed), launchDialogMessage())
    }

    @Test
    fun aSetupTheBackendCannotGiveShowsTheSetupFailure() {
        // An empty app list means the backend has no setup to give.
        stub.useData("apps.json" to "[]")
        assertEquals(stub.app.getString(R.string.app_setup_failed), launchDialogMessage())
    }

    @Test
    fun aContainerAppWithoutALinkedAppOpensAppSearchWhoseChoiceLaunchUses() {
        stub.useData(containerApps)
        assertEquals(AppSearchActivity::class.java.name, launch().component?.className)

        // AppSearchActivity is launched separately because Robolectric only records the started
        // intent. The wait allows up to 10 seconds for the list to load.
        ActivityScenario.launch(AppSearchActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Northside Academy").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Northside Academy").performClick()
            scenario.onActivity { assertEquals(LaunchActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className) }
        }
        // Picking Northside Academy stores its id 3 as the linked app before launching again.
        assertEquals(3, stub.app.component.sharedPrefsHelper.linkedAppId)
    }

    @Test
    fun aContainerAppWithALinkedAppOpensHomeWithTheLinkedAppsSetup() {
        stub.useData(containerApps)
        // A preset linked app skips app search, and the loaded setup is the linked app's, not the
        // container's id 1.
        stub.app.component.sharedPrefsHelper.linkedAppId = 3
        assertEquals(HomeActivity::class.java.name, launch().component?.className)
        assertEquals(3, stub.app.component.appSetupManager.getCurrentAppSetup()?.id)
    }

    @Test
    fun sisProfileIntegrationForcesOneFactsLogout() {
        stub.useData("apps.json" to """[{"id": 1, "configuration": {"app_type": "standalone", "sis_profile_integration": true}}]""")
        val facts = PreferenceManager.getDefaultSharedPreferences(stub.app)
        // When the setup turns SIS profile integration on, a stored refresh token must be removed
        // and the forced-login flag must be set.
        facts.edit().putString("refreshToken", "rt-demo").apply()
        launch()
        assertEquals(false, facts.contains("refreshToken"))
        assertEquals(true, stub.app.component.sharedPrefsHelper.getBooleanValue("forceSisProfileIntegrationLogin"))
    }
}

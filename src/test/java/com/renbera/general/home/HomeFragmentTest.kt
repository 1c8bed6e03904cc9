/*
 * Opens HomeActivity on the stub server and checks the tile grid built from the setup's features.
 * It also checks where tapping a tile, the back button, notification extras and a missing end user
 * lead. After idling the main looper, navigation is read from the activity's nav controller and
 * the current feature from the component's appSetupManager.
 */
package com.renbera.general.home

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.R
import com.renbera.general.databinding.NavDrawerContentBindingImpl
import com.renbera.testing.StubServerRule
import com.renbera.testing.currentFragment
import com.renbera.testing.idleUntil
import com.renbera.testing.navController
import com.renbera.testing.openHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class HomeFragmentTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * The chat feature has profile_required set and the profile feature does not.
     */
    private val features = """[
        {"module_id": "profile-1", "type": "profile", "title": "My Profile"},
        {"module_id": "chat-1", "type": "chat", "title": "Class Chat", "profile_required": true}]"""

    private fun HomeActivity.tiles() = findViewById<RecyclerView>(R.id.home_recyclerview)

    /**
     * Idles the main looper after the click so the navigation the tile starts is finished before
     * the caller asserts.
     */
    private fun HomeActivity.tapTile(position: Int) {
        tiles().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun pressDialogButton(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun homeShowsATileForEachFeatureAndATileOpensItsFeature() {
        val home = stub.openHome()
        val tiles = home.tiles()
        // The default setup gives three tiles in a vertical three-column grid. Span sizes 2, 1 and
        // 1 make the first tile two columns wide.
        assertEquals(3, tiles.adapter!!.itemCount)
        val grid = tiles.layoutManager as GridLayoutManager
        assertEquals(RecyclerView.VERTICAL, grid.orientation)
        assertEquals(3, grid.spanCount)
        assertEquals(listOf(2, 1, 1), (0..2).map { grid.spanSizeLookup.getSpanSize(it) })
        assertEquals(View.VISIBLE, home.binding.navButtonContainer.visibility)
        assertTrue(home.binding.navigationContent is NavDrawerContentBindingImpl)

        home.tapTile(2)
        // Tile 2 opens the inbox screen and shows its title and a back button.
        assertEquals(R.id.notificationsFragment, home.navController.currentDestination?.id)
        assertEquals("Inbox", home.binding.featureTitle.text)
        assertEquals(View.VISIBLE, home.binding.backButton.visibility)

        home.binding.backButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)
        // Going back also clears the current feature.
        assertNull(stub.app.component.appSetupManager.getCurrentFeature())
    }

    @Test
    fun otherLayoutStylesScrollHorizontallyAndSnapToBlocksAfterARefreshToo() {
        // The horizontal layout style gives a horizontal grid with SnapToBlock attached as the
        // fling listener.
        stub.useData("apps.json" to """[{"id": 1, "configuration": {"layout": {"style": "horizontal"}}, "features": $features}]""")
        val home = stub.openHome()
        assertEquals(RecyclerView.HORIZONTAL, (home.tiles().layoutManager as GridLayoutManager).orientation)
        val snap = home.tiles().onFlingListener
        assertTrue(snap is SnapToBlock)

        (home.currentFragment as HomeFragment).viewModel.getAppSetup(false)
        idleUntil { home.tiles().onFlingListener !== snap }
        assertTrue(home.tiles().onFlingListener is SnapToBlock)
    }

    @Test
    fun aFeatureThatNeedsAProfileAsksForOneFirst() {
        // pref_key_onboarding is set before home opens with no end user. Tapping the chat tile
        // must then show the profile prompt and stay on home.
        stub.app.component.sharedPrefsHelper.putBool("pref_key_onboarding", true)
        val home = stub.openHome("""{"configuration": {"layout": {"style": "tile"}}, "features": $features}""", endUser = null)
        home.tapTile(1)
        assertEquals("Please complete your profile to open Class Chat.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)

        // The positive button sends the user to the profile screen.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(R.id.profileJPCFragment, home.navController.currentDestination?.id)
    }

    @Test
    fun theOpenInboxNotificationOpensTheNotificationFeature() {
        // A notification for open-inbox goes straight to the inbox and makes the matching feature
        // current.
        val home = stub.openHome {
            putExtra("showNotification", true)
            putExtra("notificationModuleId", "open-inbox")
        }
        assertEquals(R.id.notificationsFragment, home.navController.currentDestination?.id)
        assertEquals("open-inbox", stub.app.component.appSetupManager.getCurrentFeature()?.moduleId)
    }

    @Test
    fun theOpenInboxNotificationWithoutANotificationFeatureOpensTheInbox() {
        // When no feature has that module id, the inbox still opens but no feature becomes
        // current.
        val home = stub.openHome("""{"features": $features}""") {
            putExtra("showNotification", true)
            putExtra("notificationModuleId", "open-inbox")
        }
        assertEquals(R.id.notificationsFragment, home.navController.currentDestination?.id)
        assertNull(stub.app.component.appSetupManager.getCurrentFeature())
    }

    @Test
    fun aNotificationOfAnotherFeatureOffersToViewIt() {
        val home = stub.openHome {
            putExtra("showNotification", true)
            putExtra("notificationModuleId", "profile-1")
            putExtra("notificationMessage", "Your profile was updated.")
        }
        // A notification for another feature stays on home and shows its message under the inbox's
        // default name. Only the positive button opens the feature.
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Your profile was updated.", dialog.message)
        assertEquals(stub.app.getString(R.string.inbox_default_name), dialog.title)
        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)

        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(R.id.profileJPCFragment, home.navController.currentDestination?.id)
    }

    @Test
    fun withoutAProfileHomeSendsToOnboardingOnlyTheFirstTime() {
        // The first home opened without an end user goes to onboarding with the header hidden. The
        // second stays on home, so the redirect is remembered between launches.
        val first = stub.openHome(endUser = null)
        assertEquals(R.id.onboardingFragment, first.navController.currentDestination?.id)
        assertEquals(View.GONE, first.binding.headerContainer.visibility)

        val second = stub.openHome(endUser = null)
        assertEquals(R.id.homeFragment, second.navController.currentDestination?.id)
    }
}

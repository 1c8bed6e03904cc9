/*
 * Checks that the app's dependency graph hands its shared instances to screens opened from the
 * home tiles and to the view model factory. It compares by identity with assertSame, so an equal
 * but separate copy would fail.
 */
package com.renbera.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.R
import com.renbera.modules.chat.view.fragment.ChatChannelFragment
import com.renbera.modules.factsfamily.auth.viewmodel.FactsAuthViewModel
import com.renbera.modules.profile.fragment.ProfileJPCFragment
import com.renbera.testing.StubServerRule
import com.renbera.testing.currentFragment
import com.renbera.testing.openHome
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class AppComponentTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * This is a getter, so each read goes back to the stub app's current component.
     */
    private val component get() = stub.app.component

    @Test
    fun theProfileAndChatTilesOpenTheirScreensInjected() {
        val home = stub.openHome()
        val tiles = home.findViewById<RecyclerView>(R.id.home_recyclerview)

        // With the stub's default setup, the first tile opens the profile screen and the second
        // opens the chat channel. Idling the main looper lets the navigation finish before
        // currentFragment is read.
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val profile = home.currentFragment as ProfileJPCFragment
        assertSame(component.appSetupManager, profile.getAppSetupManager())
        assertSame(component.sharedPrefsHelper, profile.sharedPrefsHelper)
        assertSame(component.authStateManager, profile.authStateManager)
        // The injected SharedPreferences must be the app's default preferences file.
        assertSame(PreferenceManager.getDefaultSharedPreferences(stub.app), profile.sharedPrefs)

        // Going back to home first makes the second tile reachable in the same activity.
        home.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        tiles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val chat = home.currentFragment as ChatChannelFragment
        assertSame(component.appSetupManager, chat.getAppSetupManager())
        assertSame(component.sharedPrefsHelper, chat.sharedPrefsHelper)
    }

    @Test
    fun theViewModelFactoryMakesFactsAuthViewModelWithItsSharedPrefsHelper() {
        // A fresh ViewModelStore makes the factory build a new FactsAuthViewModel rather than
        // reuse an existing one.
        val viewModel = ViewModelProvider(ViewModelStore(), component.viewModelFactory)[FactsAuthViewModel::class.java]
        assertSame(component.sharedPrefsHelper, viewModel.sharedPrefs)
        // Two reads of each getter must return the same object, so chatManager and profileManager
        // are each one instance per component.
        assertSame(component.chatManager, component.chatManager)
        assertSame(component.profileManager, component.profileManager)
    }
}

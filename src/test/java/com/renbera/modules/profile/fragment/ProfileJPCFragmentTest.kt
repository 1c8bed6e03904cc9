/*
 * Has the stub backend finalize device-1 for app 1 through the app's own AppApi, then opens home
 * with the end user it returns. It taps the first item of the home list and checks that the
 * profile screen shows that user's name, email and phone from the stub's data.
 */
package com.renbera.modules.profile.fragment

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.R
import com.renbera.general.api.AppApi
import com.renbera.testing.StubServerRule
import com.renbera.testing.openHome
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class ProfileJPCFragmentTest {
    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theProfileScreenShowsTheEndUserTheBackendKnows() {
        val endUser = runBlocking { stub.app.component.appApi.finalizeDevice(1, AppApi.DeviceRegistration("device-1", 0, null)) }
        val home = stub.openHome(endUser = endUser)
        home.findViewById<RecyclerView>(R.id.home_recyclerview).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the work the click posted to the main looper, so the screen it opens is in place
        // before its text is looked up.
        ShadowLooper.idleMainLooper()

        listOf("Jordan Lee", "jordan.lee@example.com", "555-0100").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
    }
}

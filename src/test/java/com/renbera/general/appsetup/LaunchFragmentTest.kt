package com.renbera.general.appsetup

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.home.HomeActivity
import com.renbera.stubs.ShadowGoogleApiAvailability
import com.renbera.testing.StubServerRule
import com.renbera.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class LaunchFragmentTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun launchOpensHomeWithTheNotificationExtras() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
            .putExtra("notification_id", "m2")
            .putExtra("notification_message", "Permission slips are due on Friday.")
            .putExtra("notification_module_id", "open-inbox")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals("open-inbox", home.getStringExtra("notificationModuleId"))
        assertEquals("m2", home.getStringExtra("notificationMessageId"))
        assertEquals(true, home.getBooleanExtra("showNotification", false))
    }
}

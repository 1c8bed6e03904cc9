package com.renbera.stubs

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's Play Store, which Robolectric lacks: the app's in-app update manager
 * is the update package's own FakeAppUpdateManager, one for the device, with no update until
 * [playStore] is told of one.
 */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        var playStore: FakeAppUpdateManager? = null

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = playStore ?: FakeAppUpdateManager(context).also { playStore = it }

        /** A new device's Play Store; each test's rule calls this, as Robolectric doesn't reset it. */
        @JvmStatic
        fun reset() {
            playStore = null
        }
    }
}

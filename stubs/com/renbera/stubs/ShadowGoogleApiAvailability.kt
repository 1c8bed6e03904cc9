package com.renbera.stubs

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's Google Play services, which Robolectric lacks: Play services are
 * available when their package is installed in Robolectric's package manager.
 */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = try {
        context.packageManager.getPackageInfo(PLAY_SERVICES_PACKAGE, 0)
        ConnectionResult.SUCCESS
    } catch (e: PackageManager.NameNotFoundException) {
        ConnectionResult.SERVICE_MISSING
    }

    companion object {
        private const val PLAY_SERVICES_PACKAGE = "com.google.android.gms"

        /** The device's part: Play services installed. */
        fun installPlayServices(context: Context) {
            shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = PLAY_SERVICES_PACKAGE })
        }
    }
}

/*
 * Gives the app's version name as set in the build.
 */
package com.renbera.helpers

import com.renbera.general.BuildConfig

object VersionHelper {
    fun getAppVersion(): String = BuildConfig.VERSION_NAME
}

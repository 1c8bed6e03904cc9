/*
 * Helpers that bring up a Robolectric HomeActivity in its post-launch state and reach into its
 * navigation. openHome stores the app setup and the end user in the app's managers before the
 * activity is built, so they are already there when it is created.
 */
package com.renbera.testing

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.renbera.general.R
import com.renbera.general.appsetup.models.AppSetup
import com.renbera.general.home.HomeActivity
import com.renbera.modules.profile.api.model.EndUserKt
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens home as launch leaves it: the setup (the stub's app 1 unless [setupJson] is given) and
 * the end user loaded, then HomeActivity with [extras].
 */
fun StubServerRule.openHome(
    setupJson: String? = null,
    endUser: EndUserKt? = EndUserKt(endUserId = "eu-100"),
    extras: Intent.() -> Unit = {}
): HomeActivity {
    val component = app.component
    component.appSetupManager.updateAppSetup(
        setupJson?.let { Gson().fromJson(it, AppSetup::class.java) } ?: runBlocking { component.appApi.getAppSetup(1) }
    )
    component.profileManager.updateEndUser(endUser)
    val intent = Intent(app, HomeActivity::class.java).apply(extras)
    return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also {
        // Runs what setup posted to the main looper, so that work is done before the caller looks
        // at the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

val HomeActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/**
 * Gives the fragment that the nav host's child manager marks as primary, which may be null; the !!
 * only covers a missing nav host.
 */
val HomeActivity.currentFragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

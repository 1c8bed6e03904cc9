package com.renbera.example

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.App
import com.renbera.general.appsetup.LaunchActivity
import com.renbera.general.home.HomeActivity
import com.renbera.stubs.ShadowAppUpdateManagerFactory
import com.renbera.stubs.ShadowGoogleApiAvailability
import com.renbera.stubs.StubServer
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the app the way a user does, with Robolectric as the device (Play services and the Play
 * Store stand-ins, the INTERNET permission granted at install) and the stubs/ server as its
 * backend and Facts:
 * launch, then the home screen it opens. Prints what each screen shows and saves a PNG of each
 * under target/screens/.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowAppUpdateManagerFactory::class], qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        StubServer(File(System.getProperty("start.data"))).use { server ->
            val app = ApplicationProvider.getApplicationContext<App>()
            app.component.sharedPrefsHelper.serverUrl = server.url
            ShadowGoogleApiAvailability.installPlayServices(app)
            shadowOf(app).grantPermissions(Manifest.permission.INTERNET)

            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            show("launch", launch)
            idleUntil { shadowOf(launch).peekNextStartedActivity() != null }
            val next = shadowOf(launch).nextStartedActivity
            check(next.component?.className == HomeActivity::class.java.name) { "Launch opened ${next.component}, not home" }

            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            idleUntil { home.findViewById<RecyclerView>(com.renbera.general.R.id.home_recyclerview)?.adapter != null }
            idleUntil(3_000) { false }
            show("home", home)
        }
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name screen")
        texts(root).forEach { println("   $it") }
        val file = File("target/screens/$name.png")
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (saved $file)")
        } catch (e: Throwable) {
            println("   (no PNG made: ${e.message})")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idleUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}

/**
 * The start: `mvn -q test-compile exec:exec@start [-Dstart.data=DIR]`, DIR being a data folder
 * for the stubs/ server (stubs/data by default). PNGs need Robolectric's native graphics; where
 * they can't load, the screens are still printed.
 */
fun main(args: Array<String>) {
    System.setProperty("start.data", args.firstOrNull() ?: "stubs/data")
    System.setProperty("robolectric.graphicsMode", "NATIVE")
    var result = JUnitCore.runClasses(StartApp::class.java)
    if (!result.wasSuccessful() && result.failures.any { "native" in it.trace.lowercase() }) {
        println("Native graphics could not load: the screens are printed without PNGs.")
        System.setProperty("robolectric.graphicsMode", "LEGACY")
        result = JUnitCore.runClasses(StartApp::class.java)
    }
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

package com.renbera.testing

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renbera.general.App
import com.renbera.stubs.ShadowAppUpdateManagerFactory
import com.renbera.stubs.ShadowGoogleApiAvailability
import com.renbera.stubs.StubServer
import java.io.File
import java.nio.file.Files
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a test: the stubs/ server with the default data, or with some of its files
 * replaced, the app pointed at it, the device with Play services, no update in its Play Store and
 * the app installed, and no end user yet.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
    val app: App get() = ApplicationProvider.getApplicationContext()
    private val data: File = Files.createTempDirectory("stub-data").toFile()

    /** Serves the default data with these files replaced. */
    fun useData(vararg files: Pair<String, String>) {
        server.close()
        files.forEach { (name, text) -> File(data, name).writeText(text) }
        start()
    }

    private fun start() {
        server = StubServer(data)
        app.component.sharedPrefsHelper.serverUrl = server.url
    }

    override fun before() {
        File("stubs/data").copyRecursively(data)
        start()
        ShadowGoogleApiAvailability.installPlayServices(app)
        ShadowAppUpdateManagerFactory.reset()
        // The install-time grant of the manifest's INTERNET permission
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        app.component.profileManager.updateEndUser(null)
        app.component.profileManager.updateSisProfileIntegration(false)
    }

    override fun after() {
        server.close()
        data.deleteRecursively()
    }
}

/**
 * Runs the main looper until [condition] holds; the app's requests are answered on other threads.
 */
fun idleUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

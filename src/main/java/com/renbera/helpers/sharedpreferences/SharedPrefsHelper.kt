package com.renbera.helpers.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.renbera.general.BuildConfig
import java.util.UUID

/**
 * The app's own preferences, or those of the file given to [with].
 */
class SharedPrefsHelper(
    private val context: Context,
    private val sharedPrefs: SharedPreferences? = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
) {

    /**
     * The identifier of this installation, made and stored on first use.
     */
    val deviceIdentifier: String?
        get() = sharedPrefs?.getString(KEY_DEVICE_IDENTIFIER, null)
            ?: UUID.randomUUID().toString().also { sharedPrefs?.edit()?.putString(KEY_DEVICE_IDENTIFIER, it)?.apply() }

    /**
     * The setting every base URL of the app is read from: the server of the backend and of Facts.
     */
    var serverUrl: String
        get() = sharedPrefs?.getString(KEY_SERVER_URL, null) ?: BuildConfig.SERVER_URL
        set(value) {
            sharedPrefs?.edit()?.putString(KEY_SERVER_URL, value)?.apply()
        }

    /**
     * The app a container app opens, chosen in app search.
     */
    var linkedAppId: Int?
        get() = sharedPrefs?.takeIf { it.contains(KEY_LINKED_APP_ID) }?.getInt(KEY_LINKED_APP_ID, 0)
        set(value) {
            sharedPrefs?.edit()?.apply { if (value == null) remove(KEY_LINKED_APP_ID) else putInt(KEY_LINKED_APP_ID, value) }?.apply()
        }

    fun with(name: String, mode: Int): SharedPrefsHelper? = SharedPrefsHelper(context, context.getSharedPreferences(name, mode))

    fun getSharedPrefs(): SharedPreferences? = sharedPrefs

    fun getBooleanValue(key: String): Boolean = sharedPrefs?.getBoolean(key, false) ?: false

    fun putBool(key: String, value: Boolean) {
        sharedPrefs?.edit()?.putBoolean(key, value)?.apply()
    }

    fun remove(key: String) {
        sharedPrefs?.edit()?.remove(key)?.apply()
    }

    companion object {
        private const val PREFS_NAME = "renbera_shared_prefs"
        private const val KEY_DEVICE_IDENTIFIER = "deviceIdentifier"
        private const val KEY_SERVER_URL = "server_url"
        private const val KEY_LINKED_APP_ID = "linkedAppId"
    }
}

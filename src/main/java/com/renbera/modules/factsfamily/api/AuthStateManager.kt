package com.renbera.modules.factsfamily.api

import android.content.SharedPreferences
import net.openid.appauth.AuthState
import org.json.JSONException

/**
 * The Facts sign-in state (AppAuth's AuthState), kept in the app's preferences under "authState".
 * [current] is one object for the app, so tokens refreshed on it are seen by every caller.
 */
class AuthStateManager(private val sharedPrefs: SharedPreferences) {
    private var authState: AuthState? = null

    val current: AuthState
        @Synchronized get() = authState ?: read().also { authState = it }

    @Synchronized
    fun replace(state: AuthState): AuthState {
        sharedPrefs.edit().putString(KEY_AUTH_STATE, state.jsonSerializeString()).apply()
        authState = state
        return state
    }

    private fun read(): AuthState {
        val json = sharedPrefs.getString(KEY_AUTH_STATE, null) ?: return AuthState()
        return try {
            AuthState.jsonDeserialize(json)
        } catch (e: JSONException) {
            AuthState()
        }
    }

    companion object {
        private const val KEY_AUTH_STATE = "authState"
    }
}

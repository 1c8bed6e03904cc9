package com.renbera.testing

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

/**
 * The state an earlier Facts sign-in against the stub left: its access token expired, and
 * [refreshToken] to get a new one.
 */
fun StubServerRule.signInToFacts(refreshToken: String = "rt-demo") {
    val configuration = AuthorizationServiceConfiguration(
        Uri.parse(server.url + "facts-auth/connect/authorize"), Uri.parse(server.url + "facts-auth/connect/token")
    )
    val request = AuthorizationRequest.Builder(configuration, "renbera", ResponseTypeValues.CODE, Uri.parse("com.renbera:/oauth")).build()
    val authorization = AuthorizationResponse.Builder(request).setAuthorizationCode("code").build()
    val state = AuthState(authorization, null)
    state.update(
        TokenResponse.Builder(authorization.createTokenExchangeRequest())
            .setTokenType("Bearer")
            .setAccessToken("expired")
            .setAccessTokenExpirationTime(System.currentTimeMillis() - 60_000)
            .setRefreshToken(refreshToken)
            .build(),
        null
    )
    app.component.authStateManager.replace(state)
}

/**
 * Everything the flow emits, collected off the main thread while the main looper runs (AppAuth
 * answers there).
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> Flow<T>.collectAll(): List<T> {
    val collected = GlobalScope.async(Dispatchers.IO) { toList() }
    idleUntil { collected.isCompleted }
    return runBlocking { collected.await() }
}

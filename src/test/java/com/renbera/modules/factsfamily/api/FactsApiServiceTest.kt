/*
 * Checks that FactsApiService refreshes the stored tokens before fetching schools and students. It
 * also checks what the default preferences hold afterwards when the refresh succeeds, comes back
 * without an id token, or fails.
 */
package com.renbera.modules.factsfamily.api

import androidx.preference.PreferenceManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.api.Resource
import com.renbera.testing.StubServerRule
import com.renbera.testing.collectAll
import com.renbera.testing.signInToFacts
import com.auth0.android.jwt.JWT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FactsApiServiceTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * This is a getter, so each read fetches the app's default preferences.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(stub.app)

    @Test
    fun schoolsForAFeatureComeAfterTheTokenIsRefreshed() {
        stub.signInToFacts()
        val emitted = stub.app.component.factsApiService.getSchoolsAndStudents(FactsApiService.FeatureName.REPORT_CARDS).collectAll()

        // The call emits one LOADING and then one SUCCESS, and its single school NS carries the
        // students Ava and Ben.
        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.SUCCESS), emitted.map { it.status })
        val school = emitted[1].data!!.schools!!.single()
        assertEquals("NS", school.schoolCode)
        assertEquals(listOf("Ava", "Ben"), school.students!!.map { it.firstName })
        // The stored access token is now a JWT whose personId claim is 5001.
        assertEquals("5001", JWT(prefs.getString("accessToken", null)!!).getClaim("personId").asString())
    }

    @Test
    fun aRefreshWithoutAnIdTokenStillSendsItsAccessToken() {
        // With this data the refresh succeeds but returns no id token.
        stub.useData("facts/auth.json" to """{"refreshTokens": {"rt-demo": 5001}, "scope": "profile", "pwCode": "PW-7731"}""")
        stub.signInToFacts()
        prefs.edit().putString("accessToken", "old").putString("tokenId", "id-old").apply()
        val emitted = stub.app.component.factsApiService.getSchoolsAndStudents(FactsApiService.FeatureName.GRADES).collectAll()

        assertEquals(Resource.Status.SUCCESS, emitted.last().status)
        // The old tokenId is kept when the refresh brings none, and the feature call still
        // succeeds.
        assertEquals("id-old", prefs.getString("tokenId", null))
    }

    @Test
    fun aFailedRefreshClearsTheTokens() {
        // A revoked refresh token makes the refresh fail.
        stub.signInToFacts(refreshToken = "rt-revoked")
        prefs.edit().putString("accessToken", "old").putString("tokenId", "old").apply()
        val emitted = stub.app.component.factsApiService.getSchoolsAndStudents(FactsApiService.FeatureName.DIRECTORY).collectAll()

        // The failure is reported as an error with the message "Token Refresh failed" and no data.
        // Both stored tokens and the auth state's refresh token are cleared.
        assertEquals(Resource.error<Any>("Token Refresh failed", null), emitted.last())
        assertNull(prefs.getString("accessToken", null))
        assertNull(prefs.getString("tokenId", null))
        assertNull(stub.app.component.authStateManager.current.refreshToken)
    }
}

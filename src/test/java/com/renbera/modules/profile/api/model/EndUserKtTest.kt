/*
 * Parses an end user with the app's own Gson from NetworkModule and checks both directions of the
 * JSON mapping. The snake_case keys must fill the Kotlin properties, and serializing back must
 * write the same keys without firebase_token but with isInternational.
 */
package com.renbera.modules.profile.api.model

import com.renbera.di.modules.NetworkModule
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class EndUserKtTest {
    private val gson = NetworkModule().provideGson()

    @Test
    fun theJsonNamesAreReadAndWrittenAndTheFirebaseTokenIsNeverWritten() {
        val endUser = gson.fromJson(
            """{"id": "eu-7", "first_name": "Riley", "phone": "555-0101", "street_one": "1 Elm", "headline": "Hi", "firebase_token": "ft"}""",
            EndUserKt::class.java
        )
        assertEquals(
            listOf("eu-7", "Riley", "555-0101", "1 Elm", "Hi", "ft"),
            listOf(endUser.endUserId, endUser.firstName, endUser.phoneNumber, endUser.streetAddress, endUser.bio, endUser.firebaseToken)
        )

        val json = JsonParser.parseString(gson.toJson(endUser)).asJsonObject
        assertEquals(setOf("id", "first_name", "phone", "street_one", "headline", "isInternational"), json.keySet())
    }
}

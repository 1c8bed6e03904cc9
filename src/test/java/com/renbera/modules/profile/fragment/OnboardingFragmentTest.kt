/*
 * Opens home with no end user and expects the onboarding form on screen. It fills in the form and
 * saves, then waits until ProfileManager holds the end user the stub server returned and
 * navigation is back on the home fragment.
 */
package com.renbera.modules.profile.fragment

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.general.R
import com.renbera.modules.profile.api.ProfileManager
import com.renbera.testing.StubServerRule
import com.renbera.testing.idleUntil
import com.renbera.testing.navController
import com.renbera.testing.openHome
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OnboardingFragmentTest {
    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theOnboardingFormSavesTheEndUserAndGoesBackHome() {
        val home = stub.openHome(endUser = null)
        // Fields are taken by order among the nodes that accept text input, so the first three
        // must be first name, last name and email.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Riley")
        fields[1].performTextInput("Moss")
        fields[2].performTextInput("riley@example.com")
        compose.onNodeWithText("Save").performClick()

        idleUntil { ProfileManager.getEndUser().value != null }
        val endUser = ProfileManager.getEndUser().value!!
        // The stub gives a saved end user without an id the id eu- followed by its count of saved
        // end users plus one, so the first save gets eu-1.
        assertEquals(listOf("eu-1", "Riley", "Moss", "riley@example.com"), listOf(endUser.endUserId, endUser.firstName, endUser.lastName, endUser.email))
        idleUntil { home.navController.currentDestination?.id == R.id.homeFragment }
    }
}

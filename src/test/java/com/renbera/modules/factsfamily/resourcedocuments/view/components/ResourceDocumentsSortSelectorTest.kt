/*
 * Tests the resource documents sort selector. showSelector composes it with UploadOrder selected
 * and a callback that appends each chosen name to chosen, opens the dialog through the selector's
 * test tag, and checks that the dialog's children list DocumentSortType.sortNames in order. One
 * test picks an option and expects its name reported once and the dialog closed; the other
 * dismisses with Back and expects nothing chosen.
 */
package com.renbera.modules.factsfamily.resourcedocuments.view.components

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.modules.factsfamily.resourcedocuments.viewmodel.ResourceDocumentsViewModel.DocumentSortType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ResourceDocumentsSortSelectorTest {
    @get:Rule
    val compose = createComposeRule()

    private val chosen = mutableListOf<String>()

    private fun showSelector() {
        compose.setContent { ResourceDocumentsSortSelector(DocumentSortType.UploadOrder) { chosen += it } }
        compose.onNodeWithText("Sort by: ").assertIsDisplayed()
        compose.onNodeWithTag("resourceDocumentsSortSelector").performClick()
        val options = compose.onNodeWithTag("sortDialog").onChildren()
        DocumentSortType.sortNames.forEachIndexed { i, name -> options[i].assertTextEquals(name) }
    }

    @Test
    fun choosingASortReportsItsNameAndClosesTheDialog() {
        showSelector()
        // Child 1 is the second entry of sortNames, which the assertion expects to be Name (A-Z).
        compose.onNodeWithTag("sortDialog").onChildren()[1].performClick()
        assertEquals(listOf("Name (A-Z)"), chosen)
        compose.onNodeWithTag("sortDialog").assertDoesNotExist()
    }

    @Test
    fun dismissingTheDialogChoosesNothing() {
        showSelector()
        Espresso.pressBack()
        compose.onNodeWithTag("sortDialog").assertDoesNotExist()
        assertEquals(emptyList<String>(), chosen)
    }
}

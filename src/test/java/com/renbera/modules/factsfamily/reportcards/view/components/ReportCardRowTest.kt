/*
 * Drives the ReportCardRow composable under a Compose test rule, using cards from the first set of
 * ReportCardsPreviewParameter. The tests check what a collapsed row shows, and that clicking the
 * row or the Show comment icon toggles the Comment section. They also check that only a long
 * comment gets a See full comment link wired to the row's callback, and that a card without grade
 * or comment shows N/A and cannot expand.
 */
package com.renbera.modules.factsfamily.reportcards.view.components

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbera.modules.factsfamily.api.model.reportcards.ReportCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ReportCardRowTest {
    @get:Rule
    val compose = createComposeRule()

    private val cards = ReportCardsPreviewParameter().values.first()

    @Test
    fun aRowShowsItsClassAndExpandsItsLongCommentWhoseLinkCallsBack() {
        var fullCommentClicks = 0
        // Keeps the first preview card's class, instructor and grade, which are asserted below,
        // but gives it a five-line comment that the row treats as long enough for the link.
        val longComment = cards[0].copy(comment = "Reads widely.\nWrites clearly.\nSpeaks well.\nListens.\nHelps others.")
        compose.setContent { ReportCardRow(longComment) { fullCommentClicks++ } }
        listOf("English 10", "ENG-10A", "Ms. Rivera", "100.00%").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
        compose.onNodeWithText("Comment").assertDoesNotExist()

        compose.onNodeWithText("English 10").performClick()
        compose.onNodeWithText("Comment").assertIsDisplayed()
        compose.onNodeWithText("See full comment").performClick()
        assertEquals(1, fullCommentClicks)

        compose.onNodeWithContentDescription("Show comment").performClick()
        compose.onNodeWithText("Comment").assertDoesNotExist()
    }

    @Test
    fun aShortCommentHasNoLink() {
        compose.setContent { ReportCardRow(cards[1]) {} }
        compose.onNodeWithContentDescription("Show comment").performClick()
        compose.onNodeWithText("Good progress.").assertIsDisplayed()
        compose.onNodeWithText("See full comment").assertDoesNotExist()
    }

    @Test
    fun aRowWithoutCommentOrGradeShowsNAAndNeverExpands() {
        compose.setContent { ReportCardRow(ReportCard(className = "ART-1", instructorName = "Mr. Chen")) {} }
        compose.onNodeWithText("N/A").assertIsDisplayed()
        compose.onNodeWithContentDescription("Show comment").assertDoesNotExist()
        // The class name is looked up with onAllNodesWithText because it may match more than one
        // node, so the first match is clicked; with no comment, the click must not open the
        // Comment section.
        compose.onAllNodesWithText("ART-1")[0].performClick()
        compose.onNodeWithText("Comment").assertDoesNotExist()
    }
}

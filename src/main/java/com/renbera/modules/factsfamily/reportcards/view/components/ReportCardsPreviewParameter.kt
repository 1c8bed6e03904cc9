/*
 * Supplies a single value, so each preview using it renders once. Its two cards show both grade
 * styles, a percentage and a letter.
 */
package com.renbera.modules.factsfamily.reportcards.view.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.renbera.modules.factsfamily.api.model.reportcards.ReportCard

/**
 * Report cards for the previews: the first with a long comment, the second with a short one.
 */
class ReportCardsPreviewParameter : PreviewParameterProvider<List<ReportCard>> {
    /**
     * values holds one list. The first comment repeats a sentence 20 times, with trim dropping the
     * last space, to show how long text lays out.
     */
    override val values = sequenceOf(
        listOf(
            ReportCard(
                className = "ENG-10A",
                classNameReadable = "English 10",
                instructorName = "Ms. Rivera",
                grade = "100.00%",
                comment = "Excellent work this term. ".repeat(20).trim()
            ),
            ReportCard(
                className = "MTH-10B",
                classNameReadable = "Algebra II",
                instructorName = "Mr. Chen",
                grade = "B+",
                comment = "Good progress."
            )
        )
    )
}

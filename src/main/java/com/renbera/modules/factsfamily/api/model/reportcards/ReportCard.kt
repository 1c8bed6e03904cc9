package com.renbera.modules.factsfamily.api.model.reportcards

/**
 * One class on a report card.
 */
data class ReportCard(
    val className: String? = null,
    val classNameReadable: String? = null,
    val instructorName: String? = null,
    val grade: String? = null,
    val comment: String? = null
)

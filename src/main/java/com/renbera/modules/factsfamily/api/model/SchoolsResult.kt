/*
 * Reply to FactsApi's schools request: schools, each with its students; every field may be null.
 */
package com.renbera.modules.factsfamily.api.model

data class SchoolsResult(val schools: List<School>? = null) {
    data class School(val schoolCode: String?, val schoolName: String?, val students: List<SchoolStudent>?)

    data class SchoolStudent(val personId: Long?, val firstName: String?, val lastName: String?, val gradeLevel: String?)
}

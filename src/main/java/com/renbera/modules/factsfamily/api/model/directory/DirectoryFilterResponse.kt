package com.renbera.modules.factsfamily.api.model.directory

/**
 * What a school's directory can be filtered by.
 */
data class DirectoryFilterResponse(
    val gradeLevels: List<String>? = null,
    val classes: List<DirectoryClass>? = null
) {
    data class DirectoryClass(val classAbbreviation: String?, val classSection: String?, val className: String?)
}

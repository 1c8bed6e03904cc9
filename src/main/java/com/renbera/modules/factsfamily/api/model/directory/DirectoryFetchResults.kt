package com.renbera.modules.factsfamily.api.model.directory

/**
 * One page of a directory list, and how many there are in all.
 */
data class DirectoryFetchResults<T>(
    val results: List<T>? = null,
    val currentPage: Int? = null,
    val pageSize: Int? = null,
    val totalCount: Int? = null
)

package com.renbera.general.api

/**
 * The JSON body of a Facts API error.
 */
data class FactsError(val message: String? = null)

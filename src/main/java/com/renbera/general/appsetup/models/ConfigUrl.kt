package com.renbera.general.appsetup.models

/**
 * A link the setup names, with the title a list shows for it.
 */
data class ConfigUrl(val title: String? = null, val url: String? = null)

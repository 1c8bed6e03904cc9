package com.renbera.general.appsetup.models

import com.google.gson.annotations.SerializedName

/**
 * The setup of an app as the backend sends it: its configuration and its features, in tile order.
 */
data class AppSetup(
    val id: Int? = null,
    val name: String? = null,
    val configuration: Configuration? = null,
    val features: List<AppFeature>? = null
)

data class Configuration(
    /** "standalone" for an app of its own, "container" for one that opens a linked app. */
    @SerializedName("app_type") val appType: String? = null,
    @SerializedName("minimum_version") val minimumVersion: String? = null,
    @SerializedName("sis_profile_integration") val sisProfileIntegration: Boolean? = null,
    @SerializedName("home_background_image") val homeBackgroundImage: ConfigImage? = null,
    @SerializedName("header_banner_image") val headerBannerImage: ConfigImage? = null,
    @SerializedName("dark_accent_color") val darkAccentColor: String? = null,
    @SerializedName("light_accent_color") val lightAccentColor: String? = null,
    val layout: Layout? = null,
    val identifiers: Identifiers? = null
)

data class Layout(
    /** "tile" or "tile-full" for a vertical grid; anything else scrolls horizontally. */
    val style: String? = null,
    @SerializedName("grid_columns") val gridColumns: Int? = null,
    /** The share of the screen height the grid takes. */
    @SerializedName("grid_weight") val gridWeight: Float? = null,
    @SerializedName("hide_tile_labels") val hideTileLabels: Boolean? = null
)

data class Identifiers(
    @SerializedName("facts_sis_district_code") val factsSISDistrictCode: String? = null
)

data class ConfigImage(val url: String? = null)

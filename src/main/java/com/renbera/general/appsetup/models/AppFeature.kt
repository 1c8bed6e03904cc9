package com.renbera.general.appsetup.models

import com.google.gson.annotations.SerializedName

data class AppFeature(
    @SerializedName("module_id") val moduleId: String? = null,
    /** What the feature is: "profile", "chat", "inbox", ... */
    val type: String? = null,
    val title: String? = null,
    @SerializedName("tile_image") val tileImage: ConfigImage? = null,
    /** A wide tile spans two columns of the vertical grid. */
    val wide: Boolean? = null,
    @SerializedName("profile_required") val profileRequired: Boolean? = null
)

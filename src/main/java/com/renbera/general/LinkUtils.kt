package com.renbera.general

import android.net.Uri

object LinkUtils {
    /**
     * Adds the Facts sign-in code (and the district code, when there is one) to a link, after a
     * '&' when the link already has parameters, after a '?' otherwise.
     */
    fun urlWithCodeParameters(url: String, code: String, districtCode: String?, hasParameters: Boolean): String {
        val districtParameter = districtCode?.let { "&districtcode=${Uri.encode(it)}" } ?: ""
        return url + (if (hasParameters) "&" else "?") + "code=${Uri.encode(code)}" + districtParameter
    }
}

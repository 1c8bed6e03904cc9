package com.renbera.general.log

import android.util.Log

object LogUtils {
    private const val TAG = "Renbera"

    /**
     * Writes the message and its additional data to the device log.
     */
    fun log(message: String, additionalData: Map<String, Any?> = emptyMap()) {
        if (additionalData.isEmpty()) Log.i(TAG, message) else Log.i(TAG, "$message $additionalData")
    }
}

package com.renbera.general.api

/**
 * The state of a request as a view sees it: loading, its data, or its error code and message.
 */
data class Resource<out T>(val status: Status, val data: T?, val code: String?, val message: String?) {

    enum class Status { LOADING, SUCCESS, ERROR }

    companion object {
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null, null)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        fun <T> error(code: String, data: T?, message: String? = null): Resource<T> = Resource(Status.ERROR, data, code, message)
    }
}

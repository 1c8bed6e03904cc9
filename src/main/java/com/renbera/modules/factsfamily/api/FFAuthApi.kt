/*
 * Retrofit call for the signed-in user's profile, of which only pw_code is mapped.
 */
package com.renbera.modules.factsfamily.api

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET

/**
 * The Facts sign-in server.
 */
interface FFAuthApi {
    /**
     * The reply may be null.
     */
    @GET("connect/userinfo")
    suspend fun getUserInfo(): UserInfo?

    data class UserInfo(
        @SerializedName("pw_code") val pwCode: String?
    )
}

/*
 * Declares the backend's HTTP calls for Retrofit: app setup and app search by app id, device
 * registration, and an installation's end user and inbox by device id. Each call is a suspend
 * function returning the parsed body, so a failed request or a non-2xx response throws instead of
 * returning a value.
 */
package com.renbera.general.api

import com.renbera.general.appsetup.models.AppSetup
import com.renbera.modules.profile.api.model.EndUserKt
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's backend.
 */
interface AppApi {
    @GET("api/apps/{appId}/setup")
    suspend fun getAppSetup(@Path("appId") appId: Int): AppSetup

    /**
     * Retrofit URL-encodes searchTerm into the query string.
     */
    @GET("api/apps")
    suspend fun searchApps(@Query("search") searchTerm: String): List<AppSummary>

    /**
     * Registers this installation and answers with the end user known for it.
     */
    @POST("api/apps/{appId}/devices")
    suspend fun finalizeDevice(@Path("appId") appId: Int, @Body device: DeviceRegistration): EndUserKt

    @POST("api/devices/{deviceId}/end-user")
    suspend fun saveEndUser(@Path("deviceId") deviceId: String, @Body endUser: EndUserKt): EndUserKt

    @GET("api/devices/{deviceId}/inbox")
    suspend fun getInbox(@Path("deviceId") deviceId: String): List<InboxMessage>

    @POST("api/devices/{deviceId}/inbox/read-all")
    suspend fun readAllMessages(@Path("deviceId") deviceId: String): List<InboxMessage>

    @POST("api/devices/{deviceId}/inbox/delete-all")
    suspend fun deleteAllMessages(@Path("deviceId") deviceId: String): List<InboxMessage>

    data class AppSummary(val id: Int, val name: String?)

    /**
     * Sent with the snake_case names below; a null personUuid is left out of the JSON, since the
     * Gson from NetworkModule doesn't serialize nulls.
     */
    data class DeviceRegistration(
        @SerializedName("device_identifier") val deviceIdentifier: String,
        @SerializedName("install_date") val installDate: Long,
        @SerializedName("person_uuid") val personUuid: String?
    )

    data class InboxMessage(
        val id: String,
        val title: String?,
        val message: String?,
        val read: Boolean
    )
}

package com.renbera.modules.factsfamily.api.retrofit

import com.renbera.modules.factsfamily.api.model.SchoolsResult
import retrofit2.http.GET
import retrofit2.http.Query

interface FactsApi {
    /**
     * The schools, with their students, where the feature of that number is turned on.
     */
    @GET("schools")
    suspend fun getSchoolsAndStudents(@Query("feature") feature: Int): SchoolsResult
}

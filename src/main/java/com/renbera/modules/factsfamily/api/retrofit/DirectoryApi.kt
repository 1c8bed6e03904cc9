/*
 * Retrofit calls for a school's directory: the filter choices, paged lists of students, parents
 * and staff, and one person's details. It extends FactsApi, so the schools request comes with it.
 * List calls return DirectoryFetchResults pages, and Retrofit leaves null query arguments out of
 * the URL.
 */
package com.renbera.modules.factsfamily.api.retrofit

import com.renbera.modules.factsfamily.api.model.directory.DirectoryFetchResults
import com.renbera.modules.factsfamily.api.model.directory.DirectoryFilterResponse
import com.renbera.modules.factsfamily.api.model.directory.Parent
import com.renbera.modules.factsfamily.api.model.directory.Staff
import com.renbera.modules.factsfamily.api.model.directory.Student
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DirectoryApi : FactsApi {
    /**
     * Its gradeLevels and classes fields match the list filters below by name.
     */
    @GET("directory/{schoolCode}/filters")
    suspend fun getDirectoryFilters(@Path("schoolCode") schoolCode: String): DirectoryFilterResponse

    /**
     * page and pageSize choose the slice. The reply's results and totalCount let the caller tell
     * whether more pages remain.
     */
    @GET("directory/{schoolCode}/students")
    suspend fun getStudents(
        @Path("schoolCode") schoolCode: String,
        @Query("search") searchTerm: String?,
        @Query("gradeLevel") gradeLevel: String?,
        @Query("classAbbreviation") classAbbreviation: String?,
        @Query("classSection") classSection: String?,
        @Query("page") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): DirectoryFetchResults<Student>

    @GET("directory/{schoolCode}/parents")
    suspend fun getParents(
        @Path("schoolCode") schoolCode: String,
        @Query("search") searchTerm: String?,
        @Query("gradeLevel") gradeLevel: String?,
        @Query("classAbbreviation") classAbbreviation: String?,
        @Query("classSection") classSection: String?,
        @Query("page") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): DirectoryFetchResults<Parent>

    /**
     * Staff take only a search term, with no grade or class filters.
     */
    @GET("directory/{schoolCode}/staff")
    suspend fun getStaff(
        @Path("schoolCode") schoolCode: String,
        @Query("search") searchTerm: String?,
        @Query("page") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): DirectoryFetchResults<Staff>

    /**
     * The school code is part of the path here, but it is a query in the parent and staff detail
     * calls below.
     */
    @GET("directory/{schoolCode}/students/{personId}")
    suspend fun fetchStudentDetails(
        @Path("schoolCode") schoolCode: String,
        @Path("personId") personId: Long?,
        @Query("familyId") familyId: Long?
    ): Student

    /**
     * Retrofit rejects a null path argument, so callers must pass a real personId.
     */
    @GET("directory/parents/{personId}")
    suspend fun fetchParentDetails(
        @Path("personId") personId: Long?,
        @Query("familyId") familyId: Long?,
        @Query("schoolCode") schoolCode: String
    ): Parent

    @GET("directory/staff/{personId}")
    suspend fun fetchStaffDetails(
        @Path("personId") personId: Long?,
        @Query("schoolCode") schoolCode: String
    ): Staff
}

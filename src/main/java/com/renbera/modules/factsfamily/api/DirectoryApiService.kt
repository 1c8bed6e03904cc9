/*
 * Wraps each directory API call in a cold Flow of Resource values that emits loading, then success
 * with the response. Any exception thrown inside a flow reaches its catch operator, which passes
 * it to handleError together with a fresh map naming the caller. handleError turns the exception
 * into one error Resource and, for most kinds, logs it. checkDirectoryTabAccess probes the three
 * list endpoints to decide which tabs to offer. getPrintUrl combines the user info with the
 * current app setup into an authorized print link.
 */
package com.renbera.modules.factsfamily.api

import android.content.SharedPreferences
import android.net.Uri
import com.renbera.general.LinkUtils
import com.renbera.general.api.FactsError
import com.renbera.general.api.Resource
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.log.LogUtils
import com.renbera.helpers.Retrofit.AuthInterceptor
import com.renbera.modules.factsfamily.api.model.directory.DirectoryFetchResults
import com.renbera.modules.factsfamily.api.model.directory.DirectoryFilterResponse
import com.renbera.modules.factsfamily.api.model.directory.Parent
import com.renbera.modules.factsfamily.api.model.directory.Staff
import com.renbera.modules.factsfamily.api.model.directory.Student
import com.renbera.modules.factsfamily.api.retrofit.DirectoryApi
import com.renbera.modules.factsfamily.directory.DirectoryTab
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import retrofit2.HttpException

// Use cases:
// (1) Handle exceptions to get an appropriate error code and message to return to the view
// (2) Make API call

class DirectoryApiService @Inject constructor(
    private val directoryApi: DirectoryApi,
    private val authApi: FFAuthApi,
    private val appSetupManager: AppSetupManager,
    sharedPreferences: SharedPreferences,
    authStateManager: AuthStateManager,
    authorizationService: AuthorizationService,
    authInterceptor: AuthInterceptor
) : FactsApiService(sharedPreferences, authStateManager, authorizationService, authInterceptor, directoryApi) {
    /**
     * Emits loading, then the filter response for the school. A failed call yields loading
     * followed by one error Resource instead of an exception.
     */
    fun getDirectoryFilters(schoolCode: String): Flow<Resource<DirectoryFilterResponse>> {
        return flow {
            emit(Resource.loading(null))

            val filter = directoryApi.getDirectoryFilters(schoolCode)

            emit(Resource.success(filter))
        }.catch { error ->
            val additionalData = hashMapOf<String, Any>(
                "caller" to "${this@DirectoryApiService.javaClass.simpleName}.getDirectoryFilters()"
            )
            // Passing this@catch, the downstream collector, makes the error arrive as an ordinary
            // emitted value, so the flow completes normally after it.
            handleError(additionalData, error, this@catch)
        }
    }

    /**
     * Each list endpoint is called only to test access; its page of results is discarded. Tabs are
     * added in the order Students, Parents, Staff. For example, if students fails with 700 and the
     * other two succeed, the result is [Parents, Staff]. If all three return 700, an empty list is
     * emitted.
     */
    fun checkDirectoryTabAccess(schoolCode: String): Flow<Resource<List<DirectoryTab>>> {
        return flow<Resource<List<DirectoryTab>>> {
            val tabList = arrayListOf<DirectoryTab>()
            emit(Resource.loading(null))
            // A tab is skipped on error code 700; any other HTTP error is rethrown
            try {
                // Only the first page of 15 rows is requested, with null search and filter
                // arguments, to keep the probe small.
                directoryApi.getStudents(schoolCode, null, null, null, null, 1, 15)
                tabList.add(DirectoryTab.Students)
            } catch (e: HttpException) {
                if (e.code() != 700) {
                    // A non-700 HTTP error ends the flow here, so the later probes are skipped and
                    // handleError emits that error's code instead of a tab list. Non-HTTP
                    // exceptions are not caught by these blocks and take the same path.
                    throw e
                }
            }
            try {
                directoryApi.getParents(schoolCode, null, null, null, null, 1, 15)
                tabList.add(DirectoryTab.Parents)
            } catch (e: HttpException) {
                if (e.code() != 700) {
                    throw e
                }
            }
            try {
                directoryApi.getStaff(schoolCode, null, 1, 15)
                tabList.add(DirectoryTab.Staff)
            } catch (e: HttpException) {
                if (e.code() != 700) {
                    throw e
                }
            }

            emit(Resource.success(tabList))
        }.catch { error ->
            val additionalData = hashMapOf<String, Any>(
                "caller" to "${this@DirectoryApiService.javaClass.simpleName}.checkDirectoryTabAccess()"
            )
            handleError(additionalData, error, this@catch)
        }
    }

    /**
     * Passes every argument straight through to getParents in the same order. currentPage and
     * pageSize have no defaults and must be given, though they may be null.
     */
    fun fetchParents(
        schoolCode: String,
        searchTerm: String? = null,
        gradeLevel: String? = null,
        classAbbreviation: String? = null,
        classSection: String? = null,
        currentPage: Int?,
        pageSize: Int?
    ): Flow<Resource<DirectoryFetchResults<Parent>>> {
        return flow {
            emit(Resource.loading(null))

            val parentsList = directoryApi.getParents(
                schoolCode,
                searchTerm,
                gradeLevel,
                classAbbreviation,
                classSection,
                currentPage,
                pageSize
            )

            emit(Resource.success(parentsList))
        }.catch { error ->
            val additionalData = hashMapOf<String, Any>(
                "caller" to "${this@DirectoryApiService.javaClass.simpleName}.fetchParents()"
            )
            handleError(additionalData, error, this@catch)
        }
    }

    /**
     * Same shape as fetchParents, but against the students endpoint.
     */
    fun fetchStudents(
        schoolCode: String,
        searchTerm: String? = null,
        gradeLevel: String? = null,
        classAbbreviation: String? = null,
        classSection: String? = null,
        currentPage: Int?,
        pageSize: Int?
    ): Flow<Resource<DirectoryFetchResults<Student>>> {
        return flow {

            emit(Resource.loading(null))

            val studentsList = directoryApi.getStudents(
                schoolCode,
                searchTerm,
                gradeLevel,
                classAbbreviation,
                classSection,
                currentPage,
                pageSize
            )

            emit(Resource.success(studentsList))
        }.catch { error ->
            val additionalData = hashMapOf<String, Any>(
                "caller" to "${this@DirectoryApiService.javaClass.simpleName}.fetchStudents()"
            )
            handleError(additionalData, error, this@catch)
        }
    }

    /**
     * Staff lists take only a search term and paging, with no grade or class filters.
     */
    fun fetchStaff(
        schoolCode: String,
        searchTerm: String? = null,
        currentPage: Int?,
        pageSize: Int?
    ): Flow<Resource<DirectoryFetchResults<Staff>>> {
        return flow {
            emit(Resource.loading(null))

            val staffList = directoryApi.getStaff(
                schoolCode,
                searchTerm,
                currentPage,
                pageSize
            )

            emit(Resource.success(staffList))
        }.catch { error ->
            val additionalData = hashMapOf<String, Any>(
                "caller" to "${this@DirectoryApiService.javaClass.simpleName}.fetchStaff()"
            )
            handleError(additionalData, error, this@catch)
        }
    }

    /**
     * The school code is the first argument here but the last in the parent and staff detail calls
     * below. Keep each call's order when editing.
     */
    fun fetchStudentDetails(schoolCode: String, personId: Long?, familyId: Long?): Flow<Resource<Student>> {
        return flow {
            emit(Resource.loading(null))

            val studentDetails = directoryApi.fetchStudentDetails(
                schoolCode,
                personId,
                familyId
            )

            emit(Resource.success(studentDetails))
        }.catch { error ->
            val additionalData = hashMapOf<String, Any>(
                "caller" to "${this@DirectoryApiService.javaClass.simpleName}.fetchStudentDetails()"
            )
            handleError(additionalData, error, this@catch)
        }
    }

    fun fetchParentDetails(schoolCode: String, personId: Long?, familyId: Long?): Flow<Resource<Parent>> {
        return flow {
            emit(Resource.loading(null))

            // Argument order for this endpoint is personId, familyId, schoolCode.
            val parentDetails = directoryApi.fetchParentDetails(
                personId,
                familyId,
                schoolCode
            )

            emit(Resource.success(parentDetails))
        }.catch { error ->
            val additionalData = hashMapOf<String, Any>(
                "caller" to "${this@DirectoryApiService.javaClass.simpleName}.fetchParentDetails()"
            )
            handleError(additionalData, error, this@catch)
        }
    }

    fun fetchStaffDetails(schoolCode: String, personId: Long?): Flow<Resource<Staff>> {
        return flow {
            emit(Resource.loading(null))

            // Argument order for this endpoint is personId, schoolCode. Staff details take no
            // family id.
            val staffDetails = directoryApi.fetchStaffDetails(
                personId,
                schoolCode
            )

            emit(Resource.success(staffDetails))
        }.catch { error ->
            val additionalData = hashMapOf<String, Any>(
                "caller" to "${this@DirectoryApiService.javaClass.simpleName}.fetchStaffDetails()"
            )
            handleError(additionalData, error, this@catch)
        }
    }

    /**
     * Builds the print page link for the current tab and filters, then adds the user's code
     * parameters to it. Only searchTerm is URI-encoded. The other three values are lowercased as
     * given. For example, tab "Students", search "Ann Lee", grade "K" and class "ABC" give
     * type=students&searchfor=Ann%20Lee&grade=k&classid=abc.
     */
    fun getPrintUrl(currentTab: String, searchTerm: String, gradeLevel: String, classId: String): Flow<Resource<String>> {
        return flow {
            emit(Resource.loading(null))

            // The user info call must finish before the URL is built, because its pwCode feeds the
            // authorization parameters.
            val userInfo = authApi.getUserInfo()
            val factsSISDistrictCode = appSetupManager.getCurrentAppSetup()?.configuration?.identifiers?.factsSISDistrictCode
            val printUrl =
                "https://$factsSISDistrictCode.client.renweb.com/pwr/school/directory-print.cfm?" +
                        "type=${currentTab.lowercase()}" +
                        "&searchfor=${Uri.encode(searchTerm)}" +
                        "&grade=${gradeLevel.lowercase()}" +
                        "&classid=${classId.lowercase()}"
            // Falls back to an empty code when the user info is null.
            val authorizedUrl = LinkUtils.urlWithCodeParameters(
                printUrl,
                userInfo?.pwCode ?: "",
                null,
                true
            )

            emit(Resource.success(authorizedUrl))
        }.catch { error ->
            val additionalData = hashMapOf<String, Any>(
                "caller" to "${this@DirectoryApiService.javaClass.simpleName}.fetchUserInfo()"
            )
            // Failures here are logged under the caller label fetchUserInfo(), not getPrintUrl().
            handleError(additionalData, error, this@catch)
        }
    }

    /**
     * Maps an exception to exactly one error Resource. An HTTP error gives its status code as the
     * code and the parsed error body's message. An auth refresh failure gives a fixed message and
     * is not logged. Anything else gives an empty code with the exception's message and is logged
     * as "Other". In the logged cases, the emit happens before the log.
     */
    private suspend fun <T> handleError(
        additionalData: HashMap<String, Any>,
        error: Throwable,
        collector: FlowCollector<Resource<T>>
    ) {
        when (error) {
            is HttpException -> {
                // response() can be null. In that case no error body is parsed and the emitted
                // message is null.
                val errorResponse = error.response()?.let { createErrorResponseObject(it.errorBody()) }

                collector.emit(
                    Resource.error(
                        error.code().toString(),
                        null,
                        errorResponse?.message
                    )
                )

                logHttpException(error, errorResponse, additionalData)

            }

            is AuthorizationException -> {
                // This exception type comes from the AppAuth token refresh path. Only a message is
                // emitted, with no code argument and no log entry.
                collector.emit(Resource.error("Token Refresh failed", null))
            }

            else -> {
                // Writes into the caller's map, so the log entry carries both the caller and the
                // error type.
                additionalData["error_type"] = "Other"
                collector.emit(
                    Resource.error(
                        "",
                        null,
                        error.message
                    )
                )
                LogUtils.log(error.message.orEmpty(), additionalData)
            }
        }
    }

    /**
     * Adds the error type, status code and parsed message to the caller's map, then logs it. For
     * example, a 404 whose body has no parsed message is logged with error_code 404 and
     * error_message "No message provided".
     */
    private fun logHttpException(
        error: HttpException,
        errorResponse: FactsError?,
        additionalData: HashMap<String, Any>
    ) {
        additionalData["error_type"] = "HttpException"
        additionalData["error_code"] = error.code()
        additionalData["error_message"] = errorResponse?.message ?: "No message provided"
        // Retrofit's message() is the HTTP status text. It is logged as the entry's message, with
        // an empty string used if it is null.
        LogUtils.log(error.message() ?: "", additionalData)
    }
}

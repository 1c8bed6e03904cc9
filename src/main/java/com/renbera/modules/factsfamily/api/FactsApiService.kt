/*
 * Fetches schools and students from a Retrofit API behind an OAuth token refresh, and reports
 * progress as a flow of Resource values. Access and id tokens are cached both in fields and in
 * SharedPreferences. refreshTokenIfNeeded turns AppAuth's callback into a suspending call, stores
 * any fresh tokens and hands the stored access token to the shared interceptor before the request
 * runs. getSchoolsAndStudents emits loading, refreshes, calls the API and maps each failure to an
 * error resource.
 */
package com.renbera.modules.factsfamily.api

import android.content.SharedPreferences

import com.renbera.general.api.FactsError
import com.renbera.general.api.Resource
import com.renbera.general.log.LogUtils
import com.renbera.helpers.Retrofit.AuthInterceptor
import com.renbera.modules.factsfamily.api.model.SchoolsResult
import com.renbera.modules.factsfamily.api.retrofit.FactsApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.HashMap

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService

import okhttp3.ResponseBody

import retrofit2.HttpException

open class FactsApiService @Inject constructor(  protected var sharedPrefs: SharedPreferences,
                                          protected var authStateManager: AuthStateManager?,
                                          protected var authService: AuthorizationService?,
                                          private val tokenInterceptor: AuthInterceptor,
                                          private val factsApi: FactsApi) {

    enum class FeatureName {
        DEFAULT,
        ATTENDANCE,
        HOMEWORK,
        LESSON_PLANS,
        SCHEDULES,
        REPORT_CARDS,
        BEHAVIOR,
        SERVICE_HOURS,
        MEDICAL,
        CALENDAR,
        GRADES,
        DIRECTORY,
        CLASSES,
        TRANSCRIPTS,
        LUNCH
    }

    companion object {
        private const val TAG = "FactsApiService"
    }

    /**
     * Read once at construction; in this class only accessToken and tokenId change afterwards,
     * through updateToken.
     */
    private var tokenId: String? = sharedPrefs.getString("tokenId", "")
    protected var accessToken: String? = sharedPrefs.getString("accessToken", "")
    private var loginTime: String? = sharedPrefs.getString("loginTime", "")
    protected var districtCode: String? = sharedPrefs.getString("districtCode", "")
    private var loginType: String? = sharedPrefs.getString("loginType", "")

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so a
     * read right after this sees the new token.
     */
    protected fun updateToken(newAccessToken: String?, newTokenId: String?) {
        accessToken = newAccessToken
        tokenId = newTokenId
        sharedPrefs.edit()?.putString("accessToken", accessToken)?.putString("tokenId", newTokenId)?.apply()
    }

    /**
     * Removes only the persisted token keys; the in-memory fields keep their values. The auth
     * state is replaced with an empty one and the authorization service is disposed.
     */
    protected fun clearToken() {
        sharedPrefs.edit()?.remove("tokenId")?.remove("accessToken")?.apply()
        authStateManager?.replace(AuthState())
        authService?.dispose()
    }

    /**
     * Returns the stored access token unchanged, or an empty string when none is stored.
     */
    protected fun base64AuthString(): String? {
        return sharedPrefs.getString("accessToken", "")
    }

    /**
     * Any exception while parsing yields null, so callers fall back to an error without a message.
     */
    protected fun createErrorResponseObject(errorBody: ResponseBody?): FactsError? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<FactsError>() {}.type
            gson.fromJson<FactsError?>(errorBody?.charStream(), type)
        } catch (exception: Throwable) {
            null
        }
    }

    /**
     * Returns at once, with no refresh and the interceptor token unchanged, when either auth
     * dependency is missing.
     */
    suspend fun refreshTokenIfNeeded() {
        authStateManager ?: return
        authService ?: return

        return suspendCoroutine<Unit> { cont ->
            authStateManager!!.current.performActionWithFreshTokens(authService!!) { accessToken, tokenId, ex ->
                when {
                    // The exception is resumed into the caller, so getSchoolsAndStudents reaches
                    // its AuthorizationException branch after tokens are already cleared.
                    ex != null -> {
                        val params = HashMap<String, Any?>()
                        params["exception"] = ex
                        LogUtils.log("Error in refreshTokenIfNeeded(): ${ex.localizedMessage}", params)
                        clearToken()
                        cont.resumeWithException(ex)
                    }

                    else -> {
                        // A refresh without an id token keeps the stored one. Without an access
                        // token, the interceptor gets whatever access token was already stored.
                        if (accessToken != null) {
                            updateToken(accessToken, tokenId ?: this.tokenId)
                        }
                        // The token is read back from preferences, so the interceptor still gets
                        // the previously stored token when the callback gave none.
                        tokenInterceptor.token = base64AuthString()
                        cont.resume(Unit)
                    }
                }
            }
        }
    }

    fun getSchoolsAndStudents(featureName: FeatureName): Flow<Resource<SchoolsResult>> {
        return flow {
            // Loading is emitted before the refresh, so collectors see it even when the refresh
            // fails.
            emit(Resource.loading(null))
            refreshTokenIfNeeded()
            // The API identifies the feature by its ordinal
            val response = factsApi.getSchoolsAndStudents(featureName.ordinal)
            emit(Resource.success(response))
        }
            .catch { e ->
                val params = HashMap<String, Any?>()
                params["caller"] = this@FactsApiService::class.java.simpleName + ".getSchoolsAndStudents()"

                when (e) {
                    is HttpException -> {
                        val errorResponse = e.response()?.let { createErrorResponseObject(it.errorBody()) }
                        // For example, a 401 response becomes an error with code "401" and the
                        // message from the parsed body, or a null message if the body does not
                        // parse.
                        emit(Resource.error(e.code().toString(), null, errorResponse?.message))

                        params["error_type"] = "HttpException"
                        params["error_code"] = e.code()
                        params["error_message"] = errorResponse?.message ?: "No message provided"

                        LogUtils.log(e.message() ?: "", params)
                    }

                    is AuthorizationException -> {
                        // Not logged here, since refreshTokenIfNeeded already logged the failure.
                        emit(Resource.error("Token Refresh failed", null))
                    }

                    else -> {
                        params["error_type"] = "Other"
                        // An empty code keeps these errors apart from HTTP ones, which always
                        // carry a numeric code.
                        emit(Resource.error("", null, e.message))

                        LogUtils.log(e.message ?: "", params)
                    }
                }
            }
    }

}

package com.renbera.di.modules

import android.content.Context
import com.renbera.general.api.AppApi
import com.renbera.helpers.Retrofit.AuthInterceptor
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.factsfamily.api.model.directory.FamilyMember
import com.renbera.modules.factsfamily.api.model.directory.Parent
import com.renbera.modules.factsfamily.api.model.directory.Student
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.annotations.Expose
import dagger.Module
import dagger.Provides
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Singleton
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's clients. Every base URL comes from the server setting of SharedPrefsHelper: the
 * backend at its root, the Facts API under facts/ and the Facts sign-in server under facts-auth/.
 */
@Module
class NetworkModule {
    /**
     * A family member in a response is a Student when it has a grade level, a Parent otherwise. A
     * field marked @Expose(serialize = false), such as the end user's firebase_token, is read but
     * never sent.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .addSerializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(field: FieldAttributes) = field.getAnnotation(Expose::class.java)?.serialize == false
            override fun shouldSkipClass(clazz: Class<*>) = false
        })
        .registerTypeAdapter(FamilyMember::class.java, JsonDeserializer { json, _, context ->
            context.deserialize<FamilyMember>(json, if (json.asJsonObject.has("gradeLevel")) Student::class.java else Parent::class.java)
        })
        .create()

    @Provides
    @Singleton
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(authInterceptor).build()

    @Provides
    fun factsURL(sharedPrefsHelper: SharedPrefsHelper): String = sharedPrefsHelper.serverUrl + "facts/"

    @Provides
    fun factsAuthURL(sharedPrefsHelper: SharedPrefsHelper): String = sharedPrefsHelper.serverUrl + "facts-auth/"

    @Provides
    @Singleton
    fun provideFactsRetrofit(gson: Gson, okHttpClient: OkHttpClient, factsURL: String): Retrofit = buildRetrofit(gson, okHttpClient, factsURL)

    @Provides
    @Singleton
    fun provideFactsAuthRetrofit(gson: Gson, okHttpClient: OkHttpClient, factsAuthURL: String): Retrofit =
        buildRetrofit(gson, okHttpClient, factsAuthURL)

    /**
     * The backend gets no Facts token, so it has a client of its own.
     */
    @Provides
    @Singleton
    fun provideAppApi(gson: Gson, sharedPrefsHelper: SharedPrefsHelper): AppApi =
        buildRetrofit(gson, OkHttpClient(), sharedPrefsHelper.serverUrl).create(AppApi::class.java)

    /**
     * The Facts sign-in client. It connects with the scheme of the server setting, http included.
     */
    @Provides
    @Singleton
    fun provideAuthorizationService(context: Context): AuthorizationService = AuthorizationService(
        context,
        AppAuthConfiguration.Builder().setConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection }.build()
    )

    private fun buildRetrofit(gson: Gson, okHttpClient: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}

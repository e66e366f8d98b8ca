/*
 * Builds Retrofit instances that all share one OkHttp client, which is created on the first
 * getRetrofit call and kept afterwards. JSON is converted by a Moshi set up for Kotlin classes,
 * RFC 3339 Date and Joda DateTime, and Rx calls run on the io scheduler. It also exposes three
 * interceptors: one adds a bearer token while the session is logged in, one adds user-agent, app
 * version and platform headers, and one turns bodiless 204 and 205 responses into 200 responses
 * with an empty body.
 */
package io.ralsavio.job.data.datasource.network.retrofit

import android.os.Build

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import io.reactivex.rxjava3.schedulers.Schedulers
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.network.adapter.DateTimeAdapter
import io.ralsavio.job.data.datasource.network.retrofit.model.UserAgentModel
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.util.debug.OkHttpClientHelper

import java.net.HttpURLConnection
import java.util.Date

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.joda.time.DateTime

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

object RetrofitFactory {

    private const val HEADER_NAME_USER_AGENT = "User-Agent"
    private const val HEADER_VALUE_USER_AGENT = "Android "

    private const val DEVICE_NAME = "Device:"
    private const val ANDROID_VERSION = "Android version:"

    private const val HEADER_X_APP_VERSION_NAME = "X-App-Version"
    private const val HEADER_X_APP_VERSION_VALUE = "33100"
    private const val HEADER_X_APP_PLATFORM_NAME = "X-App-Platform"
    private const val HEADER_X_APP_PLATFORM_VALUE = "android"

    const val HEADER_NAME_AUTHORIZATION = "Authorization"
    const val HEADER_VALUE_AUTHORIZATION = "Bearer "
    /**
     * Cached client, null until the private getOkHttpClient() first fills it; later calls reuse
     * it.
     */
    private var mOkHttpClient: OkHttpClient? = null
    /**
     * 10 × 1024 × 1024 bytes.
     */
    const val CACHE_SIZE = 10485760L // 10mo

    /**
     * Evaluated once when the object initializes, so the Build release and model are read a single
     * time.
     */
    private val mUserAgentModel = UserAgentModel(
        nameOfPackage = "io.ralsavio.job",
        typeOfBuild = "release",
        versionOfApplication = "3.31.0",
        androidVersion = "$ANDROID_VERSION " + Build.VERSION.RELEASE,
        deviceModel = "$DEVICE_NAME " + Build.MODEL
    )

    val authHeaderInterceptor: Interceptor = Interceptor { chain ->
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
        // Checked and read on every request, so a login, logout or new token applies to the next
        // call without rebuilding the client.
        if (StudentSession.isLogged()) {
            requestBuilder.addHeader(
                HEADER_NAME_AUTHORIZATION,
                HEADER_VALUE_AUTHORIZATION + StudentSession.getCurrentToken()
            )
        }

        val request = requestBuilder.method(original.method, original.body).build()
        chain.proceed(request)
    }

    /**
     * The User-Agent string is rebuilt on every request, e.g. "Android io.ralsavio.job - release
     * - 3.31.0 - Android version: 14 - Device: <model> ". addHeader appends, so a header of the
     * same name already on the request is kept alongside.
     */
    val extraHeaderInterceptor: Interceptor = Interceptor { chain ->
        val userAgent: String =
            mUserAgentModel.nameOfPackage + " - " + mUserAgentModel.typeOfBuild + " - " + mUserAgentModel.versionOfApplication + " - " + mUserAgentModel.androidVersion + " - " + mUserAgentModel.deviceModel + " "

        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
            .addHeader(HEADER_NAME_USER_AGENT, HEADER_VALUE_USER_AGENT + userAgent)
            .addHeader(HEADER_X_APP_VERSION_NAME, HEADER_X_APP_VERSION_VALUE)
            .addHeader(HEADER_X_APP_PLATFORM_NAME, HEADER_X_APP_PLATFORM_VALUE)

        val request = requestBuilder.method(original.method, original.body).build()
        chain.proceed(request)
    }


    /**
     * A Retrofit interceptor that ensures that the response from some specific response codes will contain an empty body.
     */
    val emptyBodyInterceptor: Interceptor = object : Interceptor {

        private val noContentHttpStatusCodes = arrayOf(HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_RESET)

        override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(chain.request())
            // Retrofit hands back a null body for 204 and 205 without calling the converter;
            // reporting 200 with an empty body sends the response through the converter instead.
            // Example: a 204 with Content-Length 0 leaves here as a 200 carrying an empty
            // text/plain body.
            if (response.isSuccessful && noContentHttpStatusCodes.contains(response.code)) {
                val body = response.body
                // A missing body, an unknown length (-1) or zero counts as empty; a 204 or 205
                // that declares content is passed on unchanged.
                if ((body?.contentLength() ?: -1L) <= 0L) {
                    Timber.d("Rewriting response to contain an empty body.")
                    val newBody = "".toResponseBody("text/plain".toMediaType())
                    response = response.newBuilder()
                        .code(HttpURLConnection.HTTP_OK)
                        .body(newBody)
                        .build()
                }
            }
            return response
        }
    }

    /**
     * Shared by every Retrofit from getRetrofit; Date values use RFC 3339 strings and Joda
     * DateTime values go through DateTimeAdapter.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(DateTime::class.java, DateTimeAdapter())
        .build()


    /**
     * The call with no arguments resolves to this private overload, since Kotlin prefers it over
     * the public one whose parameters all have defaults.
     */
    private fun getOkHttpClient(): OkHttpClient {
        if (mOkHttpClient == null) {
            var context: android.content.Context? = null
            // If reading the application instance throws, the context stays null and the client is
            // built without it.
            try {
                context = StudentApplication.instance.applicationContext
            } catch (ignored: RuntimeException) {
            }
            mOkHttpClient = getOkHttpClient(context)
        }
        return mOkHttpClient as OkHttpClient
    }


    /**
     * Returns a new Retrofit on each call but the same OkHttp client; Retrofit requires baseUrl to
     * end with '/'.
     */
    fun getRetrofit(
        baseUrl: String
    ): Retrofit {
        Timber.d(
            "getRetrofit"
        )
        return Retrofit.Builder()
            .client(
                getOkHttpClient()
            )
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    /**
     * Delegates straight to the helper and neither reads nor fills the cached client.
     */
    fun getOkHttpClient(
        context: android.content.Context? = null,
        forTest: Boolean = false
    ): OkHttpClient? {
        return OkHttpClientHelper.getOkHttpClient(context, forTest)
    }

}

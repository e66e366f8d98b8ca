/*
 * Builds the OkHttp client for network calls, with a 10 MiB disk cache, connect, read and write
 * timeouts from NetworkConstant, and three RetrofitFactory interceptors. Each call creates a new
 * cache and client.
 */
package io.ralsavio.job.util.debug

import android.content.Context
import io.ralsavio.job.data.datasource.network.NetworkConstant
import io.ralsavio.job.data.datasource.network.retrofit.RetrofitFactory
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

internal object OkHttpClientHelper {
    /**
     * GetOkHttpClient
     *
     * @param context
     * @param forTest
     */
    fun getOkHttpClient(context: Context?, forTest: Boolean): OkHttpClient {
        // 10 * 1024 * 1024 = 10,485,760 bytes, made a Long for the Cache size limit.
        val cacheSize = 10 * 1024 * 1024 // 10 MiB
        // The cache lives in the app's cache directory.
        val cache = Cache(File(context?.cacheDir, "okhttp.cache"), cacheSize.toLong())
        // add interceptors
        val builder = OkHttpClient().newBuilder()
            .cache(cache)
            .connectTimeout(NetworkConstant.DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(NetworkConstant.DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(NetworkConstant.DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(RetrofitFactory.authHeaderInterceptor)
            .addInterceptor(RetrofitFactory.extraHeaderInterceptor)
            .addInterceptor(RetrofitFactory.emptyBodyInterceptor)

        // Interceptors run in the order added: auth header first, then extra headers, then
        // empty-body handling.
        return builder.build()
    }
}

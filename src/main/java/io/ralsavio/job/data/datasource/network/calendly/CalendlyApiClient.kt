/*
 * Lazily builds one shared Retrofit for Calendly calls, using a default OkHttp client and the
 * Moshi instance from RetrofitFactory.
 */
package io.ralsavio.job.data.datasource.network.calendly

import io.reactivex.rxjava3.schedulers.Schedulers
import io.ralsavio.job.data.datasource.network.retrofit.RetrofitFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object CalendlyApiClient {

    /**
     * A JVM system property can override the base URL; otherwise the public site is used.
     */
    private val BASE_URL = System.getProperty("io.ralsavio.job.calendlyUrl", "https://calendly.com")

    internal val httpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * Calls made through this instance subscribe on the io scheduler by default.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(RetrofitFactory.moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }
}

/*
 * Creates typed API proxies: the RalsaVio API from a Retrofit built for the given base URL, and
 * the Calendly API from the Retrofit held by CalendlyApiClient.
 */
package io.ralsavio.job.data.datasource.network.retrofit

import io.ralsavio.job.data.datasource.network.calendly.CalendlyApi
import io.ralsavio.job.data.datasource.network.calendly.CalendlyApiClient
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi

object ApiFactory {

    fun getRalsaVioApi(
        url: String
    ): RalsaVioApi {

        return RetrofitFactory.getRetrofit(url)
            .create(RalsaVioApi::class.java)
    }

    fun getCalendlyApi(): CalendlyApi {
        return CalendlyApiClient.retrofit.create(CalendlyApi::class.java)

    }

}

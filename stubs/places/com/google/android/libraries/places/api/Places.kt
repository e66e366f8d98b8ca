// Stand-in for the Places SDK (com.google.android.libraries.places, needs Google's server): only what the app calls.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * Predictions and place details come from the app's backend (`places/autocomplete`, `places/{id}`)
 * at the system property io.ralsavio.job.apiUrl.
 */
object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return PlacesClient()
    }
}

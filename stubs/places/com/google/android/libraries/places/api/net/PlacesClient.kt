// Stand-in for the Places SDK (com.google.android.libraries.places, needs Google's server): only what the app calls.
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Asks the backend for predictions (`GET places/autocomplete?input=`) and place details
 * (`GET places/{id}`) on a background thread; the tasks complete with the answer, or fail with an
 * ApiException (NETWORK_ERROR when the server can't be reached, the HTTP status otherwise).
 * Only the requested place fields are filled in, as the SDK does.
 */
class PlacesClient internal constructor() {

    companion object {
        private val EXECUTOR = Executors.newCachedThreadPool { r -> Thread(r, "places").apply { isDaemon = true } }

        private fun baseUrl() = System.getProperty("io.ralsavio.job.apiUrl", "https://api.sample-jobs.example/")
    }

    /**
     * Only the request's query reaches the backend; the SDK also applies a request's type filter,
     * location bias and session token.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        call("places/autocomplete?input=" + URLEncoder.encode(request.query ?: "", "UTF-8")) { body ->
            val list = JSONArray(body)
            FindAutocompletePredictionsResponse((0 until list.length()).map { i ->
                val o = list.getJSONObject(i)
                AutocompletePrediction(
                    o.getString("place_id"),
                    o.optString("primary_text"),
                    o.optString("secondary_text"),
                    o.optString("full_text")
                )
            })
        }

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        call("places/" + URLEncoder.encode(request.placeId, "UTF-8")) { body ->
            val o = JSONObject(body)
            val fields = request.placeFields
            val components = o.optJSONArray("address_components") ?: JSONArray()
            // A requested field missing from the answer becomes an empty name or address, or NaN
            // coordinates, where the SDK returns null.
            FetchPlaceResponse(
                Place(
                    id = o.optString("id").takeIf { Place.Field.ID in fields },
                    name = o.optString("name").takeIf { Place.Field.NAME in fields },
                    address = o.optString("address").takeIf { Place.Field.ADDRESS in fields },
                    latLng = LatLng(o.optDouble("lat"), o.optDouble("lng")).takeIf { Place.Field.LAT_LNG in fields },
                    addressComponents = AddressComponents((0 until components.length()).map { i ->
                        val c = components.getJSONObject(i)
                        val types = c.optJSONArray("types") ?: JSONArray()
                        AddressComponent(
                            c.getString("name"),
                            c.optString("short_name").ifEmpty { null },
                            (0 until types.length()).map { types.getString(it) }
                        )
                    }).takeIf { Place.Field.ADDRESS_COMPONENTS in fields }
                )
            )
        }

    private fun <T : Any> call(path: String, parse: (String) -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        EXECUTOR.execute {
            try {
                val connection = URL(baseUrl() + path).openConnection() as HttpURLConnection
                try {
                    val status = connection.responseCode
                    if (status != 200) {
                        // The HTTP status is used as the status code, so a 404 fails with code
                        // 404; the SDK reports its own Places status codes instead.
                        source.setException(ApiException(Status(status, "HTTP $status for $path")))
                    } else {
                        source.setResult(parse(connection.inputStream.bufferedReader().use { it.readText() }))
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                source.setException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, e.toString())))
            } catch (e: Exception) {
                source.setException(ApiException(Status(CommonStatusCodes.INTERNAL_ERROR, e.toString())))
            }
        }
        return source.task
    }
}

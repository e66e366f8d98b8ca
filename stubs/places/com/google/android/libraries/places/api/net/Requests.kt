// Stand-in for the Places SDK (com.google.android.libraries.places, needs Google's server): only what the app calls.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter

class FetchPlaceRequest private constructor(
    val placeId: String,
    val placeFields: List<Place.Field>,
    val sessionToken: AutocompleteSessionToken?,
) {
    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)

        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = builder(placeId, placeFields).build()
    }

    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        private var sessionToken: AutocompleteSessionToken? = null
        fun setSessionToken(sessionToken: AutocompleteSessionToken?) = apply { this.sessionToken = sessionToken }
        fun build() = FetchPlaceRequest(placeId, placeFields, sessionToken)
    }
}

class FetchPlaceResponse(val place: Place)

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val countries: List<String>,
    val typeFilter: TypeFilter?,
    val sessionToken: AutocompleteSessionToken?,
) {
    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun newInstance(query: String) = builder().setQuery(query).build()
    }

    /**
     * Only query, countries, type filter and session token can be set here; the Places SDK builder
     * also takes a location bias, a location restriction, an origin and a cancellation token.
     */
    class Builder {
        private var query: String? = null
        private var countries: List<String> = emptyList()
        private var typeFilter: TypeFilter? = null
        private var sessionToken: AutocompleteSessionToken? = null
        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountries(countries: List<String>) = apply { this.countries = countries }
        fun setCountries(vararg countries: String) = apply { this.countries = countries.toList() }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }
        fun setSessionToken(sessionToken: AutocompleteSessionToken?) = apply { this.sessionToken = sessionToken }
        fun build() = FindAutocompletePredictionsRequest(query, countries, typeFilter, sessionToken)
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

// Stand-in for the Places SDK (com.google.android.libraries.places, needs Google's server): only what the app calls.
package com.google.android.libraries.places.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.R
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

/**
 * A search field (id places_autocomplete_search_input) over the list of predictions (id
 * places_autocomplete_prediction_list) for what is typed. Choosing a prediction fetches the place
 * with the fields set by setPlaceFields and hands it to the PlaceSelectionListener; a failed
 * lookup goes to its onError.
 */
class AutocompleteSupportFragment : Fragment() {

    private var placeFields: List<Place.Field> = emptyList()
    private var countries: List<String> = emptyList()
    private var listener: PlaceSelectionListener? = null
    private var hint: CharSequence? = null
    private var sessionToken = AutocompleteSessionToken.newInstance()
    private var predictions: List<AutocompletePrediction> = emptyList()
    private var input: EditText? = null
    private var list: ListView? = null
    private var showingChoice = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val searchInput = EditText(context).apply {
            id = R.id.places_autocomplete_search_input
            isSingleLine = true
            hint = this@AutocompleteSupportFragment.hint
            // A tap only focuses this field for typing, and the predictions appear in the list
            // below it inside this fragment; the Places SDK fragment instead opens its own
            // autocomplete screen, full-screen or overlay, when the field is tapped.
            setOnClickListener { requestFocus() }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!showingChoice) search(s?.toString().orEmpty())
                }
            })
        }
        val predictionList = ListView(context).apply {
            id = R.id.places_autocomplete_prediction_list
            setOnItemClickListener { _, _, position, _ -> select(predictions[position]) }
        }
        input = searchInput
        list = predictionList
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchInput, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(predictionList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDestroyView() {
        input = null
        list = null
        super.onDestroyView()
    }

    fun setPlaceFields(placeFields: List<Place.Field>) {
        this.placeFields = placeFields
    }

    fun setCountries(vararg countries: String) {
        this.countries = countries.toList()
    }

    fun setCountries(countries: List<String>) {
        this.countries = countries
    }

    fun setHint(hint: CharSequence?) {
        this.hint = hint
        input?.hint = hint
    }

    fun setText(text: CharSequence?) {
        input?.setText(text)
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener?) {
        this.listener = listener
    }

    /** The predictions shown for the last text typed. */
    fun getPredictions(): List<AutocompletePrediction> = predictions

    private fun search(query: String) {
        if (query.isBlank()) {
            showPredictions(emptyList())
            return
        }
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setCountries(countries)
            .setSessionToken(sessionToken)
            .build()
        Places.createClient(requireContext()).findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                // An answer for text that has changed since is dropped.
                if (input?.text?.toString() == query) showPredictions(response.autocompletePredictions)
            }
            .addOnFailureListener { reportError(it) }
    }

    private fun showPredictions(predictions: List<AutocompletePrediction>) {
        this.predictions = predictions
        val context = context ?: return
        list?.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, predictions.map { it.getFullText(null).toString() })
    }

    private fun select(prediction: AutocompletePrediction) {
        Places.createClient(requireContext())
            .fetchPlace(FetchPlaceRequest.builder(prediction.placeId, placeFields).setSessionToken(sessionToken).build())
            .addOnSuccessListener { response ->
                sessionToken = AutocompleteSessionToken.newInstance()
                showingChoice = true
                input?.setText(response.place.address ?: prediction.getFullText(null).toString())
                showingChoice = false
                showPredictions(emptyList())
                listener?.onPlaceSelected(response.place)
            }
            .addOnFailureListener { reportError(it) }
    }

    private fun reportError(error: Exception) {
        listener?.onError((error as? ApiException)?.status ?: Status(CommonStatusCodes.ERROR, error.toString()))
    }
}

package io.ralsavio.job.ui.signup.address.main.view

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ProgressBar
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.ralsavio.job.databinding.ItemSearchAddressBinding
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Address suggestions for the signup address field. Each typed text is sent to Places on the
 * filter's background thread; the progress bar the fragment shows on every edit is hidden again
 * once the answer is published. getItem returns the AutocompletePrediction the fragment fetches.
 */
class PlaceAutocompleteAdapter(
    private val progressBar: ProgressBar,
    private val activity: Context,
) : BaseAdapter(), Filterable {

    companion object {
        private const val PREDICTIONS_TIMEOUT_S = 60L
    }

    private val mPlacesClient: PlacesClient by lazy { Places.createClient(activity) }
    private val mStyleBold = StyleSpan(Typeface.BOLD)
    private var mPredictions: List<AutocompletePrediction> = emptyList()

    override fun getCount(): Int = mPredictions.size

    override fun getItem(position: Int): AutocompletePrediction = mPredictions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ItemSearchAddressBinding.bind(it) }
            ?: ItemSearchAddressBinding.inflate(LayoutInflater.from(activity), parent, false)
        val prediction = getItem(position)
        binding.itemSearchAddressText1.text = prediction.getPrimaryText(mStyleBold)
        binding.itemSearchAddressText2.text = prediction.getSecondaryText(mStyleBold)
        return binding.root
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // An empty field asks nothing and clears the suggestions.
            val predictions = constraint?.takeIf { it.isNotEmpty() }?.let { getPredictions(it.toString()) } ?: emptyList()
            return FilterResults().apply {
                values = predictions
                count = predictions.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            progressBar.visibility = View.GONE
            mPredictions = (results?.values as? List<AutocompletePrediction>) ?: emptyList()
            if (mPredictions.isNotEmpty()) notifyDataSetChanged() else notifyDataSetInvalidated()
        }

        // A picked suggestion writes its full address into the field.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? AutocompletePrediction)?.getFullText(null) ?: super.convertResultToString(resultValue)
    }

    /**
     * Runs on the filter's thread and waits for the answer; a failure gives no suggestion.
     */
    private fun getPredictions(query: String): List<AutocompletePrediction> {
        Timber.d("getPredictions - query: $query")
        val request = FindAutocompletePredictionsRequest.builder().setQuery(query).build()
        val answered = CountDownLatch(1)
        // The task completes on the client's own thread, which releases the wait here.
        val task = mPlacesClient.findAutocompletePredictions(request)
            .addOnCompleteListener({ it.run() }) { answered.countDown() }
        if (!answered.await(PREDICTIONS_TIMEOUT_S, TimeUnit.SECONDS) || !task.isSuccessful) {
            Timber.e("getPredictions - error: ${task.exception}")
            return emptyList()
        }
        return task.result.autocompletePredictions
    }
}

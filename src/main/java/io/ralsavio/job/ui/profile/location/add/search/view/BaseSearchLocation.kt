/*
 * Sets up an address search bar on top of the Places autocomplete widget and passes a chosen place
 * to the subclass through navigateTo, split into street, zip code, city, country and country code.
 * init sets up the Places SDK from the manifest key, but only if it is not already set up. A
 * subclass then calls initSearchBar with its embedded AutocompleteSupportFragment. That call
 * limits results to five countries, registers the selection listener and stores the fragment. A
 * coroutine then waits for that child fragment to be created and clicks its input, so the search
 * opens without a tap. Places errors are logged and sent to Sentry as warnings, and the user does
 * not see them.
 */
package io.ralsavio.job.ui.profile.location.add.search.view

import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.ApplicationUtils.getMetaDataValue
import io.ralsavio.job.utils.extension.getCity
import io.ralsavio.job.utils.extension.getCountry
import io.ralsavio.job.utils.extension.getCountryCode
import io.ralsavio.job.utils.extension.getStreet
import io.ralsavio.job.utils.extension.getZipCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseSearchLocation(
    private val fragment: String
) : BaseFragment<BaseView, BasePresenter<BaseView>>(fragment) {

    /**
     * Set only in initSearchBar; openAutocompleteFragment reads it, so it runs only after
     * initSearchBar has assigned it.
     */
    private lateinit var mAutocompleteFragment : AutocompleteSupportFragment

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        // If the context is null or the API key meta-data is missing, Places is not set up here at
        // all.
        if (!Places.isInitialized()) {
            mParentActivity.applicationContext?.let { context ->
                context.getMetaDataValue("com.google.android.geo.API_KEY")?.let { apiKey ->
                    Places.initialize(mParentActivity.applicationContext, apiKey)
                }
            }
        }
    }

    protected fun initSearchBar(autocompleteSupportFragment: AutocompleteSupportFragment) {
        Timber.d("initSearchBar")
        // Only address data is requested, and the listener reads nothing else: place.address and
        // the values from the extension getters.
        autocompleteSupportFragment.setPlaceFields(
            listOf(Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS)
        )

        // Suggestions are limited to these five country codes.
        autocompleteSupportFragment.setCountries("FR", "BE", "CH", "LU", "MC")

        autocompleteSupportFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {

            override fun onPlaceSelected(place: Place) {
                Timber.d("Place selected : ${place.address}")
                // The full address comes first, then the extracted parts, in the same order
                // navigateTo declares its parameters.
                navigateTo(place.address,
                    place.getStreet(),
                    place.getZipCode(),
                    place.getCity(),
                    place.getCountry(),
                    place.getCountryCode()
                )
            }

            override fun onError(status: Status) {
                Timber.e("Place status error : $status")
                Sentry.captureMessage("Place status error : $status", SentryLevel.WARNING)
            }
        })

        mAutocompleteFragment = autocompleteSupportFragment
        // The fragment's lifecycleScope cancels this coroutine if the fragment is destroyed before
        // the child is created.
        lifecycleScope.launch(Dispatchers.Main) {
            openAutocompleteFragment()
        }
    }

    // Opens the search input once the autocomplete fragment has been created
    private suspend fun openAutocompleteFragment() {
        Timber.d("openAutocompleteFragment")
        // withCreated suspends until the child lifecycle is at least CREATED; its view can still
        // be null then, and in that case the safe calls skip the click.
        mAutocompleteFragment.lifecycle.withCreated {
            val editText = mAutocompleteFragment.view?.findViewById<EditText>(
                com.google.android.libraries.places.R.id.places_autocomplete_search_input
            )
            editText?.performClick()
        }
    }

    protected abstract fun navigateTo(fullAddress: String?,
                            address: String?,
                            zipCode: String?,
                            city: String?,
                            country: String?,
                            countryCode: String?)
}

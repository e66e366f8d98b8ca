/*
 * Lets the user pick an address from Places autocomplete suggestions, then fetches that place's
 * address details, stores them in the signup session data and moves on to the address confirmation
 * screen. init sets up the Places SDK with a key read from the app's manifest metadata, and
 * onViewCreated wires the back handling, the header, the search field and the back button. Both a
 * tapped suggestion and a search, done or enter key action lead to showNextPage, which runs the
 * fetch through mPlaceClient. Focus on the search field drives a MotionLayout transition, and that
 * transition's listener swaps the field's icon between a search glass and a back arrow.
 * onDestroyView detaches the field's listeners and drops the client.
 */
package io.ralsavio.job.ui.signup.address.main.view

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupAddressBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.ApplicationUtils
import io.ralsavio.job.utils.extension.bitmapDrawableFromVector
import io.ralsavio.job.utils.extension.getCity
import io.ralsavio.job.utils.extension.getCountry
import io.ralsavio.job.utils.extension.getCountryCode
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.getStreet
import io.ralsavio.job.utils.extension.getZipCode
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.showSoftKeyboard
import timber.log.Timber

class SignupAddressFragment : BaseFragment<Any, Any>("SignupAddressFragment") {

    /**
     * Built in initSearchView. Being lateinit, it throws if read before onViewCreated has run.
     */
    private lateinit var mPlacesAdapter: PlaceAutocompleteAdapter
    /**
     * Created in initSearchView and set back to null in onDestroyView. showNextPage calls it with
     * ?., so no request is sent while it is null.
     */
    private var mPlaceClient: PlacesClient? = null

    /**
     * The progress bar appears on every text change and is also handed to the adapter. The clear
     * button shows only while the field holds text, so an empty field hides it.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
            ((mBinding as FragmentSignupAddressBinding).signupAddressAutocompleteProgressBar).visibility = View.VISIBLE
        }

        override fun afterTextChanged(editable: Editable) {
            Timber.d("afterTextChanged")
            ((mBinding as FragmentSignupAddressBinding).signupAddressAutocompleteClear).visibility = if (editable.toString().isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Null because this screen has no presenter.
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        StudentApplication.instance.mixpanelManager?.eventSignupAddressFieldDisplayed()
        // The check means Places is initialized at most once per process. If the manifest has no
        // value under GOOGLE_API_KEY, initialization is skipped.
        if (!Places.isInitialized()) {
            mParentActivity.applicationContext?.let { context ->
                with(ApplicationUtils) { context.getMetaDataValue(GOOGLE_API_KEY) }?.let {
                    Places.initialize(mParentActivity.applicationContext, it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d("onCreateView")
        // Pan mode moves the window up to keep the focused field above the keyboard, rather than
        // resizing the layout.
        mParentActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setBinding(FragmentSignupAddressBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed along with the view. When the
        // search field has focus, the first back press only clears and unfocuses it, and a later
        // press leaves the modal.
        mParentActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if ((mBinding as FragmentSignupAddressBinding).signupAddressAutocompleteView.hasFocus()) {
                    clearAutocompleteView()
                } else {
                    mParentActivity.leaveFragmentModal()
                }
            }
        })
        initHeader()
        initSearchView()
        initBackView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentSignupAddressBinding).signupAddressAutocompleteView.apply {
            removeTextChangedListener(searchWatcher)
            setOnEditorActionListener(null)
            onFocusChangeListener = null
        }
        super.onDestroyView()
        mPlaceClient = null
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentSignupAddressBinding).apply {
            signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(
                mParentActivity,
            )
            signupHeaderProgress.text = R.string.signup_header_steps_eight.getResourceWithGender(
                mParentActivity,
            )
            signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    private fun initSearchView() {
        Timber.d("initSearchView")
        (mBinding as FragmentSignupAddressBinding).apply {
            mPlacesAdapter =
                PlaceAutocompleteAdapter(
                    signupAddressAutocompleteProgressBar,
                    mParentActivity,
                )
            // A new client is made each time the view is created, to match its nulling in
            // onDestroyView.
            mPlaceClient = Places.createClient(mParentActivity)

            signupAddressAutocompleteView.apply {
                // Runs once, because it removes itself on the first layout pass. If the field
                // already holds text at that point, it regains focus and the keyboard, which also
                // moves the container to its focused state.
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        if (text.isNotEmpty()) {
                            requestFocus()
                            mParentActivity.showSoftKeyboard(
                                signupAddressAutocompleteView,
                            )
                        }
                    }
                })
                setAdapter(mPlacesAdapter)
                addTextChangedListener(searchWatcher)
                // Search, done or a hardware enter picks the first suggestion
                setOnEditorActionListener { textView, actionID, keyEvent ->
                    if (actionID == EditorInfo.IME_ACTION_SEARCH ||
                        actionID == EditorInfo.IME_ACTION_DONE ||
                        (keyEvent?.action == KeyEvent.ACTION_DOWN && keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        // With no suggestions loaded, the action is still consumed but nothing
                        // happens. Otherwise the top suggestion at index 0 is used.
                        if (signupAddressAutocompleteView.adapter.count > 0) {
                            showNextPage((signupAddressAutocompleteView.adapter.getItem(0) as AutocompletePrediction))
                        }
                        // Returning true marks the action as handled. Any other action returns
                        // false and keeps its default behaviour.
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }
            // The end state of signupAddressContainer is the focused search layout and the start
            // state is the resting one.
            signupAddressAutocompleteView.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    signupAddressContainer.transitionToEnd()
                } else {
                    signupAddressContainer.transitionToStart()
                }
            }
            signupAddressAutocompleteView.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                val item = signupAddressAutocompleteView.adapter.getItem(i) as AutocompletePrediction
                showNextPage(item)
            }
            // Unlike clearAutocompleteView, this empties the text but keeps focus and the
            // keyboard.
            signupAddressAutocompleteClear.setOnClickListener {
                signupAddressAutocompleteView.text.clear()
            }

            // Layer 0 is the search icon and layer 1 the back arrow. Starting the drawable shows
            // layer 1, and reversing it returns to layer 0.
            val transition =
                TransitionDrawable(
                    arrayOf(
                        ContextCompat.getDrawable(mParentActivity, com.google.android.gms.location.places.R.drawable.places_ic_search)
                            ?.let { bitmapDrawableFromVector(mParentActivity, it) },
                        ContextCompat.getDrawable(mParentActivity, R.drawable.ic_arrow_back_grey)
                            ?.let { bitmapDrawableFromVector(mParentActivity, it) },
                    ),
                )
            // Cross-fade makes the first layer fade out instead of the second being drawn on top
            // of it.
            transition.isCrossFadeEnabled = true

            signupAddressAutocompleteBack.apply {
                setImageDrawable(transition)
                // The same clearing as a back press while focused. Losing focus then sends the
                // container back to its start state.
                setOnClickListener {
                    clearAutocompleteView()
                }
            }
            signupAddressContainer.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {
                    // no-op
                }

                // The icon drawable is reversed instantly, with a 0 ms duration, whenever a
                // transition starts while the current state is not the end state.
                override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
                    if (p0?.getCurrentState() != p0?.endState) {
                        transition.reverseTransition(0)
                    }
                }

                override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {
                    // no-op
                }

                // When the focused end state is reached, the icon switches to the back arrow at
                // once.
                override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
                    if (p0?.getCurrentState() == p0?.endState) {
                        transition.startTransition(0)
                    }
                }
            })
        }
    }

    /**
     * clearFocus fires the focus listener, which runs transitionToStart, so the layout, the icon
     * and the keyboard all return to the resting state together.
     */
    private fun clearAutocompleteView() {
        Timber.d("clearAutocompleteView")
        (mBinding as FragmentSignupAddressBinding).signupAddressAutocompleteView.apply {
            text.clear()
            clearFocus()
            mParentActivity.hideSoftKeyboard(this)
        }
    }

    private fun initBackView() {
        Timber.d("initBackView")
        (mBinding as FragmentSignupAddressBinding).signupAddressBack.apply {
            setSafeOnClickListener {
                // Going through the dispatcher means this button gets the same handling as system
                // back, including the focused-field case.
                mParentActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun showNextPage(autocomplete: AutocompletePrediction) {
        Timber.d("showNextPage placeId: ${autocomplete.placeId}")
        (mBinding as FragmentSignupAddressBinding).signupAddressAutocompleteView.onFocusChangeListener = null

        // Only these two fields are requested, so the response's place object only carries values
        // drawn from them.
        val placeFields =
            listOf(
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS,
            )

        val request =
            FetchPlaceRequest.builder(autocomplete.placeId, placeFields)
                .build()

        // If the view was already destroyed, mPlaceClient is null and no fetch starts.
        mPlaceClient?.fetchPlace(request)
            ?.addOnSuccessListener { response ->
                Timber.d(BaseFragment.TAG, "Place found: $response.place")
                // The signup data is written and saved before navigating, so the confirmation
                // screen can read the chosen address.
                StudentSession.getSignupData().apply {
                    address = response.place.address
                    street = response.place.getStreet()
                    city = response.place.getCity()
                    zipCode = response.place.getZipCode()
                    country = response.place.getCountry()
                    countryCode = response.place.getCountryCode()
                    save()
                }
                findNavController().navigateSafely(SignupAddressFragmentDirections.actionSignupAddressFragmentToSignupAddressConfirmationFragment())
            }
            ?.addOnFailureListener { exception ->
                if (exception is ApiException) {
                    Timber.e(BaseFragment.TAG, "Place not found: status: ${exception.statusCode}")
                }
            }
    }

    companion object {
        /**
         * The manifest metadata name that init reads the Places API key from.
         */
        private const val GOOGLE_API_KEY = "com.google.android.geo.API_KEY"
    }
}

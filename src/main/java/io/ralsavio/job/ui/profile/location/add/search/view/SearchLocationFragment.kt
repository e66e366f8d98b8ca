/*
 * Provides the search screen for adding a location; it has no presenter of its own. onCreateView
 * logs an analytics event and inflates the binding. onViewCreated then wires the header and after
 * that the help link. The header holds the autocomplete search bar, passed to initSearchBar, and a
 * cancel button that leaves the modal through the parent activity. The help link's label depends
 * on gender, and its visibility follows the current user. When a place is chosen, navigateTo moves
 * to the location-naming destination and passes the six address parts in a Bundle.
 */
package io.ralsavio.job.ui.profile.location.add.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSearchLocationBinding
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import timber.log.Timber

class SearchLocationFragment : BaseSearchLocation("SearchLocationFragment") {

    /**
     * Returns null because this screen has no presenter; its logic lives here and in
     * BaseSearchLocation.
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // Logged on each view creation; the safe call skips it when mixpanelManager is null.
        StudentApplication.instance.mixpanelManager?.eventAddLocationDisplayed()
        // mBinding is read below and in both init helpers, so the binding must be set before they
        // run.
        setBinding(FragmentSearchLocationBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initSearchHeader()
        initView()
    }

    private fun initSearchHeader() {
        Timber.d("initSearchHeader")
        (mBinding as FragmentSearchLocationBinding).searchLocationHeader.apply {
            // The child fragment is looked up by the container id from the header layout; if it is
            // null or not an AutocompleteSupportFragment, the cast throws.
            val autocompleteFragment =
                childFragmentManager.findFragmentById(searchHeaderAutocompleteFragment.id)
                        as AutocompleteSupportFragment
            initSearchBar(autocompleteFragment)

            searchHeaderCancel.setOnClickListener {
                mParentActivity.leaveFragmentModal()
            }
        }
    }

    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentSearchLocationBinding).searchLocationHelp.apply {
            // The label text is resolved for the user's gender through the extension on the string
            // resource id.
            text = R.string.help_label.getResourceWithGender(mParentActivity)
            setSafeOnClickListener {
                mParentActivity.startActivityAsModal(
                    LinkWebviewActivity.newIntent(mParentActivity,
                        isHelpLink = true,
                        link = RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomLocation.toString()
                    )
                )
            }
            // When there is no current user, the visibility set in the layout is left as it is.
            StudentSession.currentUser?.let {
                visibility = it.shouldDisplayView()
            }
        }
    }

    override fun navigateTo(fullAddress: String?,
                            address: String?,
                            zipCode: String?,
                            city: String?,
                            country: String?,
                            countryCode: String?
    ) {
        Timber.d("navigateToNameLocation")
        // The six values go under arg_-prefixed keys in the order received, and a null part is
        // stored as null.
        findNavController().navigateSafely(
            R.id.action_searchLocationFragment_to_nameLocationFragment,
            Bundle().apply {
                putString("arg_full_address", fullAddress)
                putString("arg_address", address)
                putString("arg_zip_code", zipCode)
                putString("arg_city", city)
                putString("arg_country", country)
                putString("arg_country_code", countryCode)
            }
        )
    }
}

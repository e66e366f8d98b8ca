/*
 * A screen where the user picks a label for an address and saves it. parseArgs reads the address
 * parts once from the navigation args, falling back to the plain argument bundle for each field
 * that is null. initView then sets up the blurred container, the help link and the save button,
 * builds the list of label types and passes it to the adapter. Tapping save starts the button's
 * progress animation and asks the presenter to add an AddressItem built from the stored parts and
 * the adapter's selected type. The presenter then calls back leaveModal or
 * showErrorMessageAddressFailedToBeAdded on this fragment.
 */
package io.ralsavio.job.ui.profile.location.add.naming.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import eightbitlab.com.blurview.RenderScriptBlur
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentNameLocationBinding
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.profile.location.add.naming.adapter.NameLocationAdapter
import io.ralsavio.job.ui.profile.location.add.naming.presenter.NameLocationPresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import timber.log.Timber

class NameLocationFragment:
    BaseFragment<NameLocationView,
        NameLocationPresenter<NameLocationView>>("NameLocationFragment"),
    NameLocationView {

    companion object {
        /**
         * Bundle keys that parseArgs reads only when the matching navigation arg is null.
         */
        const val ARG_FULL_ADDRESS = "arg_full_address"
        const val ARG_ADDRESS = "arg_address"
        const val ARG_ZIP_CODE = "arg_zip_code"
        const val ARG_CITY = "arg_city"
        const val ARG_COUNTRY = "arg_country"
        const val ARG_COUNTRY_CODE = "arg_country_code"
    }

    /**
     * Address parts set by parseArgs. Any of them may stay null and is passed as-is into the
     * AddressItem on save.
     */
    private var mFullAddress: String? = null
    private var mAddress: String? = null
    private var mZipCode: String? = null
    private var mCity: String? = null
    private var mCountry: String? = null
    private var mCountryCode: String? = null

    /**
     * Created in initView and set back to null in onDestroyView. Because the save click reads it
     * with ?., the type becomes null if the adapter is missing.
     */
    private var mNameLocationAdapter: NameLocationAdapter? = null

    private val args: NameLocationFragmentArgs by navArgs()

    /**
     ******************************
     *** LIFECYCLE FRAGMENT *******
     ******************************
     **/

    override fun init(state: Bundle?) {
        Timber.d("init")

        // initView shows mFullAddress and the save click uses every field, so parseArgs has to run
        // before the view is set up.
        parseArgs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")

        setBinding(FragmentNameLocationBinding.inflate(inflater, container, false))

        // The !! relies on setBinding having stored the binding in mBinding. It throws if that did
        // not happen.
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")

        // Drops the adapter together with the view so it is not held after the RecyclerView is
        // gone. initView creates a new one next time.
        mNameLocationAdapter = null

        super.onDestroyView()
    }

    /**
     ******************************
     *** PRIVATE METHODS **********
     ******************************
     **/

    private fun parseArgs() {
        Timber.d("parseArgs")

        mFullAddress = args.fullAddress
        mAddress = args.address
        mZipCode = args.zipCode
        mCity = args.city
        mCountry = args.country
        mCountryCode = args.countryCode

        // Fallback works field by field. For example, if args.city is null but the bundle holds
        // ARG_CITY, mCity takes the bundle value. If both are missing, mCity stays null.
        if (mFullAddress == null) {
            mFullAddress = arguments?.getString(ARG_FULL_ADDRESS)
        }

        if (mAddress == null) {
            mAddress = arguments?.getString(ARG_ADDRESS)
        }

        if (mZipCode == null) {
            mZipCode = arguments?.getString(ARG_ZIP_CODE)
        }

        if (mCity == null) {
            mCity = arguments?.getString(ARG_CITY)
        }

        if (mCountry == null) {
            mCountry = arguments?.getString(ARG_COUNTRY)
        }

        if (mCountryCode == null) {
            mCountryCode = arguments?.getString(ARG_COUNTRY_CODE)
        }
    }

    private fun initView() {
        Timber.d("initView")

        val binding = mBinding as FragmentNameLocationBinding

        // Blurs the container with itself as the root, a radius of 1, and the window background as
        // the clear drawable for each frame.
        binding.nameLocationContainer.setupWith(binding.nameLocationContainer,
            RenderScriptBlur(mParentActivity))
            .setFrameClearDrawable(mParentActivity.window.decorView.background)
            .setBlurEnabled(true)
            .setBlurRadius(1F)

        binding.nameLocationAddress.text = mFullAddress

        binding.nameLocationHeader.headerBack.setOnClickListener {
            mParentActivity.leaveFragmentModal()
        }

        binding.nameLocationHelp.text = R.string.help_label.getResourceWithGender(mParentActivity)
        binding.nameLocationHelp.setSafeOnClickListener {
            mParentActivity.startActivityAsModal(
                LinkWebviewActivity.newIntent(
                mParentActivity,
                isHelpLink = true,
                link = RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomLocation.toString()))
        }
        // Visibility changes only when there is a current user and shouldDisplayView returns a
        // value. Otherwise the layout's default visibility stays.
        StudentSession.getCurrentUser()?.shouldDisplayView()?.let {
            binding.nameLocationHelp.visibility = it
        }

        binding.nameLocationButton.initProgressButtonView(ProgressButtonView.STATE_ENABLED, text =
            R.string.location_add_address_name_save_button.getResourceWithGender(mParentActivity))
        // The AddressItem is built at tap time, so its type is whatever the adapter has selected
        // then: "home" unless the user changed it. active is set to true here.
        binding.nameLocationButton.setOnClickListener {
            binding.nameLocationButton.animateProgress()
            blockClickOnView(false)

            (mPresenter as NameLocationPresenter<*>).addNewAddress(AddressItem(
                street = mAddress,
                city = mCity,
                zipCode = mZipCode,
                country = mCountry,
                countryCode = mCountryCode,
                type = mNameLocationAdapter?.getSelectedType(),
                active = true
            ))
        }

        // Only "home" starts with isSelected set, so a default type is preselected before the
        // user taps anything.
        val type = arrayListOf(
            AddressItem(type = "home", isSelected = true),
            AddressItem(type = "holiday"),
            AddressItem(type = "family"),
            AddressItem(type = "secret"))

        // The callback reads mNameLocationAdapter when an item is clicked, not when the adapter is
        // built, so it reaches the adapter assigned on this line.
        mNameLocationAdapter = NameLocationAdapter(type) {
            mNameLocationAdapter?.clickOnItem(it)
        }

        // Must run after the adapter is created, or the RecyclerView would receive a null adapter.
        initRecycler()
    }

    private fun initRecycler() {
        Timber.d("initRecycler")

        (mBinding as FragmentNameLocationBinding).nameLocationItems.apply {
            isNestedScrollingEnabled = true
            adapter = mNameLocationAdapter
            // getDimension returns pixels as a float, and toInt drops the fraction. For example,
            // 12.6 becomes a margin of 12.
            addItemDecoration(MarginTopBottomItemDecoration(resources
                .getDimension(R.dimen.location_name_recycler_margin).toInt()))
        }
    }

   /**
    ******************************
    *** BASEFRAGMENT *************
    ******************************
    **/

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")

        // The cast is unchecked because generic types are erased at runtime. BaseFragment expects
        // a BasePresenter<BaseView>.
        @Suppress("UNCHECKED_CAST")
        return NameLocationPresenter<NameLocationView>() as BasePresenter<BaseView>
    }

    /**
    ******************************
    *** NAMELOCATIONVIEW *************
    ******************************
    **/

    override fun leaveModal(addressAdded: AddressItem?) {
        Timber.d("leaveModal")

        // The analytics event fires only when mixpanelManager is non-null. The modal closes either
        // way.
        StudentApplication.instance.mixpanelManager?.eventAddLocationSucceeded()
        mParentActivity.leaveFragmentModal()
    }

    override fun showErrorMessageAddressFailedToBeAdded(error: Throwable) {
        Timber.e("showErrorMessageAddressFailedToBeAdded")

        // How the error is displayed is left to showError in BaseFragment.
        showError(error)
    }
}

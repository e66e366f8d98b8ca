/*
 * Shows the congratulations screen that ends the insurance step of contract onboarding. init
 * records an analytics display event, onCreateView inflates and stores the view binding, and
 * onViewCreated then fills the header and body. Both of those cast the stored binding back to its
 * concrete type, so they must run only after setBinding. The header button and the text link both
 * close the modal through the parent activity; the link first publishes a bus event asking for the
 * first menu tab.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.congrats.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentInsuranceCongratsBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class InsuranceCongratsFragment :
    BaseFragment<BasePresenter<BaseView>, BaseView>("InsuranceCongratsFragment") {

    /****************
     * Override functions
     ****************/
    override fun initPresenter(): BasePresenter<BaseView>? = null

    /**
     * No presenter is created here, since initPresenter returns null, so analytics is the only
     * setup.
     */
    override fun init(state: Bundle?) {
        Timber.d("init")

        // Mixpanel event
        StudentApplication.instance.mixpanelManager?.eventInsuranceCongratsDisplayed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        setBinding(FragmentInsuranceCongratsBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initView()
    }

    /****************
     * Headers and view initialisation
     ****************/
    private fun initHeader() {
        Timber.d("initHeader")
        // Header button
        (mBinding as FragmentInsuranceCongratsBinding).insuranceCongratsHeader.run {
            // The header button is hidden by default elsewhere and is shown here only to close the
            // modal.
            this.headerButton.visibility = View.VISIBLE
            this.headerButton.setSafeOnClickListener {
                mParentActivity.leaveFragmentModal()
            }
            // Title and description use the gender-dependent variant of each string resource
            // through getResourceWithGender.
            this.headerTitle.text =
                R.string.profile_insurance_done_uptitle.getResourceWithGender(mParentActivity)
        }
    }

    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentInsuranceCongratsBinding).run {
            // Set description
            this.insuranceCongratsDescriptionText.text =
                R.string.profile_insurance_done_description.getResourceWithGender(mParentActivity)

            // Set link
            this.insuranceCongratsLink.setOnClickListener {
                // Navigate to the first menu tab
                RxBus.publish(RxEvent.EventNavigateToMenu(0))
                // The menu event is published before the modal is left, so it is on the bus by the
                // time this screen closes.
                mParentActivity.leaveFragmentModal()
            }
        }
    }
}

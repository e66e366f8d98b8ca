/*
 * Shows the SIRET how-to screen inside onboarding. It logs an analytics event on init, inflates
 * its binding, and fills a step header from the summaries argument. Its buttons leave the modal,
 * open two help pages in a webview, or move on to the SIRET fill screen. There is no presenter, so
 * all behaviour lives in the view callbacks, and both navigation arguments are passed unchanged to
 * the next screen.
 */
package io.ralsavio.job.ui.onboarding.siret.infos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingSiretInfosBinding
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.getIndexOfType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.manager.RemoteConfigManager

import timber.log.Timber

class OnboardingSiretInfosFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("OnboardingSiretInfosFragment") {

    /**
     * Read once on first use. It is null when the fragment has no arguments or the summaries key
     * is absent, which hides the header and leaves the step numbers null.
     */
    private val mArgOnboardingSummaries by lazy { arguments?.getParcelable<OnboardingSummaries>("arg_onboarding_summaries") }
    /**
     * False when there are no arguments, and Bundle.getBoolean also returns false for a missing
     * key, so the flag is only true when the caller set it.
     */
    private val mArgFromOnboardingValidation by lazy { arguments?.getBoolean("arg_from_onboarding_validation") ?: false }

    /**
     * Sends the how-to analytics event; if mixpanelManager is null, nothing is sent.
     */
    override fun init(state: Bundle?) {
        Timber.d("init")
        /*  Mixpanel event - SIRET how-to displayed */
        StudentApplication.instance.mixpanelManager?.eventSiretHowToDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")

        // The binding must be set here, before onViewCreated, because initHeader and initView cast
        // mBinding to this binding type.
        setBinding(FragmentOnboardingSiretInfosBinding.inflate(inflater, container, false))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initView()
    }

    /**
     * Returning null means this screen has no presenter; it only reads its arguments and
     * navigates.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    private fun initHeader() {
        Timber.d("initHeader")

        with((mBinding as FragmentOnboardingSiretInfosBinding).onboardingSiretInfosHeader) {
            // The header is shown only when summaries were passed, but the title and progress text
            // below are set either way.
            signupHeader.visibility = if (mArgOnboardingSummaries != null) View.VISIBLE else View.GONE
            signupHeaderTitle.text = (R.string.onboarding_header_title).getResourceWithGender(mParentActivity)
            signupHeaderProgress.visibility = View.VISIBLE
            // The step text gets the SIRET entry's index from getIndexOfType and the total count
            // as a string; for example, four summaries pass "4" as the total.
            signupHeaderProgress.text = (R.string.onboarding_header_steps).getResourceWithGender(mParentActivity,
                mArgOnboardingSummaries?.getIndexOfType(OnboardingSummaryType.SIRET),
            mArgOnboardingSummaries?.onboardingSummaries?.size?.toString())
        } }

    private fun initView() {
        Timber.d("initView")

        with(mBinding as FragmentOnboardingSiretInfosBinding) {
            // Assumes the host is OnboardingActivity; any other host makes this cast throw when
            // back is tapped.
            onboardingSiretInfosCtaBack.setSafeOnClickListener {
                (mParentActivity as OnboardingActivity).leaveFragmentModal()
            }
            // Both help links come from the remote config for the current user and open in a
            // webview that is not closed as a modal.
            onboardingSiretInfosLink.setSafeOnClickListener {
                mParentActivity.startActivity(LinkWebviewActivity.newIntent(mParentActivity, shouldCloseAsModal = false,
                    isHelpLink = true, link = RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomMicroLegalStatus.toString()))
            }
            onboardingSiretInfosCtaHow.setSafeOnClickListener {
                mParentActivity.startActivity(LinkWebviewActivity.newIntent(mParentActivity, shouldCloseAsModal = false,
                    isHelpLink = true, link = RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomMicroSubscription.toString()))
            }
            // Logs the definition click with source "How To" before moving on to the fill screen.
            onboardingSiretInfosCtaTemp.setSafeOnClickListener {
                /*  Mixpanel event - SIRET definition clicked from the how-to screen  */
                StudentApplication.instance.mixpanelManager?.eventSiretDefClicked("How To")
                navigateToSiretFill()
            }
        }
    }

    private fun navigateToSiretFill() {
        Timber.d("navigateToSiretFill")

        // Forwards the same summaries and validation flag, so the fill screen can show the same
        // step position and receives the same flag.
        findNavController().navigateSafely(OnboardingSiretInfosFragmentDirections.actionOnboardingSiretInfosFragmentToOnboardingSiretFillFragment(
            mArgOnboardingSummaries, mArgFromOnboardingValidation
        ))
    }
}

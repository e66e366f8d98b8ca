/*
 * Lets the user pick the kind of identity paper during either signup or onboarding, then passes
 * the choice on to the expiration-date step. When the view is created, the header is set for the
 * current mode and the presenter is asked for paper types filtered by whether the nationality is
 * in the EU zone. The presenter answers through submitList or one of the error callbacks, each of
 * which hides the progress bar. Tapping a type either navigates with the updated administrative
 * argument or, for a non-EU signup, sends an exclusion reason that can lead to the blocked screen.
 */
package io.ralsavio.job.ui.onboarding.identity.papertype.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingPaperTypeBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.PaperType
import io.ralsavio.job.domain.entity.getIndexOfType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.onboarding.identity.papertype.adapter.OnboardingPaperTypeAdapter
import io.ralsavio.job.ui.onboarding.identity.papertype.presenter.OnboardingPaperTypePresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginBottomItemDecoration
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class OnboardingPaperTypeFragment : BaseFragment<OnboardingPaperTypeView, OnboardingPaperTypePresenter<OnboardingPaperTypeView>>("OnboardingPaperTypeFragment"),
    OnboardingPaperTypeView {

    /**
     * Null means no list has been shown yet: getPaperTypes shows the spinner only then, and
     * initAdapter builds the adapter only then.
     */
    private var mOnboardingPaperTypeAdapter: OnboardingPaperTypeAdapter? = null

    private val mArgOnboardingSummaries: OnboardingSummaries? by lazy {
        arguments?.getParcelable("arg_onboarding_summaries")
    }

    private val mArgAdministrative: ArgAdministrative by lazy {
        // A missing argument falls back to a default ArgAdministrative, so the nationality checks
        // below get null and take the non-EU branches.
        arguments?.getParcelable<ArgAdministrative>("arg_administrative") ?: ArgAdministrative()
    }

    private val mArgFromDeeplink: Boolean by lazy {
        arguments?.getBoolean("arg_from_deeplink") ?: false
    }

    private val mArgIsSignup: Boolean by lazy {
        arguments?.getBoolean("arg_is_signup") ?: false
    }

    /* ---- Fragment Lifecycle functions ---- */

    override fun init(state: Bundle?) {
        Timber.d("init")
        // A null nationality or a null zoneEu counts as non-EU here, so the non-EU analytics event
        // fires.
        if (mArgAdministrative.nationality?.zoneEu == true) {
            StudentApplication.instance.mixpanelManager?.eventIdCheckEuropeTypeDisplayed()
        } else {
            StudentApplication.instance.mixpanelManager?.eventIdCheckNonEuropeTypeDisplayed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // If a binding already exists, its root is returned without inflating again, so the views
        // and the list built earlier are kept.
        return if (binding != null) {
            mBinding.root
        } else {
            binding = FragmentOnboardingPaperTypeBinding.inflate(inflater, container, false)
            mBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initHeader()

        with(mBinding as FragmentOnboardingPaperTypeBinding) {
            onboardingPaperTypeCtaBack.setSafeOnClickListener { mParentActivity.leaveFragmentModal() }
        }

        // This runs after the header and the back button are set up, so a retry from an error
        // never has to redo them.
        getPaperTypes()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // The adapter is cleared only when the fragment is destroyed, not when its view is, which
        // matches the reused binding in onCreateView.
        mOnboardingPaperTypeAdapter = null
        super.onDestroy()
    }

    /* ---- Init functions ---- */

    private fun initHeader() {
        Timber.d("initHeader")
        with((mBinding as FragmentOnboardingPaperTypeBinding).onboardingPaperTypeHeader) {
            // Branch order decides the header. A signup that came from a deeplink gets the signup
            // title and the step-four text, but no close button.
            when {
                mArgIsSignup -> {
                    signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(mParentActivity)
                    signupHeaderProgress.apply {
                        visibility = View.VISIBLE
                        text = R.string.signup_header_steps_four.getResourceWithGender(mParentActivity)
                    }
                }
                mArgFromDeeplink -> {
                    signupHeaderTitle.text = R.string.onboarding_steps_summary_identity_card.getResourceWithGender(mParentActivity)
                    signupHeaderClose.apply {
                        visibility = View.VISIBLE
                        setSafeOnClickListener { mParentActivity.leaveFragmentModal(true) }
                    }
                }
                mArgOnboardingSummaries == null -> {
                    signupHeaderTitle.text = R.string.onboarding_steps_summary_identity_card.getResourceWithGender(mParentActivity)
                }
                else -> {
                    signupHeaderTitle.text = R.string.onboarding_header_title.getResourceWithGender(mParentActivity)
                    signupHeaderProgress.apply {
                        visibility = View.VISIBLE
                        // Fills the step text with the position from getIndexOfType for the
                        // identity-card step and the summary count as a string. For example, 5
                        // summaries pass "5" as the second value.
                        text = R.string.onboarding_header_steps.getResourceWithGender(mParentActivity,
                            mArgOnboardingSummaries?.getIndexOfType(OnboardingSummaryType.IDENTITY_CARD),
                            mArgOnboardingSummaries?.onboardingSummaries?.size?.toString())
                    }
                }
            }
        }
    }

    private fun initAdapter(paperTypes: List<PaperType>) {
        Timber.d("initAdapter")
        // Without this guard, a second submitList (for instance after a retry) would create a new
        // adapter and add another bottom-margin decoration, so spacing would add up.
        if (mOnboardingPaperTypeAdapter == null) {
            mOnboardingPaperTypeAdapter = OnboardingPaperTypeAdapter(paperTypes) { paperType ->
                if (mArgAdministrative.nationality?.zoneEu == true) {
                    StudentApplication.instance.mixpanelManager?.eventIdCheckEuropeSubmitted(paperType.id)
                    navigateToExpirationDateScreen(paperType)
                } else {
                    // This branch is reached only when zoneEu is not true. Checking for false
                    // leaves out a null nationality, so a signup with no nationality still goes on
                    // to the expiration date. For a non-EU signup nothing navigates here, and the
                    // spinner stays until a presenter callback hides it or leaves the screen.
                    if (mArgIsSignup && mArgAdministrative.nationality?.zoneEu == false) {
                        showProgressBar()
                        StudentApplication.instance.mixpanelManager?.eventIdCheckNonEuropeSubmitted(paperType.id)
                        (mPresenter as OnboardingPaperTypePresenter<BaseView>).sendReasonSignupExcluded()
                    } else {
                        StudentApplication.instance.mixpanelManager?.eventIdCheckNonEuropeSubmitted(paperType.id)
                        navigateToExpirationDateScreen(paperType)
                    }
                }
            }

            with((mBinding as FragmentOnboardingPaperTypeBinding).onboardingPaperTypeRv) {
                isNestedScrollingEnabled = false
                adapter = mOnboardingPaperTypeAdapter
                addItemDecoration(MarginBottomItemDecoration(resources.getDimension(R.dimen.item_decoration_margin_15).toInt()))
            }
        }
    }

    /* ---- Data Source functions ---- */

    private fun getPaperTypes() {
        Timber.d("getPaperTypes")
        // The spinner appears only on the first load, not when the list already exists.
        if (mOnboardingPaperTypeAdapter == null) { showProgressBar() }
        (mPresenter as OnboardingPaperTypePresenter<BaseView>).getPaperType(mArgAdministrative.nationality?.zoneEu ?: false)
    }

    /**
     * Signup and onboarding use different navigation actions. The signup bundle carries neither
     * the summaries nor the deeplink flag.
     */
    private fun navigateToExpirationDateScreen(paperTypValue: PaperType) {
        Timber.d("navigateToExpirationDateScreen")
        if (mArgIsSignup) {
            findNavController().navigateSafely(R.id.action_signupPaperTypeFragment_to_signupExpirationDateFragment,
                bundleOf("arg_is_signup" to mArgIsSignup,
                    "arg_administrative" to mArgAdministrative.apply {
                        // apply changes the lazily held argument object itself, so
                        // mArgAdministrative in this fragment also keeps the chosen paperType.
                        paperType = paperTypValue
                    }))
        } else {
            findNavController().navigateSafely(R.id.action_onboardingPaperTypeFragment_to_onboardingExpirationDateFragment,
                bundleOf("arg_onboarding_summaries" to mArgOnboardingSummaries,
                    "arg_administrative" to mArgAdministrative.apply {
                        paperType = paperTypValue
                    },
                    "arg_from_deeplink" to mArgFromDeeplink))
        }
    }

    /* ---- Progress functions ---- */

    private fun showProgressBar() {
        Timber.d("showProgressBar")
        (mBinding as FragmentOnboardingPaperTypeBinding).onboardingPaperTypeProgressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        Timber.d("hideProgressBar")
        (mBinding as FragmentOnboardingPaperTypeBinding).onboardingPaperTypeProgressBar.visibility = View.GONE
    }

    /* ---- Presenter functions ---- */

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The typed presenter is cast to the base presenter type that BaseFragment expects.
        return OnboardingPaperTypePresenter<OnboardingPaperTypeView>() as BasePresenter<BaseView>
    }

    override fun submitList(paperTypes: List<PaperType>) {
        Timber.d("submitList")
        initAdapter(paperTypes)
        // The spinner is hidden only after the adapter is attached, so the list and the hidden
        // spinner appear together.
        hideProgressBar()
    }

    override fun showGetPaperTypeErrorMessage(error: Throwable) {
        Timber.e("showGetPaperTypeErrorMessage")
        hideProgressBar()
        // The retry action calls getPaperTypes again. If no adapter exists yet, the spinner comes
        // back for the new request.
        showError(error) { getPaperTypes() }
    }

    override fun navigateToNoPossibleToCheckIdentity() {
        Timber.d("navigateToNoPossibleToCheckIdentity")
        // This uses the signup action, since it is only reached from the non-EU signup branch in
        // initAdapter.
        findNavController().navigateSafely(R.id.action_signupPaperTypeFragment_to_signupBlockedFragment)
    }

    override fun showSendReasonErrorMessage(error: Throwable) {
        Timber.e("showSendReasonErrorMessage")
        hideProgressBar()
        // Unlike the load error, no retry action is passed here. Hiding the spinner lets the user
        // tap a paper type again to resend.
        showError(error)
    }
    /* ---- END OnboardingPaperTypeView global functions ---- */
}

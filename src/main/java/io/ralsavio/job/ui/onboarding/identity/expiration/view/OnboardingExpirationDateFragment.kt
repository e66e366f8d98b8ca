/*
 * Shows a date picker for the expiration date of an identity document and passes the chosen date
 * on to an upload screen. Navigation arguments are read lazily and decide both the header and the
 * navigation action. onViewCreated sets up back handling, the header, the picker and the buttons
 * in that order. When Next is pressed, the picker's date is written into the shared
 * ArgAdministrative and forwarded. No presenter is used.
 */
package io.ralsavio.job.ui.onboarding.identity.expiration.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingExpirationDateBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.getIndexOfType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.DateUtils
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber
import java.util.Calendar

class OnboardingExpirationDateFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("OnboardingExpirationDateFragment") {

    private val argOnboardingSummaries by lazy {
        // This is null when the bundle or key is absent, and that null is one of the cases
        // initHeader checks.
        arguments?.getParcelable<OnboardingSummaries>("arg_onboarding_summaries")
    }
    private val argAdministrative by lazy {
        // This defaults to a new instance so the apply blocks in navigateToUploadScreen never run
        // on null.
        arguments?.getParcelable<ArgAdministrative>("arg_administrative") ?: ArgAdministrative()
    }
    private val argFromDeeplink by lazy {
        // getBoolean gives false for a missing key, and the elvis covers a null arguments bundle.
        arguments?.getBoolean("arg_from_deeplink") ?: false
    }
    private val argIsSignup by lazy {
        arguments?.getBoolean("arg_is_signup") ?: false
    }

    /**
     * The cast only works once onCreateView has called setBinding with this binding type.
     */
    private val expirationBinding get() = mBinding as FragmentOnboardingExpirationDateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        setBinding(FragmentOnboardingExpirationDateBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // A back press leaves the modal through the parent activity rather than the default back
        // behaviour.
        mParentActivity.onBackPressed(true) {
            mParentActivity.leaveFragmentModal()
        }

        initHeader()
        initDatePicker()
        initButtons()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        with(expirationBinding.onboardingExpirationDateHeader) {
            // The branches are checked in order, so signup wins over deeplink. For example, if
            // both flags are true, the signup header is shown with no close button.
            if (argIsSignup) {
                signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(mParentActivity)
                signupHeaderProgress.apply {
                    isInvisible = false
                    text = R.string.signup_header_steps_four.getResourceWithGender(mParentActivity)
                }
            } else if (argFromDeeplink) {
                signupHeaderTitle.text = R.string.onboarding_steps_summary_identity_card.getResourceWithGender(mParentActivity)
                signupHeaderClose.apply {
                    isVisible = true
                    setSafeOnClickListener {
                        mParentActivity.leaveFragmentModal(true)
                    }
                }
            } else if (argOnboardingSummaries == null) {
                signupHeaderTitle.text = R.string.onboarding_steps_summary_identity_card.getResourceWithGender(mParentActivity)
            } else {
                signupHeaderTitle.text = R.string.onboarding_header_title.getResourceWithGender(mParentActivity)
                signupHeaderProgress.apply {
                    isInvisible = false
                    // The step label takes the position of IDENTITY_CARD in the summaries and the
                    // total count as a string. Summaries are non-null in this branch.
                    text = R.string.onboarding_header_steps.getResourceWithGender(
                        mParentActivity,
                        argOnboardingSummaries?.getIndexOfType(OnboardingSummaryType.IDENTITY_CARD),
                        argOnboardingSummaries?.onboardingSummaries?.size?.toString()
                    )
                }
            }
        }
    }

    private fun initDatePicker() {
        Timber.d("initDatePicker")
        with(expirationBinding.onboardingExpirationDateDatePicker) {
            // The current moment is the lower bound, so past dates cannot be picked and today is
            // the earliest choice.
            minDate = Calendar.getInstance().timeInMillis
        }
    }

    private fun initButtons() {
        Timber.d("initButtons")
        expirationBinding.onboardingExpirationDateBack.setSafeOnClickListener {
            mParentActivity.leaveFragmentModal()
        }
        expirationBinding.onboardingExpirationDateNext.setSafeOnClickListener {
            navigateToUploadScreen()
        }
    }

    private fun navigateToUploadScreen() {
        Timber.d("navigateToUploadScreen")
        with(expirationBinding.onboardingExpirationDateDatePicker) {
            // Signup forwards arg_is_signup but not the deeplink flag. The other branch forwards
            // arg_from_deeplink instead.
            if (argIsSignup) {
                findNavController().navigateSafely(
                    R.id.action_signupExpirationDateFragment_to_signupUploadFragment,
                    bundleOf(
                        "arg_is_signup" to argIsSignup,
                        "arg_administrative" to argAdministrative.apply {
                            // apply mutates the lazily cached ArgAdministrative, so pressing Next
                            // again overwrites the same object. DatePicker months are zero-based,
                            // so March arrives as 2 and is passed as 3.
                            paperExpirationDate = DateUtils.formatDayMonthAndYear(dayOfMonth, (month + 1), year)
                        }
                    )
                )
            } else {
                findNavController().navigateSafely(
                    R.id.action_onboardingExpirationDateFragment_to_onboardingUploadFragment,
                    bundleOf(
                        "arg_administrative" to argAdministrative.apply {
                            paperExpirationDate = DateUtils.formatDayMonthAndYear(dayOfMonth, (month + 1), year)
                        },
                        "arg_from_deeplink" to argFromDeeplink
                    )
                )
            }
        }
    }

    /**
     * Returning null means this screen has no presenter.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // The safe call skips the display event when mixpanelManager is null.
        StudentApplication.instance.mixpanelManager?.eventIdValidityDateDisplayed()
    }
}

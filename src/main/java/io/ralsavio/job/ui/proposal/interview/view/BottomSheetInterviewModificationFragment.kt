/*
 * Shows a bottom sheet where the student can reschedule or cancel a scheduled interview. The
 * interview comes in as a parcelable argument set by newInstance, and its reschedule URL goes to
 * SignupActivity when the modify button is tapped. The cancel button starts a progress animation
 * and asks the presenter to cancel, which answers through navigateToPoolOpenScreen or
 * showMessageError. Both navigation paths open SignupActivity and finish the host activity.
 */
package io.ralsavio.job.ui.proposal.interview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetInterviewModificationBinding
import io.ralsavio.job.domain.entity.SignupInterviewScheduled
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.proposal.interview.presenter.BottomSheetInterviewModificationPresenter
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.utils.extension.startActivityWithFade
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class BottomSheetInterviewModificationFragment :
    BaseBottomSheetFragment<
            BottomSheetInterviewModificationView,
            BottomSheetInterviewModificationPresenter<BottomSheetInterviewModificationView>>(
        "BottomSheetInterviewModificationFragment",
    ),
    BottomSheetInterviewModificationView {

    /**
     * Null when the sheet was not built through newInstance; the reschedule link passed on is then
     * null too.
     */
    private val mArgSignupInterviewScheduled by lazy { arguments?.getParcelable<SignupInterviewScheduled>(ARG_SIGNUP_INTERVIEW) }

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        // Records an analytics event for the sheet being shown, skipped when the manager is null.
        StudentApplication.instance.mixpanelManager?.eventModifyInterviewModalDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding must be set here, before onViewCreated, because initButton and endCall cast
        // mBinding to this binding type.
        setBinding(FragmentBottomSheetInterviewModificationBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initButton()
    }

    private fun initButton() {
        Timber.d("initButton")
        with(mBinding as FragmentBottomSheetInterviewModificationBinding) {
            // Modify gets a flat green background and cancel below gets a pink gradient; both
            // labels are chosen by gender through getResourceWithGender.
            bottomSheetInterviewModificationModifiedCta.initProgressButtonView(
                text = R.string.job_offer_interview_modification_modified_button.getResourceWithGender(
                    requireContext()
                ),
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.armyGreen),
                shouldGradient = false,
            )
            bottomSheetInterviewModificationModifiedCta.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventModifyInterviewButtonClicked()
                navigateToCalendlyScreen()
            }
            bottomSheetInterviewModificationCancelCta.initProgressButtonView(
                text = R.string.job_offer_interview_modification_cancel_button.getResourceWithGender(
                    requireContext()
                ),
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.warmPink),
                shouldGradient = true,
            )
            bottomSheetInterviewModificationCancelCta.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventDeleteInterviewButtonClicked()

                // The animation runs until the presenter answers: endCall clears it on error, and
                // on success the host activity finishes.
                bottomSheetInterviewModificationCancelCta.animateProgress()
                (mPresenter as BottomSheetInterviewModificationPresenter<*>).cancelInterview()
            }
        }
    }

    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // The unchecked cast fits the base type BaseBottomSheetFragment expects; generic arguments
        // are erased at runtime, so it cannot fail there.
        return BottomSheetInterviewModificationPresenter<BottomSheetInterviewModificationView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }

    override fun navigateToPoolOpenScreen() {
        Timber.d("navigateToPoolOpenScreen")
        unblockClickOnView()
        mParentActivity.startActivityWithFade(
            SignupActivity.newIntent(
                mParentActivity,
                showPoolOpenScreen = true
            )
        )
        // Finishing the host removes it from the back stack, so Back does not lead back to this
        // sheet.
        mParentActivity.finish()
    }

    private fun navigateToCalendlyScreen() {
        Timber.d("navigateToCalendlyScreen")
        mParentActivity.startActivityWithFade(
            SignupActivity.newIntent(
                mParentActivity,
                interviewLink = mArgSignupInterviewScheduled?.rescheduleUrl
            )
        )
        mParentActivity.finish()
    }

    override fun showMessageError(error: Throwable) {
        Timber.d("showMessageError")
        // The buttons are reset before the error shows, so the user can try again.
        endCall()
        showError(error)
    }

    /**
     * Undoes the loading state from the cancel tap: clicks are allowed again and any view
     * animation on both buttons is cleared.
     */
    private fun endCall() {
        Timber.d("endCall")
        unblockClickOnView()
        val binding = mBinding as FragmentBottomSheetInterviewModificationBinding
        binding.bottomSheetInterviewModificationCancelCta.clearAnimation()
        binding.bottomSheetInterviewModificationModifiedCta.clearAnimation()
    }

    companion object {

        private const val ARG_SIGNUP_INTERVIEW = "args_signup_interview"
        /**
         * Share of the screen the sheet takes, returned by initOffset.
         */
        private const val INTERVIEW_MODIFICATION_PERCENTAGE_BOTTOM_SHEET = 0.85

        /**
         * The argument lives in the fragment's Bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(signupInterviewScheduled: SignupInterviewScheduled): BottomSheetInterviewModificationFragment =
            BottomSheetInterviewModificationFragment().apply {
                arguments = bundleOf(ARG_SIGNUP_INTERVIEW to signupInterviewScheduled)
            }
    }

    /**
     * The fragmentName parameter is ignored; every call returns 0.85.
     */
    override fun initOffset(fragmentName: String) = INTERVIEW_MODIFICATION_PERCENTAGE_BOTTOM_SHEET
}

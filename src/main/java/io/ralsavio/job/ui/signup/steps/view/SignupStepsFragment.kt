/*
 * Shows a fixed summary of the signup steps and then moves the user on to the mail step. Setup
 * happens in two phases. init sends analytics. onViewCreated then fills the inflated binding in
 * order: header, step texts, then button. Every view access casts the shared mBinding to
 * FragmentSignupStepsBinding, so setBinding in onCreateView must already have run. All texts are
 * string resources passed through getResourceWithGender with the parent activity.
 */
package io.ralsavio.job.ui.signup.steps.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupStepsBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class SignupStepsFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("SignupStepsFragment") {

    /**
     * No presenter is created, because nothing in this fragment uses mPresenter, so the base class
     * receives null.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun init(state: Bundle?) {
        Timber.d("init")

        // The tracking preference from the signup data is applied before the display event is
        // sent, and a null trackingEnabled counts as false. When mixpanelManager is null, both
        // calls are skipped.
        StudentApplication.instance.mixpanelManager?.enableUserTrackingPreferences(StudentSession.signupData.trackingEnabled ?: false)
        StudentApplication.instance.mixpanelManager?.eventSignupStepsDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")

        // The binding is kept in the base class as mBinding, and each init method below casts it
        // back to the concrete type.
        setBinding(FragmentSignupStepsBinding.inflate(inflater, parent, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initHeader()
        initSteps()
        initButton()
    }

    private fun initHeader() {
        Timber.d("initHeader")

        (mBinding as FragmentSignupStepsBinding).signupStepsHeader.apply {
            signupHeaderTitle.setText(R.string.signup_steps_header_welcome.getResourceWithGender(mParentActivity))
            signupHeaderProgress.apply {
                // The progress line is made visible here, so it shows on this screen whatever
                // visibility the header layout gives it by default.
                setText(R.string.signup_steps_header_steps.getResourceWithGender(mParentActivity))
                visibility = View.VISIBLE
            }
        }
    }

    private fun initSteps() {
        Timber.d("initSteps")

        val binding = mBinding as FragmentSignupStepsBinding

        // Each step: title followed by its duration, the duration drawn in a lighter color
        val firstStep = SpannableStringBuilder()
            .append(R.string.signup_steps_first_title.getResourceWithGender(mParentActivity)).append("\n")
        val firstSpan = ForegroundColorSpan(ContextCompat.getColor(mParentActivity, R.color.alto2))
        // The span start is taken after the title and separator are appended. For example, a
        // 7-character title plus the newline gives 8, so only the duration text is colored.
        val firstStart = firstStep.length
        firstStep.append(R.string.signup_steps_first_time.getResourceWithGender(mParentActivity))
        // With INCLUSIVE_EXCLUSIVE, text inserted at firstStart would take the color, but text
        // appended after the end would not.
        firstStep.setSpan(firstSpan, firstStart, firstStep.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.signupStepsTextOne.text = firstStep

        // The second and third steps use the same pattern, but they join title and duration with a
        // space instead of a line break.
        val secondStep = SpannableStringBuilder()
            .append(R.string.signup_steps_second_title.getResourceWithGender(mParentActivity)).append(" ")
        val secondSpan = ForegroundColorSpan(ContextCompat.getColor(mParentActivity, R.color.alto2))
        val secondStart = secondStep.length
        secondStep.append(R.string.signup_steps_second_time.getResourceWithGender(mParentActivity))
        secondStep.setSpan(secondSpan, secondStart, secondStep.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.signupStepsTextTwo.text = secondStep

        val thirdStep = SpannableStringBuilder()
            .append(R.string.signup_steps_third_title.getResourceWithGender(mParentActivity)).append(" ")
        val thirdSpan = ForegroundColorSpan(ContextCompat.getColor(mParentActivity, R.color.alto2))
        val thirdStart = thirdStep.length
        thirdStep.append(R.string.signup_steps_third_time.getResourceWithGender(mParentActivity))
        thirdStep.setSpan(thirdSpan, thirdStart, thirdStep.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.signupStepsTextThree.text = thirdStep

        // Steps four and five have no duration part, so they are set as plain text without any
        // span.
        binding.signupStepsTextFour.setText(R.string.signup_steps_fourth_title.getResourceWithGender(mParentActivity))
        binding.signupStepsTextFifth.setText(R.string.signup_steps_fifth_title.getResourceWithGender(mParentActivity))
    }

    private fun initButton() {
        Timber.d("initButton")

        (mBinding as FragmentSignupStepsBinding).signupStepsCta.setSafeOnClickListener {
            // The click event is logged before navigation starts, so it is recorded even if
            // navigation does not go through.
            StudentApplication.instance.mixpanelManager?.eventSignupStepsButtonClicked()
            navigateToSignupMail()
        }
    }

    private fun navigateToSignupMail() {
        Timber.d("navigateToSignupMail")

        // Follows the nav graph action toward the mail fragment, and no arguments are passed.
        findNavController().navigateSafely(
            SignupStepsFragmentDirections.actionSignupStepsFragmentToSignupMailFragment()
        )
    }
}

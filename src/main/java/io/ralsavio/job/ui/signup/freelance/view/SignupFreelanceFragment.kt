/*
 * Shows the signup step where the user says whether they work independently, using a switch whose
 * two labels swap colours to mark the chosen side. onViewCreated routes back to leave the modal,
 * fills the shared header, restores the switch from StudentSession.signupData and arms the
 * continue button. On click, the switch value goes to tracking and is written into the session and
 * saved. The host's presenter is then asked to send the signup data, and navigation moves to the
 * marketing provenance step. The fragment has no presenter of its own and relies on its host being
 * a SignupActivity with a SignupPresenter.
 */
package io.ralsavio.job.ui.signup.freelance.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupFreelanceBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.main.presenter.SignupPresenter
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class SignupFreelanceFragment :
    BaseFragment<BaseView, BasePresenter<BaseView>>(
        TAG,
    ) {
    companion object {
        private const val TAG: String = "SignupFreelanceFragment"
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        StudentApplication.instance.mixpanelManager?.eventSignupIndependantDisplayed()
    }

    /**
     * Returns null because this step has no presenter; sending signup data goes through the host
     * activity's presenter instead.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d("onCreateView")
        // The base class stores the binding as mBinding, so every later init method casts it back
        // to FragmentSignupFreelanceBinding and must run after this call.
        setBinding(FragmentSignupFreelanceBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Back is routed to the host activity's leaveFragmentModal instead of the default back
        // handling.
        mParentActivity.onBackPressed(enabled = true) {
            mParentActivity.leaveFragmentModal()
        }

        // Initialisation
        initHeader()
        initToggle()
        initNextButton()
    }

    private fun initHeader() {
        Timber.d("initHeader")

        (mBinding as FragmentSignupFreelanceBinding).signupFreelanceHeader
            .let { header ->
                header.signupHeaderTitle.text =
                    R.string.signup_header_text.getResourceWithGender(mParentActivity)
                // The progress label uses the step-five string, resolved the same way as the
                // title, and is made visible.
                header.signupHeaderProgress.text =
                    R.string.signup_header_steps_five.getResourceWithGender(
                        mParentActivity,
                    )
                header.signupHeaderProgress.isVisible = true
            }
    }

    private fun initToggle() {
        Timber.d("initToggle")
        (mBinding as FragmentSignupFreelanceBinding).apply {
            // First time display
            StudentSession.signupData.independent?.let { value ->
                signupFreelanceSwitch.isChecked = value
                manageToggle(value)
            }

            // Observe state change
            signupFreelanceSwitch.setOnCheckedChangeListener { _, _ ->
                manageToggle(signupFreelanceSwitch.isChecked)
            }
        }
    }

    /**
     * Highlights the chosen side. True makes the positive text armyGreen and the negative text
     * silver, and false does the reverse.
     */
    private fun manageToggle(value: Boolean) {
        Timber.d("manageToggle - value: $value")
        (mBinding as FragmentSignupFreelanceBinding).apply {
            if (value) {
                signupFreelanceNegativeText.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.silver,
                    ),
                )
                signupFreelancePositiveText.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.armyGreen,
                    ),
                )
            } else {
                signupFreelanceNegativeText.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.armyGreen,
                    ),
                )
                signupFreelancePositiveText.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.silver,
                    ),
                )
            }
        }
    }

    private fun initNextButton() {
        Timber.d("initNextButton")

        val binding = mBinding as FragmentSignupFreelanceBinding
        // Each click tracks, saves, sends and navigates in that order. The casts inside assume the
        // host is a SignupActivity whose presenter is a SignupPresenter, and throw
        // ClassCastException otherwise.
        binding.signupFreelanceCta.setSafeOnClickListener {
            // Notify tracking tool
            StudentApplication.instance.mixpanelManager?.eventSignupIndependantSubmitted(binding.signupFreelanceSwitch.isChecked)

            // Save data in session
            StudentSession.signupData.apply {
                // Reads the switch at click time, so a non-null answer is written even if the user
                // never touched the switch.
                independent = binding.signupFreelanceSwitch.isChecked
                // Saves before the presenter is asked to send the signup data and before this
                // screen is left.
                save()
            }

            // Send signup data
            ((mParentActivity as SignupActivity).mPresenter as SignupPresenter<BaseView>).sendSignupData()

            // Go to next step
            findNavController().navigateSafely(
                SignupFreelanceFragmentDirections
                    .actionSignupFreelanceFragmentToSignupMarketingProvenanceFragment(),
            )
        }
    }
}

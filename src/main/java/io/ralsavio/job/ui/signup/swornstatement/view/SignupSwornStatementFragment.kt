/*
 * Runs the sworn statement screen, where three conditions must be ticked before the user continues
 * to the signup steps. Each checkbox change is sent, together with the other two current values,
 * to SignupSwornStatementPresenter. The presenter then calls back enableButton or disableButton on
 * this fragment. The button starts disabled, so only a later checkbox change can enable it.
 */
package io.ralsavio.job.ui.signup.swornstatement.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentSignupSwornStatementBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.swornstatement.presenter.SignupSwornStatementPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.scrollDownWithDelay
import timber.log.Timber

class SignupSwornStatementFragment : BaseFragment<SignupSwornStatementView, SignupSwornStatementPresenter<SignupSwornStatementView>>("SignupSwornStatementFragment"), SignupSwornStatementView {

    override fun init(state: Bundle?) {
        Timber.d("init")

        // Records that the conditions screen was shown, and the call is skipped when
        // mixpanelManager is null.
        StudentApplication.instance.mixpanelManager?.eventSignupConditionsDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")

        // Stored as mBinding in the base class. Every method below casts it back, so they may run
        // only after this call.
        setBinding(FragmentSignupSwornStatementBinding.inflate(inflater, parent, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initHeader()
        initCheckBox()
        initValidationButton()
        initBottomText()
        displayAllCheck()
    }

    private fun initHeader() {
        Timber.d("initHeader")

        (mBinding as FragmentSignupSwornStatementBinding).signupSwornStatementHeader.signupHeaderTitle.setText(
            R.string.signup_sworn_statement_header.getResourceWithGender(mParentActivity)
        )
    }

    private fun initCheckBox() {
        Timber.d("initCheckBox")

        val binding = mBinding as FragmentSignupSwornStatementBinding

        // Tapping a row background flips its checkbox. The flip fires the checked-change listener
        // below, so row taps and direct taps follow one path.
        binding.signupSwornStatementFirstOptinBg.setOnClickListener {
            binding.signupSwornStatementFirstOptinCheck.isChecked = !binding.signupSwornStatementFirstOptinCheck.isChecked
        }
        // The new value comes from the callback, while the other two are read from their views.
        // For example, checking the first while the others are true and false sends (true, true,
        // false), so the button stays disabled. The cast needs initPresenter to have built this
        // presenter type.
        binding.signupSwornStatementFirstOptinCheck.setOnCheckedChangeListener { _, isChecked ->
            (mPresenter as SignupSwornStatementPresenter<*>).checkAllConditionAccepted(
                isChecked,
                binding.signupSwornStatementSecondOptinCheck.isChecked,
                binding.signupSwornStatementThirdOptinCheck.isChecked
            )
        }

        // The second and third rows repeat this pattern, each passing its new value in its own
        // argument position.
        binding.signupSwornStatementSecondOptinBg.setOnClickListener {
            binding.signupSwornStatementSecondOptinCheck.isChecked = !binding.signupSwornStatementSecondOptinCheck.isChecked
        }
        binding.signupSwornStatementSecondOptinCheck.setOnCheckedChangeListener { _, isChecked ->
            (mPresenter as SignupSwornStatementPresenter<*>).checkAllConditionAccepted(
                binding.signupSwornStatementFirstOptinCheck.isChecked,
                isChecked,
                binding.signupSwornStatementThirdOptinCheck.isChecked
            )
        }

        binding.signupSwornStatementThirdOptinBg.setOnClickListener {
            binding.signupSwornStatementThirdOptinCheck.isChecked = !binding.signupSwornStatementThirdOptinCheck.isChecked
        }
        binding.signupSwornStatementThirdOptinCheck.setOnCheckedChangeListener { _, isChecked ->
            (mPresenter as SignupSwornStatementPresenter<*>).checkAllConditionAccepted(
                binding.signupSwornStatementFirstOptinCheck.isChecked,
                binding.signupSwornStatementSecondOptinCheck.isChecked,
                isChecked
            )
        }
    }

    private fun initValidationButton() {
        Timber.d("initValidationButton")

        (mBinding as FragmentSignupSwornStatementBinding).signupSwornStatementCta.apply {
            // Disabled at setup regardless of the current checkbox states.
            disableButton()

            this.setOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventSignupConditionsSubmitted()
                navigateToSignupSteps()
            }
        }
    }

    private fun initBottomText() {
        Timber.d("initBottomText")

        (mBinding as FragmentSignupSwornStatementBinding).signupSwornStatementFooter.setText(
            R.string.signup_sworn_statement_bottom_text.getResourceWithGender(mParentActivity)
        )
    }

    /**
     * Calls scrollDownWithDelay on the scroll container. It runs last in onViewCreated, after all
     * content has been set.
     */
    private fun displayAllCheck() {
        Timber.d("displayAllCheck")

        (mBinding as FragmentSignupSwornStatementBinding).signupSwornStatementContainer.scrollDownWithDelay()
    }

    private fun navigateToSignupSteps() {
        Timber.d("navigateToSignupSteps")

        findNavController().navigateSafely(
            SignupSwornStatementFragmentDirections.actionSignupSwornStatementFragmentToSignupStepsFragment()
        )
    }

    /**
     * The concrete presenter is cast to the base signature. Generic type arguments are erased at
     * runtime, so this cast does not check them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")

        return SignupSwornStatementPresenter<SignupSwornStatementView>() as BasePresenter<BaseView>
    }

    // region SignupSwornStatementView
    override fun enableButton() {
        // Called when all three conditions are ticked. No state argument is passed, so
        // initProgressButtonView uses its default state with the same label.
        Timber.d("enableButton")

        (mBinding as FragmentSignupSwornStatementBinding).signupSwornStatementCta.initProgressButtonView(
            text = R.string.signup_sworn_statement_button.getResourceWithGender(mParentActivity)
        )
    }

    /**
     * Called from initValidationButton and whenever any condition is unticked. It redraws the
     * button with STATE_DISABLED and an unchanged label.
     */
    override fun disableButton() {
        Timber.d("disableButton")

        (mBinding as FragmentSignupSwornStatementBinding).signupSwornStatementCta.initProgressButtonView(
            state = ProgressButtonView.STATE_DISABLED,
            text = R.string.signup_sworn_statement_button.getResourceWithGender(mParentActivity)
        )
    }
    // endregion
}

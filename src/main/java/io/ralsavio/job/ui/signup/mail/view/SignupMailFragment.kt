/*
 * Collects the email for the first signup step and decides where the user goes next. A TextWatcher
 * checks each edit with isEmailValid and rebuilds the continue button in state 0 or 1. A click
 * starts the button's progress animation, sends the typed text to SignupMailPresenter and hides
 * the keyboard. The presenter then calls one of the SignupMailView methods. goToNextScreen saves
 * the email in StudentSession.signupData and navigates to the phone step. The two login methods
 * return a result to the parent activity with extras and leave the modal. The mBinding casts all
 * assume the binding set in onCreateView.
 */
package io.ralsavio.job.ui.signup.mail.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupMailBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.ui.signup.mail.presenter.SignupMailPresenter
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.toMarkDown
import io.ralsavio.job.utils.isEmailValid
import io.ralsavio.job.R
import timber.log.Timber

class SignupMailFragment : BaseFragment<SignupMailView, SignupMailPresenter<SignupMailView>>("SignupMailFragment"), SignupMailView {

    // Variables
    private val mailWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) = Timber.d("afterTextChanged")

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Timber.d("beforeTextChanged")

        // The watcher removes itself before checkState and re-adds itself afterwards, so nothing
        // done during checkState can call back into this method.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
            val watcher: TextWatcher = this
            (mBinding as FragmentSignupMailBinding).signupMailInput.apply {
                removeTextChangedListener(watcher)
                checkState(charSequence.toString())
                addTextChangedListener(watcher)
            }
        }
    }

    // View methods
    // Foundation methods for a fragment
    override fun init(state: Bundle?) {
        Timber.d("init")
        // mixpanelManager is nullable; when it is null, no displayed event is sent.
        StudentApplication.getInstance().mixpanelManager?.eventSignupEmailDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding must be set here, before any init method runs, because every later cast to
        // FragmentSignupMailBinding reads mBinding.
        setBinding(FragmentSignupMailBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initHeader()
        // initButton must run before initMailView. A pre-filled email set in initMailView fires
        // the watcher, which sets the button state, and initButton running afterwards would reset
        // the button to disabled.
        initButton()
        initMailView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentSignupMailBinding).signupMailInput.removeTextChangedListener(mailWatcher)
        super.onDestroyView()
    }

    // Initialization methods
    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentSignupMailBinding).signupMailHeader.apply {
            signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(mParentActivity)
            signupHeaderProgress.apply {
                text = R.string.signup_header_steps_one.getResourceWithGender(mParentActivity)
                visibility = View.VISIBLE
            }
        }
    }

    private fun initMailView() {
        Timber.d("initMailView")
        (mBinding as FragmentSignupMailBinding).apply {
            signupMailInput.addTextChangedListener(mailWatcher)

            // Setup the pre-filled texts
            (mParentActivity as SignupActivity).mExtraMail?.let {
                signupMailInput.setText(it)
            }

            signupMailFooter.toMarkDown(R.string.signup_mail_explanation.getResourceWithGender(mParentActivity))
        }
    }

    private fun initButton() {
        Timber.d("initButton")
        (mBinding as FragmentSignupMailBinding).signupMailButton.apply {
            // The button starts disabled until the watcher sees a valid address.
            initProgressButtonView(ProgressButtonView.STATE_DISABLED,
                    false,
                    R.string.signup_mail_continue_button.getResourceWithGender(mParentActivity))
            setOnClickListener {
                StudentApplication.getInstance().mixpanelManager?.eventSignupEmailButtonSubmitted()
                // Clicks stay blocked while the request runs. They are unblocked again in
                // goToNextScreen and displayError, and the login outcomes leave the screen
                // instead.
                blockClickOnView(false)
                (mBinding as FragmentSignupMailBinding).apply {
                    signupMailButton.animateProgress()
                    (mPresenter as SignupMailPresenter<*>).resetPasswordOnServer(signupMailInput.text.toString())
                    mParentActivity.hideSoftKeyboard(signupMailInput)
                }
            }
        }
    }

    // Custom methods
    private fun checkState(email: String) {
        Timber.d("checkState")

        // A valid address maps to state 0 and anything else to state 1.
        if (email.isEmailValid()) {
            setButtonState(0)
        } else {
            setButtonState(1)
        }
    }

    private fun setButtonState(state: Int) {
        Timber.d("setButtonState $state")
        // Any value other than 1 is folded to 0, so the button only ever receives 0 or 1.
        val nextState = if (state == 1) 1 else 0

        (mBinding as FragmentSignupMailBinding).signupMailButton.initProgressButtonView(nextState,
                false,
                R.string.signup_mail_continue_button.getResourceWithGender(mParentActivity))
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // BaseFragment expects BasePresenter<BaseView>, so the typed presenter is cast unchecked
        // here and cast back to SignupMailPresenter on click.
        return SignupMailPresenter<SignupMailView>() as BasePresenter<BaseView>
    }


    //
    // Implement the interface
    //

    // Display
    override fun goToNextScreen() {
        Timber.d("goToNextScreen")
        unblockClickOnView()
        // The email is read from the input again at navigation time, not taken from the presenter
        // call.
        StudentSession.signupData.email = (mBinding as FragmentSignupMailBinding).signupMailInput.text.toString()

        // navigateSafely uses the action generated in SignupMailFragmentDirections to reach the
        // phone step.
        findNavController().navigateSafely(SignupMailFragmentDirections.actionSignupMailFragmentToSignupPhoneFragment())
    }

    override fun goToLoginCodeScreen(email: String, phone: String) {
        Timber.d("goToLoginCodeScreen")
        // The activity result carries the email and phone under these keys, together with
        // RESULT_SHOW_CODE_VIEW, to the activity that receives it.
        val returnIntent = Intent()
        returnIntent.putExtra("result_show_view_mail_data", email)
        returnIntent.putExtra("result_show_view_phone_data", phone)
        mParentActivity.setResult(LoginActivity.RESULT_SHOW_CODE_VIEW, returnIntent)
        mParentActivity.leaveFragmentModal(true)
    }

    override fun goToLoginWrongApplicationScreen(email: String) {
        Timber.d("goToLoginWrongApplicationScreen $email")
        // Only the email is returned here, together with RESULT_SHOW_WRONG_APP_VIEW.
        val returnIntent = Intent()
        returnIntent.putExtra("result_show_view_mail_data", email)
        mParentActivity.setResult(LoginActivity.RESULT_SHOW_WRONG_APP_VIEW, returnIntent)
        mParentActivity.leaveFragmentModal(true)
    }

    // Display error
    override fun displayError(error: Throwable) {
        Timber.d("displayError")
        unblockClickOnView()
        (mBinding as FragmentSignupMailBinding).signupMailButton.clearAnimation()
        showError(error)
    }

}

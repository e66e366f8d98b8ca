/*
 * Runs a signup step in which the user enters a phone number, asks for a verification code and
 * then types that code in. The field mViewState holds one of three screens: phone entry,
 * number-already-exists error, or SMS code entry. The back-press callback reads mViewState to
 * choose between returning to phone entry and leaving the flow. Typed text passes through
 * mPhoneFilter, then through mPhoneTypeWatcher, which validates it and sets the continue button,
 * and then through a mask listener added on insertion at the start. Requests go to the presenter
 * through getCheckCode and login, and the presenter answers through the SignupPhoneView overrides
 * below, which stop the loaders and switch screens.
 */
package io.ralsavio.job.ui.signup.phone.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.airbnb.paris.extensions.style
import com.santalu.maskara.MaskChangedListener
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupPhoneBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.phone.presenter.SignupPhonePresenter
import io.ralsavio.job.ui.signup.phone.view.SignupPhoneFragment.SignupPhoneFragmentState.PHONE_NUMBER
import io.ralsavio.job.ui.signup.phone.view.SignupPhoneFragment.SignupPhoneFragmentState.PHONE_NUMBER_ERROR
import io.ralsavio.job.ui.signup.phone.view.SignupPhoneFragment.SignupPhoneFragmentState.SMS_CODE
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.MaskChangedListenerUtils
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.getSubtitleSpannable
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.setStyle
import io.ralsavio.job.utils.isPhoneNumberValidWithoutNationality
import timber.log.Timber

class SignupPhoneFragment :
    BaseFragment<SignupPhoneView, SignupPhonePresenter<SignupPhoneView>>("SignupPhoneFragment"), SignupPhoneView {

    /**
     * PHONE_NUMBER and PHONE_NUMBER_ERROR both keep the phone input visible, while SMS_CODE hides
     * it and shows the code entry instead.
     */
    enum class SignupPhoneFragmentState {
        PHONE_NUMBER, PHONE_NUMBER_ERROR, SMS_CODE
    }

    /**
     * Holds the single mask listener attached to the phone input, or null before the first
     * insertion at the start of the field and after removeMaskListener.
     */
    private var mMaskListener: MaskChangedListener? = null

    private var mViewState = PHONE_NUMBER

    /**
     * The cast throws if mBinding is null or holds another binding type, so this can only be read
     * after setBinding in onCreateView.
     */
    private val phoneBinding: FragmentSignupPhoneBinding
        get() = mBinding as FragmentSignupPhoneBinding

    override fun init(state: Bundle?) {
        Timber.d("init")
        StudentApplication.instance.mixpanelManager?.eventSignupPhoneDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        setBinding(FragmentSignupPhoneBinding.inflate(inflater, container, false))
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to viewLifecycleOwner, so it goes away with the view. Both
        // non-default states lead back to phone entry, and the code state also clears the typed
        // code.
        mParentActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when(mViewState){
                    PHONE_NUMBER_ERROR -> backPhoneNumberAlreadyExistErrorView()
                    SMS_CODE -> backCodeView()
                    else -> mParentActivity.leaveFragmentModal()
                }
            }
        })

        initHeader()
        initPhoneNumberView()
        initListeners()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        removeMaskListener()
        // Both watchers were added to the same EditText, so each has to be detached from it
        // separately.
        phoneBinding.signupPhoneInput.removeTextChangedListener(mPhoneTypeWatcher)
        super.onDestroyView()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        phoneBinding.signupPhoneHeader.apply {
            signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(mParentActivity)
            signupHeaderProgress.text = R.string.signup_header_steps_one.getResourceWithGender(mParentActivity)
            signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    private fun initPhoneNumberView() {
        Timber.d("initPhoneNumberView")
        // Besides first display, this is also the way back from the error and code screens, so it
        // resets the state and rebinds the subtitle, shadow and back handler that those screens
        // overwrote.
        mViewState = PHONE_NUMBER

        phoneBinding.signupPhoneSubtitle.apply {
            text = R.string.signup_phone_title_explanation.getResourceWithGender(mParentActivity)
            this.setStyle(R.style.Text15SFPTRBlack)
        }

        showInputView()
        hideCodeView()

        phoneBinding.signupPhoneInput.apply {
            hint = R.string.signup_phone_number_placeholder.getResourceWithGender(mParentActivity)
            inputType = InputType.TYPE_CLASS_PHONE
            // The key listener limits keyboard input to digits and '+'. mPhoneFilter applies the
            // same limit to text inserted any other way, such as a paste.
            keyListener = DigitsKeyListener.getInstance("0123456789+")
            filters = mPhoneFilter
            // Re-validates the existing text, so a valid number kept from an earlier screen leaves
            // the continue button enabled again.
            checkState(text.toString())
            // Replaces the click handler set by the error screen, which would otherwise keep
            // sending taps back to phone entry.
            setOnClickListener {}
            requestFocus()
        }

        phoneBinding.signupPhoneShadowView.apply {
            setShadowColor(ContextCompat.getColor(context, R.color.transparent))
        }

        // The connect button is used only by the error screen, which makes it visible.
        phoneBinding.signupPhoneConnectButton.visibility = View.GONE

        // Routing through the dispatcher means the back arrow follows the same state-based logic
        // as the system back press.
        phoneBinding.signupPhoneCodeBack.setSafeOnClickListener {
            closeKeyboard()
            mParentActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun displayPhoneNumberAlreadyExistErrorView() {
        Timber.d("displayPhoneNumberAlreadyExistErrorView")
        StudentApplication.instance.mixpanelManager?.eventSignupExistingPhoneDisplayed()
        mViewState = PHONE_NUMBER_ERROR

        phoneBinding.signupPhoneSubtitle.apply {
            text = R.string.signup_phone_error_message.getResourceWithGender(mParentActivity)
            this.setStyle(R.style.Text15SFPTBWarmPink)
        }

        // In the error screen, tapping the input returns to plain phone entry so the number can be
        // edited.
        phoneBinding.signupPhoneInput.setSafeOnClickListener {
            backPhoneNumberAlreadyExistErrorView()
        }

        phoneBinding.signupPhoneShadowView.apply {
            setShadowColor(ContextCompat.getColor(context, R.color.warmPink))
        }

        phoneBinding.signupPhoneFooter.text = R.string.signup_phone_error_explanation.getResourceWithGender(mParentActivity)

        // This button finishes the whole activity through goToLoginCodeScreen instead of
        // continuing the signup.
        phoneBinding.signupPhoneConnectButton.apply {
            initProgressButtonView(
                ProgressButtonView.STATE_ENABLED, false,
                R.string.signup_phone_connect_button.getResourceWithGender(mParentActivity),
                ContextCompat.getColor(context, R.color.whiteSmoke), null, false
            )
            setOnClickListener {
                closeKeyboard()
                goToLoginCodeScreen()
            }
            visibility = View.VISIBLE
        }

        phoneBinding.signupPhoneCodeBack.setSafeOnClickListener {
            backPhoneNumberAlreadyExistErrorView()
        }

        // Hidden here and shown again by showInputView when initPhoneNumberView runs.
        phoneBinding.signupPhoneButton.visibility = View.GONE
    }

    private fun backPhoneNumberAlreadyExistErrorView() {
        Timber.d("backPhoneNumberAlreadyExistErrorView")
        initPhoneNumberView()
    }

    private fun showInputView() {
        Timber.d("showInputView")
        phoneBinding.signupPhoneInputGroup.visibility = View.VISIBLE
        phoneBinding.signupPhoneButton.visibility = View.VISIBLE
    }

    private fun hideInputView() {
        Timber.d("hideInputView")
        phoneBinding.signupPhoneInputGroup.visibility = View.GONE
        phoneBinding.signupPhoneButton.visibility = View.GONE
    }

    /**
     * Strips the spaces the mask inserts, so "06 12 34 56 78" is sent as "0612345678". A missing
     * email is sent as an empty string, and isForRetry is passed through unchanged.
     */
    private fun getCheckCode(isForRetry: Boolean) {
        Timber.d("getCheckCode - isForRetry:" + isForRetry)
        (mPresenter as SignupPhonePresenter<BaseView>).checkMailPhoneData(
            isForRetry,
            StudentSession.getSignupData().email ?: "",
            phoneBinding.signupPhoneInput.text.toString().replace(" ", "")
        )
    }

    private fun displaySmsCodeView() {
        Timber.d("displaySmsCodeView")
        StudentApplication.instance.mixpanelManager?.eventSignupPhoneVerificationDisplayed()
        mViewState = SMS_CODE
        hideInputView()

        showCodeView()

        phoneBinding.signupPhoneTitle.text = R.string.signup_phone_verify_title.getResourceWithGender(mParentActivity)

        phoneBinding.signupPhoneSubtitle.apply {
            style(R.style.Text15SFPTRBlack)
            text = (SpannableStringBuilder(R.string.signup_phone_verify_code_subtitle.getResourceWithGender(
                mParentActivity,
                phoneBinding.signupPhoneInput.text.toString()
            ))).getSubtitleSpannable(mParentActivity,
                phoneBinding.signupPhoneInput.length())
        }

        // showCodeView has already called initView with a callback that only logs in. This call
        // passes one that also shows the loader and closes the keyboard first.
        phoneBinding.signupPhoneCode.initView { code: String ->
            showCodeLoader()
            login(code)
        }

        phoneBinding.signupPhoneCodeBack.setSafeOnClickListener {
            backCodeView()
        }

        // A retry shows the loader, which also hides this retry link, and requests the code again
        // with isForRetry set to true.
        phoneBinding.signupPhoneCodeRetry.setSafeOnClickListener {
            showCodeLoader()
            getCheckCode(true)
        }
    }

    private fun backCodeView() {
        Timber.d("backSmsCodeView")
        // Clears the code so a later return to the code screen starts empty.
        phoneBinding.signupPhoneCode.clearCode()
        initPhoneNumberView()
    }

    /**
     * The state stays SMS_CODE. The wrong code is cleared, the subtitle switches to the error text
     * for the same number, and retry becomes available.
     */
    private fun displayCodeErrorView() {
        Timber.d("displaySmsCodeErrorView")

        StudentApplication.instance.mixpanelManager?.eventCheckVerificationCodeFailed()

        phoneBinding.signupPhoneCode.clearCode()

        phoneBinding.signupPhoneSubtitle.text = (SpannableStringBuilder(R.string.signup_phone_verify_error_subtitle.getResourceWithGender(
            mParentActivity,
            phoneBinding.signupPhoneInput.text.toString()
        ))).getSubtitleSpannable(mParentActivity,
            phoneBinding.signupPhoneInput.length())

        phoneBinding.signupPhoneCodeRetry.visibility = View.VISIBLE
    }

    private fun showCodeView() {
        Timber.d("showCodeView")
        phoneBinding.signupPhoneCode.visibility = View.VISIBLE
        phoneBinding.signupPhoneButton.visibility = View.GONE

        phoneBinding.signupPhoneCode.initView { code: String ->
            login(code)
        }
    }

    private fun hideCodeView() {
        Timber.d("hideCodeView")
        phoneBinding.signupPhoneCode.visibility = View.GONE
        phoneBinding.signupPhoneCodeRetry.visibility = View.GONE
    }

    /**
     * Retry is hidden while a request runs; displayRetryView and displayCodeErrorView show it
     * again.
     */
    private fun showCodeLoader() {
        Timber.d("showCodeLoader")
        closeKeyboard()
        phoneBinding.signupPhoneCodeRetry.visibility = View.GONE
        phoneBinding.signupPhoneCodeLoader.visibility = View.VISIBLE
    }

    private fun hideCodeLoader() {
        Timber.d("hideCodeLoader")
        phoneBinding.signupPhoneCodeLoader.visibility = View.GONE
    }

    private fun initListeners() {
        Timber.d("initListeners")
        phoneBinding.signupPhoneInput.addTextChangedListener(mPhoneTypeWatcher)

        // Done or Enter (IME_NULL) submits only while the continue button is enabled, and returns
        // true to consume the action. Otherwise it returns false and default handling applies.
        phoneBinding.signupPhoneInput.setOnEditorActionListener { v, actionId, event ->
            if (phoneBinding.signupPhoneButton.isStateEnabled &&
                (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_NULL)
            ) {
                sendInfoToGetCode()
                true
            } else {
                false
            }
        }

        // The submission analytics event is sent only for a button tap, not for a keyboard submit.
        phoneBinding.signupPhoneButton.setOnClickListener{
            StudentApplication.instance.mixpanelManager?.eventSignupPhoneSubmitted()
            sendInfoToGetCode()
        }

    }

    /**
     * The previous mask listener is removed before a new one is made, so at most one mask listener
     * is attached at a time.
     */
    private fun managePhoneType() {
        Timber.d("managePhoneType")
        removeMaskListener()
        mMaskListener = MaskChangedListenerUtils.getMaskChangedListenerWithoutNationality()

        phoneBinding.signupPhoneInput.addTextChangedListener(mMaskListener)
    }

    /**
     * The watcher removes itself for the duration of the callback and re-adds itself at the end.
     * Re-adding appends it to the EditText's listener list, after any mask listener added in
     * between.
     */
    private val mPhoneTypeWatcher = object : TextWatcher {
        override fun beforeTextChanged(source: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.v("onTextChanged")
            phoneBinding.signupPhoneInput.removeTextChangedListener(this)
            // Matches one character inserted at position 0 with nothing replaced. Typing "0" into
            // an empty field qualifies; pasting "0612" (count 4) does not, and neither does typing
            // at the end.
            if (start == 0 && before == 0 && count == 1) {
                managePhoneType()
            }
            checkState(s.toString())
            phoneBinding.signupPhoneInput.addTextChangedListener(this)
        }

        override fun afterTextChanged(source: Editable) {}
    }

    private fun checkState(text: String) {
        Timber.d("checkState")
        // Spaces are removed before validation. The result is 0 for a valid number and 1
        // otherwise, passed directly as the ProgressButtonView state.
        val state = if ((text.replace(" ", "")).isPhoneNumberValidWithoutNationality()) 0 else 1
        setButtonState(state)
    }

    private fun setButtonState(state: Int) {
        Timber.d("setButtonState - state : $state")
        phoneBinding.signupPhoneButton.initProgressButtonView(
            state, false,
            R.string.signup_phone_continue_button.getResourceWithGender(mParentActivity)
        )
    }

    private fun removeMaskListener() {
        Timber.d("removeMaskListener")
        phoneBinding.signupPhoneInput.removeTextChangedListener(mMaskListener)
        mMaskListener = null
    }

    private fun sendInfoToGetCode() {
        Timber.d("sendInfoToGetCode")
        phoneBinding.signupPhoneButton.animateProgress()
        getCheckCode(false)
    }

    /**
     * Always returns a replacement made only of the digits and '+' in the inserted text, so
     * pasting "+33 6-12" inserts "+33612".
     */
    private var mPhoneFilter = arrayOf(InputFilter { source, _, _, _, _, _ ->
        val builder = StringBuilder()
        for (char in source) {
            if (Character.isDigit(char) || char=='+') {
                builder.append(char)
            }
        }
        builder
    })

    /**
     * The presenter is created with the SignupPhoneView type argument and cast, unchecked, to the
     * base types the parent class expects.
     */
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        return SignupPhonePresenter<SignupPhoneView>() as BasePresenter<BaseView>
    }

    /**
     * Clears the button animation, click blocking and code loader before showing the error.
     */
    override fun displayError(error: Throwable) {
        Timber.d("displayError")
        endOfCall()
        showError(error)
    }

    /**
     * Nothing is sent to the presenter when the signup data has no email.
     */
    private fun login(password: String) {
        Timber.d("login")
        blockClickOnView(false)
        StudentSession.getSignupData().email?.let { email ->
            (mPresenter as SignupPhonePresenter<BaseView>).login(email, password)
        }
    }

    private fun closeKeyboard() {
        Timber.d("closeKeyboard")
        mParentActivity.hideSoftKeyboard(phoneBinding.signupPhoneInput)
    }

    private fun goToLoginCodeScreen() {
        Timber.d("goToLoginCodeScreen")
        mParentActivity.finish()
    }

    /**
     * Saves the phone number as displayed, including mask formatting, unlike getCheckCode, which
     * strips spaces before sending. It then moves on to the name step.
     */
    override fun navigateToNameFragment() {
        Timber.d("navigateToNameFragment")
        StudentApplication.instance.mixpanelManager?.eventCheckVerificationCodeSucceeded()
        endOfCall()
        StudentSession.getSignupData().apply {
            phone = phoneBinding.signupPhoneInput.text.toString()
            this.save()
        }
        findNavController().navigateSafely(SignupPhoneFragmentDirections.actionSignupPhoneFragmentToSignupNameFragment())
    }

    /**
     * The error screen is shown only after the request's progress state has been cleared.
     */
    override fun displayNumberAlreadyExistError() {
        Timber.d("displayNumberAlreadyExistError")
        endOfCall()
        displayPhoneNumberAlreadyExistErrorView()
    }

    override fun displayCodeView() {
        Timber.d("displayCodeView")
        displaySmsCodeView()
    }

    override fun displayWrongCode() {
        Timber.d("displayWrongCode")
        endOfCall()
        displayCodeErrorView()
    }

    /**
     * The entered code and the state are left unchanged; only the loader gives way to the retry
     * link.
     */
    override fun displayRetryView() {
        Timber.d("displayRetryView")
        unblockClickOnView()
        hideCodeLoader()
        phoneBinding.signupPhoneCodeRetry.visibility = View.VISIBLE
    }

    /**
     * Shared cleanup for the presenter callbacks that end a request: stops the continue button
     * animation, unblocks clicks and hides the code loader.
     */
    private fun endOfCall() {
        Timber.d("endOfCall")
        phoneBinding.signupPhoneButton.clearAnimation()
        unblockClickOnView()
        hideCodeLoader()
    }
}

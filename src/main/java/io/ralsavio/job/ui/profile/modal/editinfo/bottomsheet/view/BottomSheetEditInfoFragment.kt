/*
 * Runs a bottom sheet where the user changes their email or phone number in two steps: first the
 * new value, then a verification code. The type stored in the arguments picks the mail or phone
 * setup. A single text watcher re-validates every edit and, for phones, picks a formatting mask
 * when a first character is typed. Submitting passes the input, with spaces removed, to the
 * presenter. The presenter answers through the view callbacks below. mCurrentView tracks which
 * step is showing, so onResume can focus the right field.
 */
package io.ralsavio.job.ui.profile.modal.editinfo.bottomsheet.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.santalu.maskara.MaskChangedListener
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetEditInfoBinding
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.profile.modal.editinfo.bottomsheet.presenter.BottomSheetEditInfoPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.MaskChangedListenerUtils
import io.ralsavio.job.utils.PhoneNumberUtils
import io.ralsavio.job.utils.extension.Vibration
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.getSubtitleSpannable
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.vibrate
import io.ralsavio.job.utils.isEmailValid
import timber.log.Timber

class BottomSheetEditInfoFragment: BaseBottomSheetFragment<BottomSheetEditInfoView, BottomSheetEditInfoPresenter<BottomSheetEditInfoView>>("BottomSheetEditInfoFragment"),
    BottomSheetEditInfoView {

    companion object {
        /**
         * Returned by initOffset whatever fragment name it is given.
         */
        private const val PERCENTAGE_BOTTOM_SHEET_EDIT_INFO = 0.5
        const val ARGS_TYPE = "type"
        /**
         * mType is compared against these two values; any other type configures neither layout,
         * and checkState then never changes the button.
         */
        const val TYPE_MAIL = "email"
        const val TYPE_PHONE = "phone"
        /**
         * The possible values of mCurrentView.
         */
        private const val VIEW_CODE = "view_code"
        private const val VIEW_UPDATE = "view_update"

        /**
         * The type goes into the arguments Bundle, so it is still there when the framework
         * recreates the fragment.
         */
        fun newInstance(type: String): BottomSheetEditInfoFragment {
            val fragment = BottomSheetEditInfoFragment()
            val args = Bundle()
            args.putString(ARGS_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once on first use; missing arguments or a missing key give "", which matches neither
     * type.
     */
    private val mType: String by lazy { arguments?.getString(ARGS_TYPE, "") ?: "" }
    /**
     * Assigned only in managePhoneType, so until a first phone character is typed there is no mask
     * to remove.
     */
    private lateinit var mMaskListener: MaskChangedListener
    /**
     * Stays "" until initMailView or initPhoneView runs, and onResume does nothing while it is
     * empty.
     */
    private var mCurrentView: String = ""

    private val editInfoBinding: FragmentBottomSheetEditInfoBinding
        get() = mBinding as FragmentBottomSheetEditInfoBinding

    private val presenter: BottomSheetEditInfoPresenter<BottomSheetEditInfoView>
        get() = mPresenter as BottomSheetEditInfoPresenter<BottomSheetEditInfoView>

    private val mPhoneTypeWatcher: TextWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable) {
            Timber.v("afterTextChanged")

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.v("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.v("onTextChanged")
            // Detached while it works and reattached at the end, so text changes made during
            // handling do not call it again.
            editInfoBinding.bottomSheetEditInfoInput.removeTextChangedListener(this)

            // Matches exactly one character inserted at position 0 with nothing replaced, for
            // example typing "+" into an empty field. Typing a second digit after "0" has start=1,
            // so the mask chosen first stays.
            if (mType == TYPE_PHONE && start == 0 && before == 0 && count == 1) {
                managePhoneType(s.toString())
            }

            // Runs on every edit for both types, so the button state follows the text as it
            // changes.
            checkState(s.toString())
            editInfoBinding.bottomSheetEditInfoInput.addTextChangedListener(this)
        }
    }

    /**
     * Keeps only digits and '+' from the inserted text, and the returned builder replaces that
     * insertion. Pasting "06-12 ab34" inserts "061234"; a deletion has an empty source and stays
     * empty.
     */
    private val mPhoneFilter: InputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
        val keepOriginal = StringBuilder()
        for (i in source.indices) {
            val char: Char = source[i]
            if (Character.isDigit(char) || char == '+') keepOriginal.append(char)
        }
        keepOriginal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        // The style is set before super.onCreate, so it is already in place when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeComment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // setBinding stores the binding in mBinding, which editInfoBinding casts back to this
        // layout's binding type.
        setBinding(FragmentBottomSheetEditInfoBinding.inflate(inflater, container, false))
        return editInfoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()

        // Brings focus back to the step on screen: the text input while entering the value, the
        // code widget during verification.
        if (mCurrentView == VIEW_UPDATE)
            editInfoBinding.bottomSheetEditInfoInput.requestFocus()
        else if (mCurrentView == VIEW_CODE)
            editInfoBinding.bottomSheetEditInfoCode.manageFocus()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Listeners are removed here because the input view goes away with the view hierarchy.
        removeMaskListener()
        editInfoBinding.bottomSheetEditInfoInput.removeTextChangedListener(mPhoneTypeWatcher)
        editInfoBinding.bottomSheetEditInfoInput.setOnEditorActionListener(null)
        super.onDestroyView()
    }


   /*****************************************************************
    * Private methods
    */

    private fun initView() {
        Timber.d("initView")
        if (mType == TYPE_MAIL)
            initMailView()
        else if (mType == TYPE_PHONE)
            initPhoneView()

        // Listeners are attached after the type setup, so the initial checkState in initMailView
        // or initPhoneView runs without the watcher.
        initListeners()
    }

    /**
     * Init all listener
     */
    private fun initListeners() {
        Timber.d("initListeners")
        editInfoBinding.bottomSheetEditInfoInput.addTextChangedListener(mPhoneTypeWatcher)
        editInfoBinding.bottomSheetEditInfoInput.setOnEditorActionListener { _, actionId, _ ->
            if (editInfoBinding.bottomSheetEditInfoButton.isStateEnabled && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL)) {
                sendInfoForUpdate()
                true
            } else {
                false
            }
        }

        editInfoBinding.bottomSheetEditInfoButton.setOnClickListener { sendInfoForUpdate() }
    }


    /**
     * Remove mask listener on EditText for phone number
     */
    private fun removeMaskListener() {
        Timber.d("removeMaskListener")
        // Needed because the lateinit field is unset until the first phone character is typed.
        if (::mMaskListener.isInitialized)
            editInfoBinding.bottomSheetEditInfoInput.removeTextChangedListener(mMaskListener)
    }


    /**
     * Add mask for a phone number, depends on phonenumber.
     */
    private fun managePhoneType(phone: String) {
        Timber.d("managePhoneType")
        // The old mask comes off before the new one goes on, so only one mask formats the text.
        removeMaskListener()
        mMaskListener = MaskChangedListenerUtils.getMaskChangedListener(phone)
        editInfoBinding.bottomSheetEditInfoInput.addTextChangedListener(mMaskListener)
    }


    /**
     * Check state of this view, if input is valid or not
     * @param text: text entered by user
     */
    private fun checkState(text: String) {
        Timber.d("checkState")
        if (mType == TYPE_PHONE)
            // Spaces are stripped before validation, the same way sendInfoForUpdate strips them
            // before sending. 0 enables the button and 1 disables it.
            setButtonState(if (PhoneNumberUtils.isPhoneValid(text.replace(" ", ""))) 0 else 1)
        else if (mType == TYPE_MAIL)
            setButtonState(if (!text.isEmailValid()) 1 else 0)
    }


    /**
     * Manage state of the button
     * @param state: enabled or disabled
     */
    private fun setButtonState(state: Int) {
        Timber.d("setButtonState")
        // Only 0 and 1 are handled; any other value leaves the button unchanged.
        when (state) {
            0 -> {
                editInfoBinding.bottomSheetEditInfoButton.initProgressButtonView(state = ProgressButtonView.STATE_ENABLED, isRounded = false, text = R.string.profile_email_update_save_button.getResourceWithGender(mParentActivity))
            }

            1 -> {
                editInfoBinding.bottomSheetEditInfoButton.initProgressButtonView(state = ProgressButtonView.STATE_DISABLED, isRounded = false, text = R.string.profile_email_update_save_button.getResourceWithGender(mParentActivity))
            }
        }
    }


    /**
     * Send email/phone for update
     */
    private fun sendInfoForUpdate() {
        Timber.d("sendInfoForUpdate")
        if (mType == TYPE_MAIL) {
            // Any type other than mail logs the phone event.
            StudentApplication.instance.mixpanelManager?.eventEditInfoEmailSubmitted()
        } else {
            StudentApplication.instance.mixpanelManager?.eventEditInfoPhoneSubmitted()
        }



        // The progress animation starts before the request; dismissLoading clears it when the
        // presenter reports back.
        editInfoBinding.bottomSheetEditInfoButton.animateProgress()
        // An input of "06 12 34 56 78" is sent as "0612345678".
        presenter.getCodeForUpdate(mType, editInfoBinding.bottomSheetEditInfoInput.text.toString().replace(" ", ""))
    }


    /**
     * Configure and show view for mail updating
     */
    private fun initMailView() {
        Timber.d("initMailView")
        editInfoBinding.bottomSheetEditInfoInputGroup.visibility = View.VISIBLE
        editInfoBinding.bottomSheetEditInfoCodeGroup.visibility = View.GONE
        editInfoBinding.bottomSheetEditInfoTitle.text = R.string.profile_email_update_title.getResourceWithGender(mParentActivity)
        editInfoBinding.bottomSheetEditInfoSubtitle.text = R.string.profile_email_update_subtitle.getResourceWithGender(mParentActivity)
        editInfoBinding.bottomSheetEditInfoInput.hint = R.string.profile_email_update_placeholder.getResourceWithGender(mParentActivity)
        editInfoBinding.bottomSheetEditInfoInput.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The button state is set from whatever text is already there. This matters when coming
        // back from the code step with the earlier value still typed.
        checkState(editInfoBinding.bottomSheetEditInfoInput.text.toString())
        // Going back from the code step also runs this, which moves mCurrentView back to the
        // update step.
        mCurrentView = VIEW_UPDATE
        editInfoBinding.bottomSheetEditInfoInput.requestFocus()
    }


    /**
     * Configure and show view for phone updating
     */
    private fun initPhoneView() {
        Timber.d("initPhoneView")
        editInfoBinding.bottomSheetEditInfoInputGroup.visibility = View.VISIBLE
        editInfoBinding.bottomSheetEditInfoCodeGroup.visibility = View.GONE
        editInfoBinding.bottomSheetEditInfoTitle.text = R.string.profile_tel_update_title.getResourceWithGender(mParentActivity)
        editInfoBinding.bottomSheetEditInfoSubtitle.text = R.string.profile_tel_update_subtitle.getResourceWithGender(mParentActivity)
        editInfoBinding.bottomSheetEditInfoInput.hint = R.string.profile_tel_update_placeholder.getResourceWithGender(mParentActivity)
        editInfoBinding.bottomSheetEditInfoInput.inputType = InputType.TYPE_CLASS_PHONE
        // The key listener limits keys to digits and '+'; the filter below also cleans pasted
        // text.
        editInfoBinding.bottomSheetEditInfoInput.keyListener = DigitsKeyListener.getInstance("0123456789+")
        // This replaces the whole filters array, so any filters set earlier on the input are
        // dropped.
        editInfoBinding.bottomSheetEditInfoInput.filters = arrayOf(mPhoneFilter)
        checkState(editInfoBinding.bottomSheetEditInfoInput.text.toString())
        mCurrentView = VIEW_UPDATE
        editInfoBinding.bottomSheetEditInfoInput.requestFocus()
    }


    /**
     * Display code input view.
     * Visible and manage back button
     */
    private fun displaySmsCodeView() {
        Timber.d("displaySmsCodeView")
        editInfoBinding.bottomSheetEditInfoInputGroup.visibility = View.GONE
        editInfoBinding.bottomSheetEditInfoCodeGroup.visibility = View.VISIBLE
        editInfoBinding.bottomSheetEditInfoTitle.text = if (mType == TYPE_MAIL)
            R.string.profile_email_update_verify_title.getResourceWithGender(mParentActivity)
        else
            R.string.profile_tel_update_verify_title.getResourceWithGender(mParentActivity)

        editInfoBinding.bottomSheetEditInfoSubtitle.text = if (mType == TYPE_MAIL)
            // The subtitle uses the input text as typed, spaces included, and passes its length to
            // getSubtitleSpannable.
            SpannableStringBuilder(R.string.profile_email_update_verify_code_subtitle.getResourceWithGender(mParentActivity, editInfoBinding.bottomSheetEditInfoInput.text.toString())).getSubtitleSpannable(mParentActivity, editInfoBinding.bottomSheetEditInfoInput.length())
        else
            SpannableStringBuilder(R.string.profile_tel_update_verify_code_subtitle.getResourceWithGender(mParentActivity, editInfoBinding.bottomSheetEditInfoInput.text.toString())).getSubtitleSpannable(mParentActivity, editInfoBinding.bottomSheetEditInfoInput.length())

        // When the code widget reports a code, clicks are blocked before confirmUpdate;
        // dismissLoading unblocks them.
        editInfoBinding.bottomSheetEditInfoCode.initView {
            blockClickOnView()
            presenter.confirmUpdate(mType, it)
        }

        // Back clears the entered code and rebuilds the input step. The typed email or phone stays
        // in the field.
        editInfoBinding.bottomSheetEditInfoCodeBack.setSafeOnClickListener {
            editInfoBinding.bottomSheetEditInfoCode.clearCode()
            if (mType == TYPE_MAIL)
                initMailView()
            else
                initPhoneView()
        }

        mCurrentView = VIEW_CODE
    }


    /**
     * Manage error view, clearing code and show "error wrong code" message
     */
    private fun displaySmsCodeErrorView() {
        Timber.d("displaySmsCodeErrorView")
        // Only the code and subtitle change; the title and the code widget callback stay as they
        // are.
        editInfoBinding.bottomSheetEditInfoCode.clearCode()
        editInfoBinding.bottomSheetEditInfoSubtitle.text = if (mType == TYPE_MAIL)
            SpannableStringBuilder(R.string.profile_email_update_verify_error_subtitle.getResourceWithGender(mParentActivity, editInfoBinding.bottomSheetEditInfoInput.text.toString())).getSubtitleSpannable(mParentActivity, editInfoBinding.bottomSheetEditInfoInput.length())
        else
            SpannableStringBuilder(R.string.profile_tel_update_verify_error_subtitle.getResourceWithGender(mParentActivity, editInfoBinding.bottomSheetEditInfoInput.text.toString())).getSubtitleSpannable(mParentActivity, editInfoBinding.bottomSheetEditInfoInput.length())
    }


    /*****************************************************************
     * Public methods
     */

    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // The presenter is created with its specific view type and cast to the base type the
        // parent class expects. The presenter property casts it back.
        return BottomSheetEditInfoPresenter<BottomSheetEditInfoView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }

    override fun dismissLoading() {
        Timber.d("dismissLoading")
        // Also undoes blockClickOnView from the code callback, so the user can retry after any
        // answer.
        editInfoBinding.bottomSheetEditInfoButton.clearAnimation()
        unblockClickOnView()
    }

    override fun goToSmsCodeView() {
        Timber.d("goToSmsCodeView")
        displaySmsCodeView()
    }

    override fun displayEmailAlreadyUsedErrorMessage() {
        Timber.d("displayEmailNotAvailable")
        // Shown as a snack message that is not infinite; the sheet stays on the input step.
        getSnackMessageView()?.displayMessage(1, isInfinite = false, title = R.string.profile_email_update_already_used_label)
    }

    override fun displayPhoneAlreadyUsedErrorMessage() {
        Timber.d("displayEmailNotAvailable")
        getSnackMessageView()?.displayMessage(1, isInfinite = false, title = R.string.profile_phone_update_already_used_label)
    }

    override fun displayError(throwable: Throwable) {
        Timber.e("displayError")
        showError(throwable)
    }

    override fun hideView() {
        Timber.d("hideView")
        hideBottomSheet()
    }

    override fun displayWrongCode() {
        Timber.d("displayWrongCode")
        // Vibrates first, then clears the code and shows the error subtitle for another try.
        context?.vibrate(Vibration.VIBRATION_AMPLITUDE_255_DURATION_100)
        displaySmsCodeErrorView()
    }

    /**
     * The offset is the same fixed fraction for every fragment name.
     */
    override fun initOffset(fragmentName: String) = PERCENTAGE_BOTTOM_SHEET_EDIT_INFO

}

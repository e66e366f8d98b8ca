/*
 * Lets the user type an IBAN, shows a save button only while the field has focus, and passes the
 * stripped value to PaymentInfoPresenter. Each edit first goes through mPhoneFilter, which drops
 * characters outside DIGITS_ACCEPTED. The TextWatcher then sends the text to checkState, which
 * stores it in mIbanEntered and enables or disables the button. Submitting, by button or keyboard
 * action, starts the progress animation and calls sendIban. The presenter reports back through one
 * of the three PaymentInfoView callbacks, and each of them ends with finishNetworkCall.
 */
package io.ralsavio.job.ui.profile.modal.payment.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivityPaymentInfoBinding
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.profile.modal.payment.presenter.PaymentInfoPresenter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.showSoftKeyboard
import io.ralsavio.job.utils.extension.startActivityAsModal
import timber.log.Timber

class PaymentInfoActivity : BaseActivity<PaymentInfoView, PaymentInfoPresenter<PaymentInfoView>>("PaymentInfoActivity"), PaymentInfoView {

    companion object {
        private const val DIGITS_ACCEPTED = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        /**
         * The save button is enabled only when the space-free text has at least this many
         * characters.
         */
        private const val IBAN_MINIMUM_LENGTH = 14
        /**
         * Button states passed to setButtonState; they are not the values given to the progress
         * button itself.
         */
        private const val BUTTON_STATE_HIDDEN = 0
        private const val BUTTON_STATE_DISABLED = 1
        private const val BUTTON_STATE_ENABLED = 2

        fun newIntent(context: Context): Intent {
            return Intent(context, PaymentInfoActivity::class.java)
        }
    }

    /* **********************************************************
     * MODEL
     * ******************************************************* */
    private var mPhoneFilter = arrayOf(InputFilter { source, _, _, _, _, _ ->
        val keepOriginal = StringBuilder()
        // Keeps each character of the inserted source whose uppercase form is in DIGITS_ACCEPTED,
        // appending it as typed: "fr76 30-0" becomes "fr76300", so lowercase letters stay
        // lowercase and spaces are dropped.
        val sLength = source.length
        (0 until sLength)
                .map { source[it] }
                .forEach {
                    if (DIGITS_ACCEPTED.contains(it.toString().uppercase())) {
                        keepOriginal.append(it)
                    }
                }
        // Returning the builder replaces the inserted text; if every character is rejected it is
        // empty and nothing is inserted.
        keepOriginal
    })
    /**
     * The last text seen by checkState, with spaces removed; this exact value is what
     * sendPaymentInfoUpdate submits.
     */
    private var mIbanEntered = ""

    /* **********************************************************
     * INIT
	 *********************************************************** */

    override fun init(state: Bundle?) {
        Timber.d("init")
        binding = ActivityPaymentInfoBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
        StudentApplication.instance.mixpanelManager?.eventBankInformationDisplayed()
        onBackPressed(true) { finish() }
        initHeader()
        initView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        (mBinding as ActivityPaymentInfoBinding).run {
            // Listeners are detached before super.onDestroy so no callback reaches this activity
            // while it is torn down.
            paymentInfoEdit.removeTextChangedListener(mWatcher)
            paymentInfoEdit.onFocusChangeListener = null
            paymentInfoEdit.setOnEditorActionListener(null)
        }
        super.onDestroy()
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // Unchecked cast so the presenter fits the base class's generic type.
        return PaymentInfoPresenter<PaymentInfoView>() as BasePresenter<BaseView>
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as ActivityPaymentInfoBinding).paymentInfoHeader.run {
            headerBack.setVisibility(View.VISIBLE)
            headerBack.setOnClickListener { finish() }
            headerTitle.text = R.string.profile_iban_header.getResourceWithGender(this@PaymentInfoActivity)
        }
    }

    private fun initView() {
        Timber.d("initView")
        updateDescription()
        // The button starts hidden and only appears once the field gains focus.
        setButtonState(BUTTON_STATE_HIDDEN)
        initListeners()
    }

    /* **********************************************************
     * Logic
   	 *********************************************************** */


    private fun checkState(ibanText: String) {
        Timber.d("checkState")
        mIbanEntered = ibanText.replace(" ", "")
        // Example: "FR76 3000 6000" becomes "FR7630006000", which has 12 characters and gives
        // DISABLED; two more characters give ENABLED.
        val state = if (mIbanEntered.length >= IBAN_MINIMUM_LENGTH) BUTTON_STATE_ENABLED else BUTTON_STATE_DISABLED
        setButtonState(state)
    }

    private fun setButtonState(state: Int) {
        Timber.d("setButtonState")
        // Maps the button state to the value passed to initProgressButtonView: ENABLED gives 0 and
        // DISABLED gives 1. HIDDEN only hides the view, and an unknown state changes nothing.
        val progressState: Int? = (mBinding as ActivityPaymentInfoBinding).paymentInfoButton.run {
            when (state) {
                BUTTON_STATE_ENABLED    -> {
                    setVisibility(View.VISIBLE)
                    0
                }
                BUTTON_STATE_DISABLED   -> {
                    setVisibility(View.VISIBLE)
                    1
                }
                BUTTON_STATE_HIDDEN     -> {
                    setVisibility(View.GONE)
                    null
                }
                else                    -> {
                    null
                }
            }
        }
        // The progress button is set up again only when it is visible, with the save label and
        // false as the second argument.
        progressState?.let { button ->
            (mBinding as ActivityPaymentInfoBinding).paymentInfoButton.initProgressButtonView(button,
                    false,
                    R.string.profile_iban_save_button.getResourceWithGender(this))
        }
    }

    /* **********************************************************
     * Callback
   	 *********************************************************** */

    private var mWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.v("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence,
                                   start: Int,
                                   before: Int,
                                   count: Int) {
            Timber.v("onTextChanged")
            // Runs on every edit, so the button state always follows the full current text.
            checkState(s.toString())
        }

        override fun afterTextChanged(s: Editable) {
            Timber.v("afterTextChanged")
        }
    }

    private fun initListeners() {
        Timber.d("initListeners")
        this@PaymentInfoActivity.run {
            (mBinding as ActivityPaymentInfoBinding).run {
                paymentInfoEdit.addTextChangedListener(mWatcher)
                paymentInfoEdit.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                    when {
                        // The keyboard action submits only when the button reports isStateEnabled,
                        // for IME_ACTION_DONE or action id 0. Returning true consumes the action,
                        // and false lets the default handling run.
                        paymentInfoButton.isStateEnabled && (actionId == EditorInfo.IME_ACTION_DONE || actionId == 0) -> {
                            sendPaymentInfoUpdate()
                            true
                        }
                        else                                                                                            -> false
                    }
                })
                // When the field gains focus, it checks the current text so the button comes back
                // with the right state. When it loses focus, the description comes back and the
                // button is hidden.
                paymentInfoEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        showSoftKeyboard(v)
                        hideNonFocusView()
                        checkState(paymentInfoEdit.text.toString())
                    } else {
                        showNonFocusView()
                        setButtonState(BUTTON_STATE_HIDDEN)
                    }
                }
                // Assigning filters replaces the whole filter array of the field, including any
                // filter set in the layout.
                paymentInfoEdit.filters = mPhoneFilter
                paymentInfoCta.setSafeOnClickListener {
                    this@PaymentInfoActivity.startActivityAsModal(
                            LinkWebviewActivity.Companion.newIntent(this@PaymentInfoActivity, shouldCloseAsModal = true, link = RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomPayment.toString()))

                }
                paymentInfoButton.setOnClickListener { sendPaymentInfoUpdate() }
            }
        }
    }

    private fun updateDescription() {
        Timber.d("updateDescription")
        (mBinding as ActivityPaymentInfoBinding).run {
            // If there is no user, or the user has a null or empty IBAN, the field shows the
            // placeholder hint and the empty-state text. Otherwise the stored IBAN appears only as
            // the hint, so the field text stays empty.
            StudentSession.getCurrentUser().let { user ->
                if (user == null || user.iban == null || user.iban!!.isEmpty()) {
                    paymentInfoEdit.hint = R.string.profile_iban_number_field_placeholder.getResourceWithGender(this@PaymentInfoActivity)
                    paymentInfoDescription.text = R.string.profile_iban_empty_information.getResourceWithGender(this@PaymentInfoActivity)
                } else {
                    paymentInfoEdit.hint = user.iban
                    paymentInfoDescription.text = R.string.profile_iban_information.getResourceWithGender(this@PaymentInfoActivity)
                }
            }
            paymentInfoCta.text = R.string.help_label.getResourceWithGender(this@PaymentInfoActivity)
        }
        // Run after the texts are set so the help link's visibility follows the current user.
        manageVisibilityHelpCta()
    }

    private fun manageVisibilityHelpCta() {
        Timber.d("manageVisibilityHelpCta")
        // With no current user, the help link keeps whatever visibility it already had.
        StudentSession.getCurrentUser()?.let { user ->
            (mBinding as ActivityPaymentInfoBinding).paymentInfoCta.setVisibility(user.shouldDisplayView())
        }

    }

    private fun showNonFocusView() {
        Timber.d("showNonFocusView")
        (mBinding as ActivityPaymentInfoBinding).paymentInfoDescription.setVisibility(View.VISIBLE)
        // The help link is not simply made visible; its visibility is worked out again from the
        // user.
        manageVisibilityHelpCta()
    }

    private fun hideNonFocusView() {
        Timber.d("hideNonFocusView")
        (mBinding as ActivityPaymentInfoBinding).run {
            paymentInfoDescription.setVisibility(View.GONE)
            paymentInfoCta.setVisibility(View.GONE)
        }
    }

    private fun sendPaymentInfoUpdate() {
        Timber.d("sendPaymentInfoUpdate")
        // Paired with unblockClickOnView in finishNetworkCall, which every presenter callback
        // reaches. mIbanEntered is sent without any format check here; a bad format comes back
        // through displayErrorInvalidFormat.
        blockClickOnView(false)
        StudentApplication.instance.mixpanelManager?.eventBankInformationSubmitted()
        (mBinding as ActivityPaymentInfoBinding).paymentInfoButton.animateProgress()
        (mPresenter as PaymentInfoPresenter<BaseView>).sendIban(mIbanEntered)
    }

    /* **********************************************************
     * Override
   	 *********************************************************** */
    override fun displaySuccessMessage() {
        Timber.d("displaySuccessMessage")
        (mBinding as ActivityPaymentInfoBinding).run {
            // Clearing focus fires the focus listener, which shows the description and hides the
            // button. updateDescription then reads the session user again, so the hint reflects
            // whatever IBAN it now holds.
            finishNetworkCall()
            hideSoftKeyboard(paymentInfoEdit)
            paymentInfoEdit.clearFocus()
            updateDescription()
            getSnackMessageView()?.displayMessage(3, isInfinite = false, title = R.string.profile_update_popup_label)
        }
    }

    private fun finishNetworkCall() {
        Timber.d("finishNetworkCall")
        // Undoes the blocking and progress animation started in sendPaymentInfoUpdate.
        unblockClickOnView()
        (mBinding as ActivityPaymentInfoBinding).paymentInfoButton.clearAnimation()
    }

    override fun displayError(error: Throwable) {
        Timber.e("displayError")
        // The error paths leave the text and focus as they are, so the user can correct the input
        // and submit again.
        finishNetworkCall()
        showError(error)
    }

    override fun displayErrorInvalidFormat() {
        Timber.e("displayErrorInvalidFormat")
        finishNetworkCall()
        getSnackMessageView()?.displayMessage(1, isInfinite = false, title = R.string.profile_iban_number_invalid_format_alert)
    }
}

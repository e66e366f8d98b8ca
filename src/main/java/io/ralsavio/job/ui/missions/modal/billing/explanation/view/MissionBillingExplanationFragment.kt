/*
 * Shows a modal screen where a student writes a free-text explanation about a mission's billing,
 * in one of three modes picked by a string argument: contest, adjustment explanation, or contact
 * explanation. onViewCreated fills the header, title, description and input hint for that mode,
 * then sets the character counter and the back button. Each text change goes through
 * manageCountChar, which switches the confirm button between an enabled state that submits and a
 * disabled-but-clickable state that shows a tooltip. Submitting either hands the text to the
 * presenter or opens this same fragment again in contact mode, carrying the UserJobDetail argument
 * with the text stored in its billingInfos. The presenter then calls back closeScreen or
 * showNetworkError, and every view access goes through the binding cast from mBinding.
 */
package io.ralsavio.job.ui.missions.modal.billing.explanation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentMissionBillingExplanationBinding
import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.modal.billing.explanation.presenter.MissionBillingExplanationPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.decreaseSmoothProgress
import io.ralsavio.job.utils.extension.formatToStringHour2
import io.ralsavio.job.utils.extension.formatToStringSp8
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.showSoftKeyboard
import io.ralsavio.job.utils.extension.toMarkDown
import io.ralsavio.job.utils.tooltip.Tooltip
import io.ralsavio.job.utils.tooltip.initCloseButton
import io.ralsavio.job.utils.tooltip.initMaxProgressBar
import io.ralsavio.job.utils.tooltip.setDescriptionWithMarkDown
import io.ralsavio.job.utils.tooltip.setTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.Period
import timber.log.Timber

/**
 * Serves as both the fragment and the MissionBillingExplanationView that the presenter calls back
 * through closeScreen and showNetworkError.
 */
class MissionBillingExplanationFragment :
    BaseFragment<MissionBillingExplanationView, MissionBillingExplanationPresenter<MissionBillingExplanationView>>(
        "MissionBillingExplanationFragment"
    ),
    MissionBillingExplanationView {

    /**
     * Picks the screen mode and is compared with the TYPE_OF_VIEW_* constants throughout; when the
     * argument is missing it falls back to contest mode, and any other string takes the
     * non-contest branches of each when/if.
     */
    private val mArgTypeOfView by lazy {
        arguments?.getString(ARG_TYPE_OF_VIEW)
            ?: TYPE_OF_VIEW_CONTEST_EXPLANATION
    }
    /**
     * This key is a string literal rather than a companion constant. A null detail makes the
     * description, the send calls and the navigation arguments skip or pass null.
     */
    private val mArgUserJobDetail by lazy { arguments?.getParcelable<UserJobDetail>("arg_user_job_detail") }
    /**
     * Decides whether submitting in explanation or contact mode opens the contact step instead of
     * sending; it defaults to false when the argument is absent.
     */
    private val mArgShouldShowContact by lazy { arguments?.getBoolean(ARG_SHOULD_SHOW_CONTACT) ?: false }

    /**
     * Read lazily from remote config on first use, which is the manageCountChar(0) call in
     * onViewCreated, and kept for the life of the fragment instance. It is the minimum for
     * explanation and contest modes and is also the minimum shown in the tooltip.
     */
    private val mCharMin by lazy { StudentApplication.getInstance().remoteConfigManager.billingContestMinCharacters }
    /**
     * Minimum length used only in contact mode by manageCountChar.
     */
    private val mContactCharMin by lazy {
        StudentApplication.getInstance()
            .remoteConfigManager.billingJustificationContactMinCharacters
    }

    /**
     * Kept as a field so onDestroyView can detach the same instance that initExplanation attached.
     */
    private var mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            Timber.d("afterTextChanged")
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            Timber.d("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
            // Every edit, including deletions, re-runs the counter and button logic with the new
            // total length.
            manageCountChar(s.length)
        }
    }

    /**
     * setBinding must run before the root is returned, because all later methods read the views by
     * casting mBinding to this binding type.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentMissionBillingExplanationBinding.inflate(inflater, container, false).apply {
        Timber.d("onCreateView")
        setBinding(this)
    }.root

    /**
     * The init calls only set texts and visibility, so their order matters little. The counter
     * call must come after initExplanation has attached the watcher, and initBackButton must come
     * last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        manageMixpanel()

        initHeader()
        initTitle()
        initDescription()
        initExplanation()

        // Sets the counter before the user types. With an empty field, charLeft is the full
        // minimum.
        manageCountChar(0)
        // initBackButton ends with disableValidationButton, so the confirm button starts disabled
        // even if manageCountChar(0) enabled it because a minimum is zero or below. It stays
        // disabled until the first text change.
        initBackButton()
    }

    /**
     * The watcher outlives the view, so it is detached from the old EditText here. A recreated
     * view attaches it again in initExplanation.
     */
    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationComment
            .removeTextChangedListener(mTextWatcher)
        super.onDestroyView()
    }

    private fun manageMixpanel() {
        // Contact mode sends no analytics event. Contest mode sends the contestation event, and
        // explanation mode or any unrecognised mode sends the adjustment event.
        when (mArgTypeOfView) {
            TYPE_OF_VIEW_CONTACT_EXPLANATION -> {
                // No MP event
            }
            TYPE_OF_VIEW_CONTEST_EXPLANATION -> {
                StudentApplication.getInstance()?.mixpanelManager?.eventContestationExplanationDisplayed()
            }
            else -> {
                StudentApplication.getInstance()?.mixpanelManager?.eventAdjustmentExplanationDisplayed()
            }
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationHeader.apply {
            // Only contest mode gets the contest header title; explanation, contact and unknown
            // modes share the justification title.
            modalHeaderTitle.text =
                if (mArgTypeOfView == TYPE_OF_VIEW_CONTEST_EXPLANATION) R.string.mission_billing_contest_header_title
                    .getResourceWithGender(mParentActivity)
                else
                    R.string.mission_billing_justification_header_title
                        .getResourceWithGender(mParentActivity)
            // INVISIBLE rather than GONE keeps the close button's space in the header layout while
            // only the back button exits.
            modalHeaderClose.visibility = View.INVISIBLE
        }
    }

    private fun initTitle() {
        Timber.d("initTitle")
        (mBinding as FragmentMissionBillingExplanationBinding).apply {
            // Explanation and contact modes each get their own title text. Contest mode and
            // unknown modes hide the title, because contest mode shows its comparison text
            // instead.
            when (mArgTypeOfView) {
                TYPE_OF_VIEW_EXPLANATION -> {
                    missionBillingExplanationTitle.text =
                        R.string.mission_billing_justification_description.getResourceWithGender(mParentActivity)
                }
                TYPE_OF_VIEW_CONTACT_EXPLANATION -> {
                    missionBillingExplanationTitle.text =
                        R.string.mission_billing_justification_contact_description.getResourceWithGender(
                            mParentActivity
                        )
                }
                else -> {
                    missionBillingExplanationTitle.visibility = View.GONE
                }
            }
        }
    }

    private fun initDescription() {
        Timber.d("initDescription")
        // Only contest mode builds the declaration comparison; every other mode hides the
        // description text.
        if (mArgTypeOfView == TYPE_OF_VIEW_CONTEST_EXPLANATION) {
            initDescriptionContestExplanation()
        } else {
            (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationText.visibility =
                View.GONE
        }
    }

    private fun initDescriptionContestExplanation() {
        Timber.d("initDescriptionContestExplanation")
        // Without a detail or billing infos nothing is set here, and the description view keeps
        // its layout state.
        mArgUserJobDetail?.billingInfos?.let { billingInfo ->

            // Worked period: from begin to end, minus the break
            val dateBeginFromStudent = billingInfo.dateBeginFromStudent
            val dateEndFromStudent = billingInfo.dateEndFromStudent
            val periodStudent =
                if (dateBeginFromStudent != null && dateEndFromStudent != null) {
                    // Worked duration is begin to end minus the declared break. For example, 09:00
                    // to 17:00 with a 60-minute break gives a period of 09:00 to 16:00, which
                    // toStandardMinutes later turns into 420. A missing begin or end leaves the
                    // period null, so the duration argument becomes null.
                    Period(
                        dateBeginFromStudent.toLocalDateTime(),
                        dateEndFromStudent.minusMinutes(billingInfo.breakTimeMinutesFromStudent ?: 0)
                            ?.toLocalDateTime()
                    )
                } else null


            // The student's own declaration is built first and shown above the customer's.
            val keyStudent = getKeyStudent(billingInfo, periodStudent)


            val dateBegin = billingInfo.dateBegin
            val dateEnd = billingInfo.dateEnd
            val periodCustomer =
                if (dateBegin != null && dateEnd != null) {
                    // Same computation as the student period, but with the customer-side dates and
                    // breakTimeMinutes.
                    Period(
                        dateBegin.toLocalDateTime(),
                        dateEnd.minusMinutes(billingInfo.breakTimeMinutes ?: 0)
                            ?.toLocalDateTime()
                    )
                } else null

            val keyCustomer = getKeyCustomer(billingInfo, periodCustomer)


            (mBinding as FragmentMissionBillingExplanationBinding).apply {
                // The two declarations are joined by a blank line so the markdown renders them as
                // separate paragraphs.
                missionBillingExplanationText.toMarkDown("$keyStudent\n\n$keyCustomer")
                // Hidden again here so contest mode never shows the title, whatever initTitle did.
                missionBillingExplanationTitle.visibility = View.GONE
            }

        }
    }

    /**
     * Chooses one of three gendered string templates and fills it with the customer name, the
     * mission date, the worked duration, the student's begin and end hours, and then optional
     * break, costs and total arguments. Nullable values are passed through as null rather than
     * replaced.
     */
    private fun getKeyStudent(billingInfo: BillingInfos, periodStudent: Period?): String {
        return with(TimeUtils) {
            with(CurrencyUtils) {
                // A null break or null costs counts as zero. Both positive selects the
                // break-and-refund template, a break alone selects the break template, and
                // everything else, including no break and no costs, falls to the refund template.
                if ((billingInfo.breakTimeMinutesFromStudent ?: 0) > 0 && (billingInfo.additionalCostsFromStudent
                        ?: 0F) > 0F
                ) {
                    R.string.mission_billing_contest_student_declaration_with_break_and_refund.getResourceWithGender(
                        mParentActivity,
                        mArgUserJobDetail?.customerName,
                        mArgUserJobDetail?.dateBegin?.formatToStringSp8(),
                        periodStudent?.toStandardMinutes()?.minutes?.let { TimeUtils.formatMinToStringHour(it) },
                        billingInfo.dateBeginFromStudent?.formatToStringHour2(),
                        billingInfo.dateEndFromStudent?.formatToStringHour2(),
                        billingInfo.breakTimeMinutesFromStudent?.let { TimeUtils.formatMinToStringHourWithText(it, mParentActivity) },
                        billingInfo.additionalCostsFromStudent.toString().addCurrencySymbol(),
                        formatCurrencyDoubleToString(billingInfo.totalAmountFromStudent).addCurrencySymbol()
                    )
                } else if ((billingInfo.breakTimeMinutesFromStudent ?: 0) > 0) {
                    R.string.mission_billing_contest_student_declaration_with_break.getResourceWithGender(
                        mParentActivity,
                        mArgUserJobDetail?.customerName,
                        mArgUserJobDetail?.dateBegin?.formatToStringSp8(),
                        periodStudent?.toStandardMinutes()?.minutes?.let { TimeUtils.formatMinToStringHour(it) },
                        billingInfo.dateBeginFromStudent?.formatToStringHour2(),
                        billingInfo.dateEndFromStudent?.formatToStringHour2(),
                        billingInfo.breakTimeMinutesFromStudent?.let { TimeUtils.formatMinToStringHourWithText(it, mParentActivity) },
                        formatCurrencyDoubleToString(billingInfo.totalAmountFromStudent).addCurrencySymbol()
                    )
                } else {
                    // Unlike the two branches above, this template receives no break argument.
                    R.string.mission_billing_contest_student_declaration_with_refund.getResourceWithGender(
                        mParentActivity,
                        mArgUserJobDetail?.customerName,
                        mArgUserJobDetail?.dateBegin?.formatToStringSp8(),
                        periodStudent?.toStandardMinutes()?.minutes?.let { TimeUtils.formatMinToStringHour(it) },
                        billingInfo.dateBeginFromStudent?.formatToStringHour2(),
                        billingInfo.dateEndFromStudent?.formatToStringHour2(),
                        billingInfo.additionalCostsFromStudent?.let { TimeUtils.formatMinToStringHour(it) },
                        formatCurrencyDoubleToString(billingInfo.totalAmountFromStudent).addCurrencySymbol()
                    )
                }
            }
        }
    }

    /**
     * Builds the customer-side declaration from the customer's dates and breakTimeMinutes. The
     * total comes from the job detail's totalAmount rather than from billing infos.
     */
    private fun getKeyCustomer(billingInfo: BillingInfos, periodCustomer: Period?): String {
        return with(TimeUtils) {
            with(CurrencyUtils) {
                // The first two branches need both the student's and the customer's break to be
                // positive; the first also needs the student's additional costs to be positive.
                if ((billingInfo.breakTimeMinutesFromStudent ?: 0) > 0 && (billingInfo.breakTimeMinutes
                        ?: 0) > 0 && (billingInfo.additionalCostsFromStudent ?: 0F) > 0F
                ) {
                    R.string.mission_billing_contest_customer_declaration_with_break_and_refund.getResourceWithGender(
                        mParentActivity,
                        periodCustomer?.toStandardMinutes()?.minutes?.let { TimeUtils.formatMinToStringHour(it) },
                        billingInfo.dateBegin?.formatToStringHour2(),
                        billingInfo.dateEnd?.formatToStringHour2(),
                        billingInfo.breakTimeMinutes?.let { TimeUtils.formatMinToStringHourWithText(it, mParentActivity) },
                        billingInfo.additionalCosts.toString().addCurrencySymbol(),
                        formatCurrencyDoubleToString(mArgUserJobDetail?.totalAmount).addCurrencySymbol()
                    )
                } else if ((billingInfo.breakTimeMinutesFromStudent ?: 0) > 0 && (billingInfo.breakTimeMinutes
                        ?: 0) > 0
                ) {
                    R.string.mission_billing_contest_customer_declaration_with_break.getResourceWithGender(
                        mParentActivity,
                        periodCustomer?.toStandardMinutes()?.minutes?.let { TimeUtils.formatMinToStringHour(it) },
                        billingInfo.dateBegin?.formatToStringHour2(),
                        billingInfo.dateEnd?.formatToStringHour2(),
                        billingInfo.breakTimeMinutes?.let { TimeUtils.formatMinToStringHourWithText(it, mParentActivity) },
                        formatCurrencyDoubleToString(mArgUserJobDetail?.totalAmount).addCurrencySymbol()
                    )
                } else if ((billingInfo.additionalCostsFromStudent ?: 0F) > 0F) {
                    // Reached when the breaks do not both exist but the student declared
                    // additional costs.
                    R.string.mission_billing_contest_customer_declaration_with_refund.getResourceWithGender(
                        mParentActivity,
                        periodCustomer?.toStandardMinutes()?.minutes?.let { TimeUtils.formatMinToStringHour(it) },
                        billingInfo.dateBegin?.formatToStringHour2(),
                        billingInfo.dateEnd?.formatToStringHour2(),
                        billingInfo.additionalCosts?.let { TimeUtils.formatMinToStringHour(it) },
                        formatCurrencyDoubleToString(mArgUserJobDetail?.totalAmount).addCurrencySymbol()
                    )
                } else {
                    // Fallback with only duration, hours and total, used when none of the
                    // conditions above hold.
                    R.string.mission_billing_contest_customer_declaration.getResourceWithGender(
                        mParentActivity,
                        periodCustomer?.toStandardMinutes()?.minutes?.let { TimeUtils.formatMinToStringHour(it) },
                        billingInfo.dateBegin?.formatToStringHour2(),
                        billingInfo.dateEnd?.formatToStringHour2(),
                        formatCurrencyDoubleToString(mArgUserJobDetail?.totalAmount).addCurrencySymbol()
                    )
                }
            }
        }
    }

    /**
     * Sets the mode-specific hint, attaches the counter watcher and installs the focus behaviour
     * that scrolls the field into view.
     */
    private fun initExplanation() {
        Timber.d("initExplanation")
        (mBinding as FragmentMissionBillingExplanationBinding).apply {
            if (mArgTypeOfView == TYPE_OF_VIEW_CONTEST_EXPLANATION) {
                // In contest mode the hint lives on the TextInputLayout so it can float above the
                // text; the other modes set a plain hint on the EditText itself.
                missionBillingExplanationInputLayout.isHintAnimationEnabled = true
                missionBillingExplanationInputLayout.isHintEnabled = true
                missionBillingExplanationInputLayout.hint =
                    R.string.mission_billing_contest_placeholder.getResourceWithGender(mParentActivity)
            } else if (mArgTypeOfView == TYPE_OF_VIEW_CONTACT_EXPLANATION) {
                missionBillingExplanationComment.hint =
                    R.string.mission_billing_justification_contact_placeholder.getResourceWithGender(mParentActivity)
            } else {
                missionBillingExplanationComment.hint =
                    R.string.mission_billing_justification_placeholder.getResourceWithGender(mParentActivity)
            }

            with((mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationComment) {
                // Puts the cursor after any text already in the field, for example text restored
                // with the view state.
                setSelection(length())
                // Attached after the hint is set; removed again in onDestroyView.
                addTextChangedListener(mTextWatcher)

                // Captured so the coroutine below can reach the fragment's mBinding from inside
                // the EditText's with-scope.
                val fragment = this@MissionBillingExplanationFragment
                setOnFocusChangeListener { view, focused ->
                    if (focused) {
                        context?.showSoftKeyboard(view)
                        // Scroll to the input once the keyboard is displayed
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Waits WAIT_KEYBOARD_DISPLAYED_MS (300 ms) so the keyboard has
                            // resized the layout. The scroll then puts the top of the input layout
                            // at the top of the scroll view.
                            delay(WAIT_KEYBOARD_DISPLAYED_MS)
                            with(fragment.mBinding as FragmentMissionBillingExplanationBinding) {
                                missionBillingExplanationScroll.scrollTo(
                                    0,
                                    missionBillingExplanationInputLayout.top
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the counter and enables the confirm button once the text reaches the mode's minimum.
     * Below it, the counter is shown and the button is disabled. The counter text is rebuilt on
     * every call, even when it is hidden.
     */
    private fun manageCountChar(nbChar: Int) {
        Timber.d("manageCountChar - nbChar: $nbChar")
        (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationNbChar.apply {
            when {
                // Contact mode is checked against its own remote-config minimum, so reaching the
                // general minimum does not enable it.
                mArgTypeOfView == TYPE_OF_VIEW_CONTACT_EXPLANATION && nbChar >= mContactCharMin -> {
                    visibility = View.GONE
                    enableValidationButton()
                }
                (mArgTypeOfView == TYPE_OF_VIEW_EXPLANATION || mArgTypeOfView == TYPE_OF_VIEW_CONTEST_EXPLANATION) && nbChar >= mCharMin -> {
                    visibility = View.GONE
                    enableValidationButton()
                }
                else -> {
                    // Reached when the text is shorter than the mode's minimum.
                    visibility = View.VISIBLE
                    disableValidationButton()
                }
            }
            // Remaining characters for the active minimum. For example, a minimum of 20 with 15
            // typed gives 5. Past the minimum the value turns negative, but the counter is hidden
            // by then.
            val charLeft = if (mArgTypeOfView == TYPE_OF_VIEW_CONTACT_EXPLANATION) {
                mContactCharMin - nbChar
            } else {
                mCharMin - nbChar
            }
            // The plural form is chosen by charLeft, and the same number fills the format
            // placeholder.
            val textLbl = String.format(
                this.resources.getQuantityString(
                    R.plurals.mission_billing_contest_characters_left_count,
                    charLeft
                ), charLeft
            )
            // The plural string may contain HTML markup, so it is parsed before display.
            text = HtmlCompat.fromHtml(textLbl, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * The back button closes only the fragment modal and never sends anything.
     */
    private fun initBackButton() {
        Timber.d("initButton")

        (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationBack.apply {
            setSafeOnClickListener {
                mParentActivity.leaveFragmentModal()
            }
        }
        // Guarantees the initial disabled-but-clickable state with its tooltip listener, whatever
        // manageCountChar(0) did.
        disableValidationButton()
    }

    /**
     * Called on every text change at or above the minimum. Each call re-initialises the button and
     * replaces its click listener, so only the latest listener is active.
     */
    private fun enableValidationButton() {
        Timber.d("enableValidationButton")

        (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationConfirmButton.also { missionBillingExplanationConfirmButton ->
            when (mArgTypeOfView) {
                TYPE_OF_VIEW_CONTEST_EXPLANATION -> {
                    val buttonColor = ContextCompat.getColor(mParentActivity, R.color.warmPink)
                    // Only contest mode passes an explicit warmPink colour; the other modes use
                    // the button's default for this overload.
                    missionBillingExplanationConfirmButton.initProgressButtonView(
                        ProgressButtonView.STATE_ENABLED,
                        false,
                        R.string.mission_billing_contest_explanation_validation_cta.getResourceWithGender(
                            mParentActivity
                        ),
                        buttonColor
                    )
                    // The contest submission sends the text straight to the presenter, with no
                    // contact step and no write to billingInfos.
                    missionBillingExplanationConfirmButton.setOnClickListener {
                        StudentApplication.getInstance()
                            ?.mixpanelManager?.eventContestationExplanationSubmitted()
                        hideSoftKeyboard()
                        sendContestExplanation()
                    }
                }
                TYPE_OF_VIEW_CONTACT_EXPLANATION -> {
                    missionBillingExplanationConfirmButton.initProgressButtonView(
                        ProgressButtonView.STATE_ENABLED,
                        false,
                        R.string.mission_billing_justification_cta.getResourceWithGender(
                            mParentActivity
                        )
                    )
                    missionBillingExplanationConfirmButton.setOnClickListener {
                        StudentApplication.getInstance()
                            ?.mixpanelManager?.eventAdjustmentExplanationContactSubmitted()
                        hideSoftKeyboard()
                        // When the contact step is requested, the text is stored and the same
                        // fragment opens in contact mode; otherwise the explanation is sent now.
                        if (mArgShouldShowContact) {
                            navigateToContactExplanation()
                        } else {
                            sendExplanation()
                        }
                    }
                }
                else -> {
                    missionBillingExplanationConfirmButton.initProgressButtonView(
                        ProgressButtonView.STATE_ENABLED,
                        false,
                        R.string.mission_billing_justification_cta.getResourceWithGender(
                            mParentActivity
                        )
                    )
                    missionBillingExplanationConfirmButton.setOnClickListener {
                        StudentApplication.getInstance()
                            ?.mixpanelManager?.eventAdjustmentExplanationSubmitted()
                        hideSoftKeyboard()
                        if (mArgShouldShowContact) {
                            navigateToContactExplanation()
                        } else {
                            sendExplanation()
                        }
                    }
                }
            }
        }
    }

    private fun hideSoftKeyboard() {
        Timber.d("hideSoftKeyboard")
        mParentActivity.hideSoftKeyboard(
            (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationComment
        )
    }

    /**
     * STATE_DISABLED_BUT_CLICKABLE keeps taps reaching the listener, so the user sees the tooltip
     * explaining the minimum instead of getting no response.
     */
    private fun disableValidationButton() {
        Timber.d("disableValidationButton")
        (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationConfirmButton.also {
            if (mArgTypeOfView == TYPE_OF_VIEW_CONTEST_EXPLANATION) {
                it.initProgressButtonView(
                    ProgressButtonView.STATE_DISABLED_BUT_CLICKABLE,
                    false,
                    R.string.mission_billing_contest_explanation_validation_cta.getResourceWithGender(
                        mParentActivity
                    )
                )
            } else {
                it.initProgressButtonView(
                    ProgressButtonView.STATE_DISABLED_BUT_CLICKABLE,
                    false,
                    R.string.mission_billing_justification_cta.getResourceWithGender(
                        mParentActivity
                    )
                )
            }
            // Replaces any submit listener set by enableValidationButton, so a short text can
            // never be sent.
            it.setOnClickListener {
                showToolTipMessage()
            }
        }
    }

    /**
     * Used in explanation and contact modes. It stores the typed text in billingInfos and passes
     * the whole billing infos object to the presenter, which later answers through closeScreen or
     * showNetworkError.
     */
    private fun sendExplanation() {
        Timber.d("sendExplanation")
        with(mBinding as FragmentMissionBillingExplanationBinding) {
            // Written before the id check, so the text is stored on the detail even when no
            // request is sent.
            mArgUserJobDetail?.billingInfos?.explanationFromStudent =
                missionBillingExplanationComment.text.toString()

            // A null userJobId skips both the progress animation and the request, and the button
            // stays enabled with nothing happening.
            mArgUserJobDetail?.userJobId?.toInt()?.let {
                missionBillingExplanationConfirmButton.animateProgress()

                (this@MissionBillingExplanationFragment.mPresenter as MissionBillingExplanationPresenter<BaseView>)
                    .sendReportExtraHourWithExplanation(
                        it,
                        mArgUserJobDetail?.billingInfos
                    )
            }
        }
    }

    /**
     * Sends only the job id and the raw text for a contestation. The text is not copied into
     * billingInfos.
     */
    private fun sendContestExplanation() {
        Timber.d("sendContestExplanation")
        with(mBinding as FragmentMissionBillingExplanationBinding) {
            mArgUserJobDetail?.userJobId?.toInt()?.let {
                missionBillingExplanationConfirmButton.animateProgress()
                (this@MissionBillingExplanationFragment.mPresenter as MissionBillingExplanationPresenter<BaseView>)
                    .sendReportExtraHourContestation(
                        it,
                        missionBillingExplanationComment.text.toString()
                    )
            }
        }
    }

    /**
     * Builds a balloon above the confirm button that tells the user how many characters are still
     * missing, with a countdown bar and a close button.
     */
    private fun showToolTipMessage() {
        Timber.d("showToolTipMessage")

        with(mBinding as FragmentMissionBillingExplanationBinding) {
            val balloon = Tooltip.getTooltipOperationBalloon(
                mParentActivity,
                viewLifecycleOwner,
                BALLOON_AUTO_ARROW_POSITION,
                BALLOON_AUTO_DISMISS_DURATION_MS,
                BALLOON_AUTO_TOOLTIP_MARGIN_RIGHT_DP
            )
            balloon.apply {
                val progressBar = initMaxProgressBar()
                progressBar.progressTintList = AppCompatResources.getColorStateList(mParentActivity, R.color.warmPink)

                // The bar starts draining only once the balloon is initialised, so the countdown
                // begins when it is on screen.
                setOnBalloonInitializedListener {
                    progressBar.decreaseSmoothProgress(
                        6000L,
                        100
                    )
                }
                initCloseButton()
                setTitle(
                    R.string.mission_billing_contest_tooltip_title.getResourceWithGender(
                        mParentActivity
                    )
                )

                val charMin = mCharMin
                // Always measured against mCharMin, even in contact mode. For example, a minimum
                // of 20 with 12 typed gives 8, and a null text counts as 0.
                val charMissing = charMin - (missionBillingExplanationComment.text?.length ?: 0)
                setDescriptionWithMarkDown(
                    R.string.mission_billing_contest_tooltip_description.getResourceWithGender(
                        mParentActivity,
                        charMissing.toString()
                    )
                )

                // Anchors the balloon on top of the confirm button that was tapped.
                showAlignTop(missionBillingExplanationConfirmButton)
            }
        }
    }

    /**
     * Stores the first-step text in explanationContactFromStudent before navigating, so it travels
     * inside the detail passed to the contact-mode screen.
     */
    private fun navigateToContactExplanation() {
        Timber.d("navigateToContactExplanation")

        mArgUserJobDetail?.billingInfos?.explanationContactFromStudent =
            (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationComment.text.toString()

        // The self action reopens this fragment in contact mode with the same detail.
        // navigateSafely wraps the call so that a repeated tap does not navigate twice through a
        // stale destination.
        findNavController().navigateSafely(
            MissionBillingExplanationFragmentDirections.actionMissionBillingContestExplanationFragmentSelf(
                TYPE_OF_VIEW_CONTACT_EXPLANATION,
                mArgUserJobDetail
            )
        )
    }

    /**
     * The presenter is created typed for this view and cast to the base type that BaseFragment
     * expects.
     */
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        return MissionBillingExplanationPresenter<MissionBillingExplanationView>() as BasePresenter<BaseView>
    }

    /**
     * Called by the presenter after a successful send. Contest mode closes the whole modal
     * activity, and the other modes move on to the billing summary with the updated detail.
     */
    override fun closeScreen() {
        Timber.d("closeScreen")
        if (mArgTypeOfView == TYPE_OF_VIEW_CONTEST_EXPLANATION) {
            mParentActivity.leaveActivityAsModal()
        } else {
            findNavController().navigateSafely(
                MissionBillingExplanationFragmentDirections.actionMissionBillingContestExplanationFragmentToMissionBillingSummaryFragment(
                    mArgUserJobDetail
                )
            )
        }
    }

    /**
     * Stops the button's progress animation before showing the error, so the user can try again.
     */
    override fun showNetworkError(error: Throwable) {
        Timber.d("showNetworkError")
        (mBinding as FragmentMissionBillingExplanationBinding).missionBillingExplanationConfirmButton.clearAnimation()
        showError(error)
    }

    /**
     * The three TYPE_OF_VIEW_* values are public so callers can build the mode argument. The ARG
     * keys must match the names used when the fragment's arguments are created.
     */
    companion object {
        const val TYPE_OF_VIEW_EXPLANATION = "type_of_view_explanation"
        const val TYPE_OF_VIEW_CONTACT_EXPLANATION = "type_of_view_contact_explanation"
        const val TYPE_OF_VIEW_CONTEST_EXPLANATION = "type_of_view_contest_explanation"
        private const val ARG_TYPE_OF_VIEW = "arg_type_of_view"
        private const val ARG_SHOULD_SHOW_CONTACT = "arg_should_show_contact"
        /**
         * Delay before scrolling the focused input, giving the soft keyboard time to appear and
         * resize the layout.
         */
        private const val WAIT_KEYBOARD_DISPLAYED_MS = 300L
        private const val BALLOON_AUTO_ARROW_POSITION = 0.25f
        private const val BALLOON_AUTO_DISMISS_DURATION_MS = 5000L
        private const val BALLOON_AUTO_TOOLTIP_MARGIN_RIGHT_DP = 20
    }
}

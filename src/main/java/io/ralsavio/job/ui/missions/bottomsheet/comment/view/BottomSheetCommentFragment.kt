/*
 * Shows a bottom-sheet dialog that collects a free-text comment for one of four mission outcomes
 * picked by the type argument, then either publishes it on the RxBus or hands it to the presenter
 * as a withdrawal. newInstance stores the type and user job id in the arguments; onViewCreated
 * runs initView, which sets the texts for that type and then wires the text watcher, the focus
 * handling and the button click. The text watcher keeps the button's selected and enabled state in
 * step with the comment, and the click handler branches on the same type. A withdrawal shows a
 * loader until the presenter calls back withdrawOnSuccess or
 * showErrorWithMessageForWithdrawFailed. mShouldSentCanceledEvent is shared across these steps and
 * read in onDestroy to report a withdrawal sheet that closed without success.
 */
package io.ralsavio.job.ui.missions.bottomsheet.comment.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.DialogFragment

import com.airbnb.paris.utils.setPaddingTop

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetCommentBinding
import io.ralsavio.job.domain.entity.GeolocationProve
import io.ralsavio.job.domain.entity.TYPE_ALREADY_GONE
import io.ralsavio.job.domain.entity.TYPE_CANCELED
import io.ralsavio.job.domain.entity.TYPE_DISCLAIMED
import io.ralsavio.job.domain.entity.TYPE_FINISHED_EARLY
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.missions.bottomsheet.comment.presenter.BottomSheetCommentPresenter
import io.ralsavio.job.utils.extension.animateBounce
import io.ralsavio.job.utils.extension.decreaseSmoothProgress
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.showSoftKeyboard
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import io.ralsavio.job.utils.tooltip.Tooltip
import io.ralsavio.job.utils.tooltip.initCloseButton
import io.ralsavio.job.utils.tooltip.initMaxProgressBar
import io.ralsavio.job.utils.tooltip.setDescriptionWithMarkDown
import io.ralsavio.job.utils.tooltip.setTitle

import timber.log.Timber

/**
 * Generic BottomSheet Comment View.
 * Display withdraw action as well as user Geolocation feedback.
 */
class BottomSheetCommentFragment : BaseBottomSheetFragment<BottomSheetCommentView, BottomSheetCommentPresenter<BottomSheetCommentView>>("BottomSheetCommentFragment"),  BottomSheetCommentView {

    companion object {
        /**
         * Fraction returned by initOffset for this sheet.
         */
        const val PERCENTAGE_BOTTOM_SHEET_COMMENT = 0.5

        // Tooltip properties
        private const val BALLOON_MARGIN_RIGHT = 20
        /**
         * Balloon arrow position, right margin and width ratio, all passed straight to
         * Tooltip.getTooltipOperationBalloon in showTooltip.
         */
        private const val BALLOON_ARROW_POSITION = 0.85F
        private const val BALLOON_WITH_RATIO = 0.75F

        /**
         * Argument keys, written by newInstance and read lazily by mArgType and mArgUserJobId.
         */
        const val ARGS_TYPE = "type"
        const val ARGS_JOB_ID = "job_id"

        /**
         * Create a [BottomSheetCommentFragment] instance.
         * @return the [BottomSheetCommentFragment] has created
         */
        fun newInstance(type: Int, userJobId: Int? = 0) = BottomSheetCommentFragment().apply {
            // A null userJobId leaves ARGS_JOB_ID out of the bundle, so mArgUserJobId later reads
            // 0, the same value as the default.
            arguments = Bundle().apply {
                putInt(ARGS_TYPE, type)
                userJobId?.let { putInt(ARGS_JOB_ID, it) }
            }
        }
    }

    /**
     * Set to true when the canceled or disclaimed layout is shown and cleared only by
     * withdrawOnSuccess, so closing the sheet in any other way, failures included, makes onDestroy
     * send the withdraw-canceled event.
     */
    private var mShouldSentCanceledEvent: Boolean = false

    // Types: 1 finished early, 2 canceled, 3 disclaimed, 4 already gone
    private val mArgType: Int by lazy { arguments?.getInt(ARGS_TYPE) ?: 0 }
    /**
     * Both argument values are read once, on first use; a missing bundle or key gives 0, and a
     * type of 0 matches none of the branches in initView, initButtonListener or showTooltip, so
     * the button then does nothing on click.
     */
    private val mArgUserJobId: Int by lazy { arguments?.getInt(ARGS_JOB_ID) ?: 0 }

    /**
     * Nullable so onDestroy can drop the reference after unregistering it from the edit text.
     */
    private var mTextWatcher: TextWatcher? = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
        }

        // Runs after every edit and recomputes the button state from the full current text rather
        // than from the change.
        override fun afterTextChanged(editable: Editable) {
            Timber.d("afterTextChanged")

            val binding = (mBinding as FragmentBottomSheetCommentBinding)
            binding.run {
                // The previous selected state is kept so the bounce plays only on a false to true
                // transition: typing the first character of "ok" bounces, the second does not.
                val oldButtonState = bottomSheetCommentCta.isSelected

                bottomSheetCommentCta.run {
                    // For canceled and disclaimed, selection follows the presenter's character
                    // rule and isEnabled is left untouched, so the button stays clickable and a
                    // click on an unselected button shows the tooltip instead.
                    isSelected = when (mArgType) {
                        // Min limit characters
                        TYPE_CANCELED, TYPE_DISCLAIMED -> (mPresenter as BottomSheetCommentPresenter<BaseBottomSheetView>).isCharacterRuleRespected(editable.toString())
                        else -> {
                            // Trimmed before the check, so a comment of only spaces counts as
                            // empty and both disables and deselects the button.
                            val hasText = editable.toString().trim().isNotEmpty()
                            isEnabled = hasText
                            hasText
                        }
                    }
                }

                // Animate button when text is typed and enabled
                if (bottomSheetCommentCta.isSelected && !oldButtonState) bottomSheetCommentCta.animateBounce(mParentActivity)
            }
        }
    }

    // ------------------------------------------------------------------------------------
    // OVERRIDE
    // ------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle is called before super.onCreate so the dialog created afterwards uses the
        // comment theme.
        Timber.d("onCreate")

        // Theme Styling
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogThemeComment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // The binding is stored through the base class and cast back to
        // FragmentBottomSheetCommentBinding in every method that touches a view.
        setBinding(FragmentBottomSheetCommentBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so the base class has finished its own view setup first.
        initView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Still true here means a canceled or disclaimed sheet is closing without a successful
        // withdrawal.
        if (mShouldSentCanceledEvent) {
            StudentApplication.instance.mixpanelManager?.eventWithdrawCanceled()
        }

        val binding = (mBinding as FragmentBottomSheetCommentBinding)
        // The watcher and the focus listener are detached before the watcher reference is dropped,
        // so neither can fire again into this fragment.
        binding.bottomSheetCommentEditText.removeTextChangedListener(mTextWatcher)
        binding.bottomSheetCommentEditText.onFocusChangeListener = null
        mTextWatcher = null

        super.onDestroy()
    }

    /**
     * Complete a newly created view with its logic at this step.
     */
    private fun initView() {
        Timber.d("initView")

        // Type-specific texts and colors are set before the listeners, so the watcher and the
        // click handler see a fully configured button.
        when (mArgType) {
            TYPE_FINISHED_EARLY -> {
                initFinishedEarlyView()
            }
            TYPE_CANCELED -> {
                initCanceledView()
            }
            TYPE_DISCLAIMED -> {
                initDisclaimedView()
            }
            TYPE_ALREADY_GONE -> {
                initAlreadyGoneView()
            }
        }

        initEditView()
        initButtonListener()
    }

    /**
     * Initialize the view related to the edit text
     * Show the keyboard and allow the user to see the keyboard
     */
    private fun initEditView() {
        Timber.d("initEditView")

        val binding = (mBinding as FragmentBottomSheetCommentBinding)
        binding.run {
            // The watcher is added before focus is requested; it only reacts to later text edits.
            bottomSheetCommentEditText.addTextChangedListener(mTextWatcher)

            // The focus listener is installed before requestFocus below, so the very first focus
            // already adds the top padding and opens the soft keyboard.
            bottomSheetCommentEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    bottomSheetCommentEditText.setPaddingTop(bottomSheetCommentEditText.resources.getDimension(R.dimen.edit_text_padding_top).toInt())
                    bottomSheetCommentEditText.context?.showSoftKeyboard(view)
                }
            }

            // Gives the field focus as soon as the sheet opens, which triggers the listener above.
            bottomSheetCommentEditText.requestFocus()
        }
    }

    /**
     * Initialize the main button of the view
     */
    private fun initButtonListener() {
        Timber.d("initButtonListener")

        val binding = (mBinding as FragmentBottomSheetCommentBinding)
        binding.run {
            // setSafeOnClickListener is used for every type; the branch taken depends only on
            // mArgType.
            bottomSheetCommentCta.setSafeOnClickListener {
                when (mArgType) {
                    // Finished early
                    TYPE_FINISHED_EARLY -> {
                        // The comment text goes into the third GeolocationProve argument here,
                        // while the already-gone branch puts it in the fourth.
                        RxBus.publish(RxEvent.EventMissionOperation(
                                1,
                                GeolocationProve(null, null, bottomSheetCommentEditText.text.toString())
                        ))
                        dismissAllowingStateLoss()
                    }
                    // Canceled or disclaimed
                    2, 3 -> {
                        // Selected means the watcher found the comment valid; only then is the
                        // withdrawal confirmed, tracked and sent.
                        if (bottomSheetCommentCta.isSelected) {
                            StudentApplication.instance.mixpanelManager?.eventWithdrawConfirmed()
                            // The loader is shown before the presenter call and stays until one of
                            // the two presenter callbacks hides it.
                            showLoader()
                            (mPresenter as BottomSheetCommentPresenter<BaseBottomSheetView>).withdraw(mArgUserJobId, bottomSheetCommentEditText.text.toString())
                        } else {
                            // Invalid comment: the button stays in place and a tooltip explains
                            // the rule, with no request made.
                            showTooltip()
                        }
                    }
                    // Already gone
                    TYPE_ALREADY_GONE -> {
                        // Tracked before publishing; unlike the withdrawal branch, this one does
                        // not check the selected state.
                        StudentApplication.instance.mixpanelManager?.eventGeolocationFarAwayReasonSubmitted()
                        RxBus.publish(RxEvent.EventMissionOperation(
                                4,
                                GeolocationProve(null, null, null, bottomSheetCommentEditText.text.toString())
                        ))
                        // dismissAllowingStateLoss lets the sheet close even if its state has
                        // already been saved.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Sets only texts; the button's enabled state for this type comes from the watcher as text is
     * typed.
     */
    private fun initFinishedEarlyView() {
        Timber.d("initFinishedEarlyView")

        val binding = (mBinding as FragmentBottomSheetCommentBinding)
        binding.apply {
            bottomSheetCommentTitle.text = R.string.job_details_early_end_title.getResourceWithGender(mParentActivity)
            bottomSheetCommentSubtitle.text = R.string.job_details_early_end_subtitle.getResourceWithGender(mParentActivity)

            bottomSheetCommentInputLayout.hint = R.string.job_details_early_end_placeholder.getResourceWithGender(mParentActivity)
            bottomSheetCommentCta.text = R.string.cta_validate.getResourceWithGender(mParentActivity)
        }
    }

    private fun initCanceledView() {
        Timber.d("initCanceledView")

        // Tracks that the withdrawal sheet was shown and arms the cancel event sent from
        // onDestroy.
        StudentApplication.instance.mixpanelManager?.eventWithdrawDisplayed()
        mShouldSentCanceledEvent = true

        val binding = (mBinding as FragmentBottomSheetCommentBinding)
        binding.apply {
            bottomSheetCommentTitle.text = R.string.job_details_cancelled_title.getResourceWithGender(mParentActivity)
            bottomSheetCommentSubtitle.text = R.string.job_details_cancelled_subtitle.getResourceWithGender(mParentActivity)

            bottomSheetCommentInputLayout.hint = R.string.job_details_cancelled_placeholder.getResourceWithGender(mParentActivity)
            bottomSheetCommentCta.text = R.string.cta_confirm.getResourceWithGender(mParentActivity)
            // Enabled from the start so that a click with a too-short comment still reaches the
            // tooltip branch.
            bottomSheetCommentCta.isEnabled = true
        }
    }

    private fun initDisclaimedView() {
        Timber.d("initDisclaimedView")

        StudentApplication.instance.mixpanelManager?.eventWithdrawDisplayed()
        // Same tracking and cancel flag as the canceled layout, since both lead to a withdrawal.
        mShouldSentCanceledEvent = true

        val binding = (mBinding as FragmentBottomSheetCommentBinding)
        binding.apply {
            bottomSheetCommentTitle.text = R.string.job_details_withdrawed_title.getResourceWithGender(mParentActivity)
            bottomSheetCommentSubtitle.text = R.string.job_details_withdrawed_subtitle.getResourceWithGender(mParentActivity)

            bottomSheetCommentInputLayout.hint = R.string.job_details_withdrawed_placeholder.getResourceWithGender(mParentActivity)

            // Manage Cta Color state
            bottomSheetCommentCta.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_cta_next_arrow_error, 0)
            // Error-styled drawable and text color selectors, which resolve against the button's
            // selected and enabled states.
            bottomSheetCommentCta.setTextColor(AppCompatResources.getColorStateList(mParentActivity, R.color.selector_cta_color_error))

            bottomSheetCommentCta.text = R.string.cta_confirm.getResourceWithGender(mParentActivity)
            // Kept enabled for the same reason as in the canceled layout: an invalid click must
            // still show the tooltip.
            bottomSheetCommentCta.isEnabled = true
        }
    }

    private fun initAlreadyGoneView() {
        Timber.d("initAlreadyGoneView")

        val binding = (mBinding as FragmentBottomSheetCommentBinding)
        binding.apply {
            bottomSheetCommentTitle.text = R.string.job_details_already_left_reason_title.getResourceWithGender(mParentActivity)
            bottomSheetCommentSubtitle.text = R.string.job_details_already_left_reason_subtitle.getResourceWithGender(mParentActivity)

            bottomSheetCommentInputLayout.hint = R.string.job_details_already_left_reason_placeholder.getResourceWithGender(mParentActivity)

            // Manage Cta Color state
            bottomSheetCommentCta.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_cta_next_arrow, 0)
            // Uses the regular selectors; isEnabled is not set here and is left to the watcher.
            bottomSheetCommentCta.setTextColor(AppCompatResources.getColorStateList(mParentActivity, R.color.selector_cta_color2))

            bottomSheetCommentCta.text = R.string.cta_confirm.getResourceWithGender(mParentActivity)
        }
    }

    /**
     * Show a [Tooltip] when the user clicks on the validate button without a valid comment
     */
    private fun showTooltip() {
        Timber.d("showTooltip")
        // The balloon is bound to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        val tooltip = Tooltip.getTooltipOperationBalloon(
                context = mParentActivity,
                lifecycleOwner = viewLifecycleOwner,
                arrowPosition = BALLOON_ARROW_POSITION,
                marginRight = BALLOON_MARGIN_RIGHT,
                widthRatio = BALLOON_WITH_RATIO
        )

        // Loading Progress bar
        val pb = tooltip.initMaxProgressBar()
        // The bar starts full and is tinted the same pink as the disclaimed loader.
        pb.progressTintList = AppCompatResources.getColorStateList(mParentActivity, R.color.warmPink)
        // The countdown starts only once the balloon is initialized, running down over 6000 ms.
        tooltip.setOnBalloonInitializedListener {
            pb.decreaseSmoothProgress(6000L, 100)
        }

        tooltip.initCloseButton()

        // Only canceled and disclaimed get a title and description, matching the only branch that
        // calls showTooltip.
        when (mArgType) {
            TYPE_DISCLAIMED -> {
                tooltip.setTitle(R.string.job_details_withdrawed_tooltip_title.getResourceWithGender(mParentActivity))
                tooltip.setDescriptionWithMarkDown(R.string.job_details_withdrawed_tooltip_description.getResourceWithGender(mParentActivity))
            }
            TYPE_CANCELED -> {
                tooltip.setTitle(R.string.job_details_cancelled_tooltip_title.getResourceWithGender(mParentActivity))
                tooltip.setDescriptionWithMarkDown(R.string.job_details_cancelled_tooltip_description.getResourceWithGender(mParentActivity))
            }
        }

        val binding = (mBinding as FragmentBottomSheetCommentBinding)
        // Anchored above the button the user just clicked.
        tooltip.showAlignTop(binding.bottomSheetCommentCta)
    }

    /**
     * Display Button loading state
     */
    private fun showLoader() {
        Timber.d("showLoader")

        // Disclaimed uses the pink tint and every other type the teal one; SRC_ATOP then recolors
        // the spinner's drawable with that color.
        val color = when (mArgType) {
            TYPE_DISCLAIMED -> ResourcesCompat.getColor(resources, R.color.warmPink, null)
            else -> ResourcesCompat.getColor(resources, R.color.tealish, null)
        }

        val binding = (mBinding as FragmentBottomSheetCommentBinding)

        // Manage Cta Color state
        binding.bottomSheetCommentCtaLoader.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP)

        // Clicks on the view are blocked while the request runs and restored by hideLoader.
        blockClickOnView(false)
        binding.run {
            // INVISIBLE rather than GONE keeps the button's space in the layout while the loader
            // is shown.
            bottomSheetCommentCta.visibility = View.INVISIBLE
            bottomSheetCommentCtaLoader.visibility = View.VISIBLE
        }
    }

    /**
     * Reset Button after loading
     */
    private fun hideLoader() {
        Timber.d("hideLoader")

        // Restores clicks and swaps the loader back for the button; called from both presenter
        // callbacks.
        unblockClickOnView()
        val binding = (mBinding as FragmentBottomSheetCommentBinding)
        binding.run {
            bottomSheetCommentCta.visibility = View.VISIBLE
            bottomSheetCommentCtaLoader.visibility = View.GONE
        }
    }

    // ------------------------------------------------------------------------------------
    // MVP OVERRIDE
    // ------------------------------------------------------------------------------------

    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // The presenter is cast to the base generic type; because generics are erased, the later
        // casts of mPresenter to BottomSheetCommentPresenter<BaseBottomSheetView> succeed at
        // runtime.
        return BottomSheetCommentPresenter<BottomSheetCommentView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }

    /**
     * The fragment name is ignored; every instance gets PERCENTAGE_BOTTOM_SHEET_COMMENT.
     */
    override fun initOffset(fragmentName: String): Double {
        return PERCENTAGE_BOTTOM_SHEET_COMMENT
    }

    // ------------------------------------------------------------------------------------
    // PRESENTER CALLBACK
    // ------------------------------------------------------------------------------------

    /**
     * @see [BottomSheetCommentView.withdrawOnSuccess]
     */
    override fun withdrawOnSuccess(userJobDetail: UserJobDetail) {
        Timber.d("withdrawOnSuccess")
        hideLoader()
        // Cleared before dismissing so that onDestroy does not also report the withdrawal as
        // canceled.
        mShouldSentCanceledEvent = false
        // State-loss-tolerant dismissal, since this callback can arrive after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }

    /**
     * @see [BottomSheetCommentView.showErrorWithMessageForWithdrawFailed]
     */
    override fun showErrorWithMessageForWithdrawFailed(error: Throwable) {
        Timber.e("showErrorWithMessageForWithdrawFailed")
        // The button comes back so the user can edit the comment and try again; the cancel flag
        // stays set.
        hideLoader()

        // The failure is tracked only for the two withdrawal types, the only ones that reach the
        // presenter.
        when (mArgType) {
            TYPE_CANCELED, TYPE_DISCLAIMED -> {
                StudentApplication.instance.mixpanelManager?.eventWithdrawFailed()
            }
        }
        // The error itself is shown through the base class.
        showError(error)
    }
}

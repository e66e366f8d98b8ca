/*
 * Drives the proposal page when no offer is shown. It switches one shared title, description, link
 * and a few view groups between states: pause, limited or closed pool, interview scheduled or
 * missed, declined, onboarding validation and loading. The owning ProposalFragment calls the
 * public show and hide methods, and each writes straight into the same binding views, so whichever
 * call runs last decides what is visible. Most states also reset the vertical chain weights
 * through manageVerticalWeight. Construction runs initClickOnPhoto and initView. onDestroyView
 * must run when the fragment view goes away, to cancel animations, drop listeners, dismiss the
 * bottom sheet and tooltip, and dispose the RxBus subscription. User data is read from
 * StudentSession and SPSharedPrefManager at the moment each method runs.
 */
package io.ralsavio.job.ui.proposal.main.view

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.skydoves.balloon.Balloon
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ProposalAlternativePageBinding
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.OnboardingSummaryValidation
import io.ralsavio.job.domain.entity.OnboardingSummaryValidationStatus
import io.ralsavio.job.domain.entity.SignupInterviewScheduled
import io.ralsavio.job.domain.entity.extension.getLocationLabel
import io.ralsavio.job.domain.entity.extension.picture
import io.ralsavio.job.manager.KochavaManager
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.ui.profile.location.selection.view.BottomSheetLocationSelectionFragment
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillsActivity
import io.ralsavio.job.ui.profile.modal.picture.main.view.ProfilePictureActivity
import io.ralsavio.job.ui.proposal.interview.view.BottomSheetInterviewModificationFragment
import io.ralsavio.job.ui.proposal.main.adapter.OnboardingSummaryValidationAdapter
import io.ralsavio.job.ui.proposal.main.presenter.ProposalPresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.addVerticalChain
import io.ralsavio.job.utils.extension.decreaseSmoothProgress
import io.ralsavio.job.utils.extension.displayWithAnimateAlpha
import io.ralsavio.job.utils.extension.fadeIn
import io.ralsavio.job.utils.extension.fadeOut
import io.ralsavio.job.utils.extension.formatDayDateShortMonth
import io.ralsavio.job.utils.extension.formatStringToDateTime
import io.ralsavio.job.utils.extension.formatStringToLong
import io.ralsavio.job.utils.extension.formatToStringHourRange
import io.ralsavio.job.utils.extension.getDiffDaysSinceNow
import io.ralsavio.job.utils.extension.getDrawableIdWithName
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideWithAnimateAlpha
import io.ralsavio.job.utils.extension.isInThePast
import io.ralsavio.job.utils.extension.isInToday
import io.ralsavio.job.utils.extension.isInTomorrow
import io.ralsavio.job.utils.extension.marginWithDimenRes
import io.ralsavio.job.utils.extension.openLinkActionInExternalBrowser
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.helper.ColorHelper
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import io.ralsavio.job.utils.tooltip.Tooltip
import io.ralsavio.job.utils.tooltip.initCloseButton
import io.ralsavio.job.utils.tooltip.initMaxProgressBar
import io.ralsavio.job.utils.tooltip.setDescriptionWithMarkDown
import io.ralsavio.job.utils.tooltip.setTitle
import java.util.Calendar
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * Lives as long as the fragment's view. The fragment supplies the activity, child fragment
 * manager, resources, view lifecycle owner and presenter that the methods below rely on.
 */
class ProposalAlternativeView(
    private val mProposalFragment: ProposalFragment,
    val mBinding: ProposalAlternativePageBinding,
) {
    /**
     * Assigned only by showFilter and read only by changeFilterValue, so showFilter must run first
     * or changeFilterValue throws UninitializedPropertyAccessException.
     */
    private lateinit var mCheckedChangeListener: (Boolean) -> Unit

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so the nullable
     * fields declared below are set to null only after initClickOnPhoto and initView return.
     * Nothing called from here may assign those fields.
     */
    init {
        initClickOnPhoto()
        initView()
    }

    /**
     * RxBus subscription that pushes validation updates into the adapter. It is created once by
     * initOnboardingValidationDisposable and disposed in onDestroyView.
     */
    private var mOnboardingValidationDisposable: Disposable? = null

    /**
     * Stays null until the first showOnboardingValidation. Being null is also what tells
     * showOnboardingValidation to build and attach the list, and onDestroyView sets it back to
     * null.
     */
    private var mOnboardingSummaryValidationAdapter: OnboardingSummaryValidationAdapter? = null

    /**
     * Holds the interview modification sheet most recently opened, so onDestroyView can dismiss it
     * together with the view.
     */
    private var mCurrentBottomSheetFragment: BottomSheetDialogFragment? = null

    /**
     * The onboarding tooltip built by the last showToolTip call, dismissed by hideTooltip.
     */
    private var mTooltip: Balloon? = null

    /**
     * Cancels every running view animation and detaches the like switch listener so no callback
     * touches the binding after the view is gone. dismissAllowingStateLoss is used because this
     * can run after the fragment state is saved, where a plain dismiss would throw.
     */
    fun onDestroyView() {
        Timber.d("onDestroyView")
        mBinding.apply {
            proposalAlternativeText.stopAnimation()
            proposalAlternativeText.animate().cancel()
            proposalAlternativeSuspended.animate().cancel()
            proposalAlternativeArrow.animate().cancel()
            proposalAlternativePageContainer.animate()?.cancel()
            proposalAlternativeLikeSwitch.setOnCheckedChangeListener(null)
        }
        mCurrentBottomSheetFragment?.dismissAllowingStateLoss()
        mOnboardingSummaryValidationAdapter = null
        // Stops RxBus events from updating a list whose RecyclerView is gone.
        disposeOnboardingValidationDisposable()
        hideTooltip()
    }

    /**
     * Refreshes the picture and location label from the current session user; showAddressesView
     * re-applies its own visibility rule on each call.
     */
    fun updateUser() {
        Timber.d("updateUser")
        updatePicture()
        showAddressesView()
    }

    private fun updatePicture() {
        Timber.d("updatePicture")
        val imageUrl = StudentSession.currentUser?.picture
        // The placeholder drawable id is resolved by name from the value stored in
        // SPSharedPrefManager and is passed along with the possibly null picture url.
        val placeHolder =
            mBinding.root.context.getDrawableIdWithName(SPSharedPrefManager.defaultProfilePlaceholder)
        ImageUtils.displayImageFromUrlWithPlaceHolder(
            imageUrl,
            mBinding.proposalAlternativePhoto,
            placeHolder,
        )
    }

    private fun initClickOnPhoto() {
        Timber.d("initClickOnPhoto")
        // The host activity is cast without a check, so a tap on the photo requires the fragment
        // to be attached to a NavigationActivity.
        mBinding.proposalAlternativePhoto.setOnClickListener {
            StudentApplication.instance.mixpanelManager?.eventProfileClicked()
            (mProposalFragment.activity as NavigationActivity).navigateToMenu(3)
        }
    }

    /**
     * Public entry point. It forwards every flag to manageMotivationText and then animates the
     * chosen emoji in. A call with no arguments ends in the level branch with level 0.
     */
    fun updateMotivationEmoji(
        level: Int = 0,
        displayInterviewDeclined: Boolean = false,
        displayInterviewMissed: Boolean = false,
        displayInterview: Boolean = false,
        displayPoolClose: Boolean = false,
        displayPoolLimited: Boolean = false,
        displayOnboardingValidation: Boolean = false,
    ) {
        Timber.d("updateMotivationEmoji")
        val emoji = manageMotivationText(
            level = level,
            displayInterviewDeclined = displayInterviewDeclined,
            displayInterviewMissed = displayInterviewMissed,
            displayInterview = displayInterview,
            displayPoolClose = displayPoolClose,
            displayPoolLimited = displayPoolLimited,
            displayOnboardingValidation = displayOnboardingValidation,
        )
        animateMotivationText(emoji)
    }

    /**
     * Picks the emoji by fixed priority, so several true flags resolve to the first matching
     * branch. For example, displayInterview and displayPoolClose both true yield the interview
     * emoji. All flags false with level 2 looks up the label named motivation_score_emoji_level_2.
     */
    private fun manageMotivationText(
        level: Int = 0,
        displayInterviewDeclined: Boolean = false,
        displayInterviewMissed: Boolean = false,
        displayInterview: Boolean = false,
        displayPoolClose: Boolean = false,
        displayPoolLimited: Boolean = false,
        displayOnboardingValidation: Boolean = false,
    ): String {
        Timber.d("manageMotivationText - level: $level")
        // We set the right emoji according to the level
        return when {
            // First we check if there is an interview scheduled
            // If it's the actual case we put the interview emoji on the top-right bubble text
            displayInterview -> {
                R.string.motivation_score_emoji_interview.getResourceWithGender(mBinding.root.context)
            }
            // Then we check the cases where the user pool is limited,
            // the interview was declined or the onboarding validation is displayed
            displayInterviewDeclined || displayPoolLimited || displayOnboardingValidation -> {
                R.string.motivation_score_emoji_pool_limited.getResourceWithGender(mBinding.root.context)
            }
            // Here we check the cases where the user pool is closed or the interview was missed
            displayPoolClose || displayInterviewMissed -> {
                R.string.motivation_score_emoji_pool_close.getResourceWithGender(mBinding.root.context)
            }
            // At the end if none of above condition is true, we just set the right emoji
            // depending of the motivation level
            else -> {
                "motivation_score_emoji_level_$level".getLabelValue(mBinding.root.context)
            }
        }
    }

    /**
     * This method handle an animation when the emoji is changed
     */
    private fun animateMotivationText(emoji: String) {
        Timber.d("animateMotivationText - emoji: $emoji")

        mBinding.apply {
            proposalAlternativeMotivationEmoji.fadeOut(root.context)
            proposalAlternativeMotivationEmoji.text = emoji
            proposalAlternativeMotivationEmoji.fadeIn(root.context)
        }
    }

    private fun initView() {
        Timber.d("initView")

        val mCurrentUser = StudentSession.currentUser

        // Only an explicit available == false shows the pause view. A null user or null
        // availability falls through to the address view.
        when (mCurrentUser?.available) {
            false -> showPauseView()
            else -> showAddressesView()
        }
    }

    /**
     * Shows or hides the location label and wires it to the location selection bottom sheet.
     */
    private fun showAddressesView() {
        Timber.d("showAddressesView")

        mBinding.apply {
            proposalAlternativeLocation.apply {

                // The location is shown unless the current user has no address or is on pause
                val mCurrentUser = StudentSession.currentUser
                // Worked cases: a null user makes both checks pass and shows the label with a null
                // text; an empty address list or available == false hides it; a non-empty list
                // with available true or null shows it.
                if (mCurrentUser?.addresses?.isEmpty() != true &&
                    StudentSession.currentUser?.available != false
                ) {

                    // The listener and text are refreshed on every call, even when the label is
                    // already visible, which is what keeps the label current after updateUser.
                    setOnClickListener {
                        BottomSheetLocationSelectionFragment
                            .newInstance()
                            .show(
                                mProposalFragment.childFragmentManager,
                                BottomSheetLocationSelectionFragment::class.simpleName,
                            )
                    }
                    text = StudentSession.currentUser?.getLocationLabel(context)

                    // If the view is already visible we don't proceed further to manage animation
                    if (visibility == View.VISIBLE) return@apply
                    // Reached only while the label is not yet visible, so repeated calls do not
                    // replay the fade.
                    this.fadeIn(context)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the limited pool state with a link to the hard skills screen. Unlike
     * showPoolCloseView, it leaves proposalAlternativeInterviewGroup as it was.
     */
    fun showPoolLimitedView() {
        Timber.d("showPoolLimitedView")

        mBinding.apply {
            // The analytics event is sent on every call, not just on the first display.
            StudentApplication.instance.mixpanelManager?.eventLimitedPoolDisplayed()

            // We make some update on UI to handle different content
            manageVerticalWeight(floatArrayOf(WEIGHT_4, WEIGHT_6))

            // With all condition about the user pool we have to apply specific UI
            // Here we manage the title
            proposalAlternativeText.apply {
                marginWithDimenRes(top = R.dimen.proposal_alternative_page_text_top_margin_56)
                updateText(R.string.job_offer_pool_limited_title.getResourceWithGender(root.context))
            }
            // Here we manage description after the separator
            // We must hide the first separator
            proposalAlternativeDescriptionSeparatorTop.visibility = View.GONE
            // We display the description view
            proposalAlternativeDescription.apply {
                visibility = View.VISIBLE
                text = R.string.job_offer_pool_limited_subtitle.getResourceWithGender(root.context)
            }
            // We use a "false" separator display to have some space between description and link
            // With this we keep all UI aligned
            proposalAlternativeDescriptionSeparatorBottom.visibility = View.INVISIBLE

            // The link view is shared by all states, so each state sets its visibility and text,
            // and this listener replaces any interview listener attached earlier.
            proposalAlternativeLink.apply {
                visibility = View.VISIBLE
                text = R.string.job_offer_pool_limited_button.getResourceWithGender(root.context)
                // When the fragment is detached the activity is null and the tap does nothing.
                setSafeOnClickListener {
                    // We launch the hard skill if the activity isn't null
                    mProposalFragment.activity?.startActivity(HardSkillsActivity.newIntent(root.context))
                }
            }
        }
    }

    /**
     * Uses the same 5/5 weights as showDeclinedPendingInterview but keeps both separators visible.
     */
    fun showPoolCloseView() {
        Timber.d("showPoolCloseView")

        mBinding.apply {
            StudentApplication.instance.mixpanelManager?.eventClosedPoolDisplayed()

            // We make some update on UI to handle different content
            manageVerticalWeight(floatArrayOf(WEIGHT_5, WEIGHT_5))

            // With all condition about the student pool we have to apply specific UI
            // Here we manage the title
            proposalAlternativeText.apply {
                marginWithDimenRes(top = R.dimen.proposal_alternative_page_text_top_margin_56)
                updateText(R.string.job_offer_pool_close_title.getResourceWithGender(root.context))
            }
            // Here we manage description after the separator
            // We must display the first separator
            proposalAlternativeDescriptionSeparatorTop.visibility = View.VISIBLE
            // We display the description view
            proposalAlternativeDescription.apply {
                visibility = View.VISIBLE
                text = R.string.job_offer_pool_close_subtitle.getResourceWithGender(root.context)
            }
            // We use a separator display to align with others "interview" cases
            proposalAlternativeDescriptionSeparatorBottom.visibility = View.VISIBLE

            // We hide the interview view
            proposalAlternativeInterviewGroup.visibility = View.GONE

            // INVISIBLE rather than GONE keeps the link's space in the layout so the text above
            // stays aligned. An invisible view receives no touches, so any earlier click listener
            // cannot fire.
            proposalAlternativeLink.visibility = View.INVISIBLE
        }
    }

    /**
     * Same structure as showPoolCloseView, except both separators are INVISIBLE and the declined
     * texts are used.
     */
    fun showDeclinedPendingInterview() {
        Timber.d("showDeclinedPendingInterview")

        StudentApplication.instance.mixpanelManager?.eventDeclinedStudentPendingDisplayed()

        mBinding.apply {
            // We make some update on UI to handle different content
            manageVerticalWeight(floatArrayOf(WEIGHT_5, WEIGHT_5))

            // With all condition about the student pool we have to apply specific UI
            // Here we manage the title
            proposalAlternativeText.apply {
                marginWithDimenRes(top = R.dimen.proposal_alternative_page_text_top_margin_56)
                updateText(R.string.job_offer_declined_pending_interview_title.getResourceWithGender(root.context))
            }
            // Here we manage description after the separator
            // No more separator
            proposalAlternativeDescriptionSeparatorTop.visibility = View.INVISIBLE
            // We display the description view
            proposalAlternativeDescription.apply {
                visibility = View.VISIBLE
                text =
                    R.string.job_offer_declined_pending_interview_description.getResourceWithGender(root.context)
            }
            // No more separator
            proposalAlternativeDescriptionSeparatorBottom.visibility = View.INVISIBLE

            // We hide the interview view
            proposalAlternativeInterviewGroup.visibility = View.GONE

            proposalAlternativeLink.visibility = View.INVISIBLE
        }
    }

    /**
     * Title, description and link come from manageInterviewTitleAndLink using the parameter. The
     * date and hour labels below are read from StudentSession.signupData instead.
     */
    fun showInterviewView(calendlyInterview: SignupInterviewScheduled) {
        Timber.d("showInterviewView")

        StudentApplication.instance.mixpanelManager?.eventInterviewInformationDisplayed()

        // Completion is reported only when a session user exists, and again on every call.
        StudentSession.currentUser?.let { KochavaManager.signupComplete(it) }

        mBinding.apply {
            // We manage some sub views in order to align with the current design
            // First, we make some update on UI to handle different content
            manageInterviewTitleAndLink(calendlyInterview)
            // The separators are made invisible rather than gone so the spacing matches the other
            // interview states.
            proposalAlternativeDescriptionSeparatorTop.visibility = View.INVISIBLE
            proposalAlternativeDescription.visibility = View.VISIBLE
            proposalAlternativeDescriptionSeparatorBottom.visibility = View.INVISIBLE
            proposalAlternativeInterviewGroup.visibility = View.VISIBLE
            // A missing interview or date gives a null dateTime, and both labels are then given
            // null text.
            val dateTime = StudentSession.signupData.calendlyInterview?.dateInterview?.formatStringToDateTime()
            proposalAlternativeInterviewDateText.text = dateTime?.formatDayDateShortMonth()
            // The hour range runs from the interview start to 15 minutes later; a 14:00 slot
            // passes 14:00 and 14:15 to formatToStringHourRange.
            proposalAlternativeInterviewHourText.text = dateTime?.formatToStringHourRange(dateTime.plusMinutes(15))
        }
    }

    /**
     * No manageVerticalWeight call here, so the chain keeps whatever weights the previous state
     * set.
     */
    fun showInterviewMissed() {
        Timber.d("showInterviewMissed")

        StudentApplication.instance.mixpanelManager?.eventNoShowOpsDisplayed()

        mBinding.apply {
            // Here we manage the title
            proposalAlternativeText.apply {
                marginWithDimenRes(top = R.dimen.proposal_alternative_page_text_top_margin_56)
                updateText(R.string.job_offer_interview_missed_title.getResourceWithGender(root.context))
            }

            proposalAlternativeInterviewGroup.visibility = View.GONE

            // Here we manage description after the separator
            // We must display the first separator
            proposalAlternativeDescriptionSeparatorTop.visibility = View.VISIBLE
            // We display the description view
            proposalAlternativeDescription.apply {
                visibility = View.VISIBLE
                text =
                    R.string.job_offer_interview_missed_description.getResourceWithGender(root.context)
            }
            // We use a separator display to align with others "interview" cases
            proposalAlternativeDescriptionSeparatorBottom.visibility = View.VISIBLE

            proposalAlternativeLink.visibility = View.INVISIBLE
        }
    }

    /**
     * Compares now (cal) with the interview time (otherCal) and fills the title, description and
     * link. The branches are tried in order, so the past-or-now case wins over today and tomorrow.
     */
    private fun manageInterviewTitleAndLink(
        calendlyInterview: SignupInterviewScheduled,
    ) {
        Timber.d("manageInterviewTitleAndLink")

        val cal = Calendar.getInstance()
        val otherCal = Calendar.getInstance()

        // If dateInterview is null, otherCal keeps the current time, so the branches below are
        // evaluated against now itself.
        calendlyInterview
            .dateInterview
            ?.let { otherCal.timeInMillis = it.formatStringToLong() }

        // Declared without a value; Kotlin requires each when branch to assign it exactly once
        // before the updateText call at the end.
        val title: String
        mBinding.apply {
            when {
                // Here we check if the interview date schedule is in the past OR in same range than now
                otherCal.isInThePast() || isInterviewNow() -> {

                    StudentApplication.instance.mixpanelManager?.eventInterviewReadyDisplayed()

                    // so here we set a specific message to encourage the student to join the interview
                    proposalAlternativeDescription.text =
                        R.string.job_offer_interview_pending_now_description.getResourceWithGender(root.context)
                    // Then an action button
                    proposalAlternativeLink.apply {
                        visibility = View.VISIBLE
                        text = R.string.job_offer_interview_interview_link.getResourceWithGender(root.context)
                        setSafeOnClickListener {

                            StudentApplication.instance.mixpanelManager?.eventJoinInterviewButtonClicked()

                            // We open the interview room URL if it exists
                            calendlyInterview.roomUrl?.let { root.context.openLinkActionInExternalBrowser(it) }
                        }
                    }

                    // Change title
                    title = R.string.job_offer_interview_pending_now_title.getResourceWithGender(root.context)
                }
                // Reached only for a future interview without a room URL. The today and tomorrow
                // branches share the not-now description and modification link and differ only in
                // the title, which receives the user's first name.
                cal.isInToday(otherCal) -> {
                    manageNotNowView(
                        calendlyInterview,
                    )
                    title = R.string.job_offer_interview_pending_today_title.getResourceWithGender(
                        root.context,
                        StudentSession.currentUser?.firstName,
                    )
                }
                cal.isInTomorrow(otherCal) -> {
                    manageNotNowView(
                        calendlyInterview,
                    )
                    title = R.string.job_offer_interview_pending_tomorrow_title.getResourceWithGender(
                        root.context,
                        StudentSession.currentUser?.firstName,
                    )
                }
                else -> {
                    // Any later date. The title also receives the number of days until the
                    // interview.
                    manageNotNowView(
                        calendlyInterview,
                    )
                    val dateTime = StudentSession.signupData.calendlyInterview?.dateInterview?.formatStringToDateTime()
                    // A LocalDate built from year, month and day drops the time of day before
                    // getDiffDaysSinceNow counts days. A missing date yields 0, which is passed to
                    // the title as the text "0".
                    val intervalDays =
                        dateTime?.let { LocalDate(it.year, it.monthOfYear, it.dayOfMonth) }?.getDiffDaysSinceNow() ?: 0
                    title = R.string.job_offer_interview_pending_title.getResourceWithGender(
                        root.context,
                        StudentSession.currentUser?.firstName,
                        "$intervalDays",
                    )
                }
            }
            // Set once after the when, so every branch's title goes through the same updateText
            // call.
            proposalAlternativeText.updateText(title)
        }
    }

    /**
     * Turns the description into the pending text and the link into a button that opens
     * BottomSheetInterviewModificationFragment for the given interview.
     */
    private fun manageNotNowView(
        calendlyInterview: SignupInterviewScheduled,
    ) {
        Timber.d("manageNotNowView")

        mBinding.apply {
            proposalAlternativeDescription.text =
                R.string.job_offer_interview_pending_description.getResourceWithGender(root.context)
            // Then an action button
            proposalAlternativeLink.apply {
                visibility = View.VISIBLE
                text = R.string.job_offer_interview_cancel_link.getResourceWithGender(root.context)
                setSafeOnClickListener {
                    StudentApplication.instance.mixpanelManager?.eventChangeInterviewButtonClicked()

                    // We open the interview modification bottom sheet
                    mCurrentBottomSheetFragment = BottomSheetInterviewModificationFragment
                        .newInstance(calendlyInterview)
                    mCurrentBottomSheetFragment?.show(
                        mProposalFragment.childFragmentManager,
                        BottomSheetInterviewModificationFragment::class.simpleName,
                    )
                }
            }
        }
    }

    /**
     * Reads the session, not the interview passed to manageInterviewTitleAndLink, and returns true
     * for any non-empty room URL whatever the interview time.
     */
    private fun isInterviewNow(): Boolean {
        return !StudentSession.signupData.calendlyInterview?.roomUrl.isNullOrEmpty()
    }

    /**
     * The null check keeps repeated calls to a single subscription. Each
     * EventUpdateOnboardingValidation replaces the adapter list, and while the adapter is null the
     * update is skipped.
     */
    private fun initOnboardingValidationDisposable() {
        Timber.d("initOnboardingValidationDisposable")

        if (mOnboardingValidationDisposable == null) {
            mOnboardingValidationDisposable = RxBus.listen(RxEvent.EventUpdateOnboardingValidation::class.java)
                .subscribe {

                    Timber.d("initOnboardingValidationDisposable - EventUpdateOnboardingValidation")

                    mOnboardingSummaryValidationAdapter?.list = it.onboardingSummaryValidations.onboardingValidations
                }
        }
    }

    /**
     * Called from onDestroyView; when no subscription was ever made the field is null and nothing
     * happens.
     */
    private fun disposeOnboardingValidationDisposable() {
        Timber.d("disposeOnboardingValidationDisposable")

        mOnboardingValidationDisposable?.dispose()
    }

    /**
     * The 3/7 weights and the smaller 38 top margin, instead of 56, give more room to the
     * validation list under the title.
     */
    fun showOnboardingValidation() {
        Timber.d("showOnboardingValidation")

        mBinding.apply {
            // We update view to handle items
            manageVerticalWeight(floatArrayOf(WEIGHT_3, WEIGHT_7))

            proposalAlternativeText.apply {
                marginWithDimenRes(top = R.dimen.proposal_alternative_page_text_top_margin_38)
                updateText(R.string.job_offer_onboarding_validation_title.getResourceWithGender(root.context))
            }

            // We initialise the adapter if necessary
            val onboardingValidations = SPSharedPrefManager.onboardingValidationData.onboardingValidations
            // The first display builds the adapter, configures the RecyclerView and subscribes to
            // updates, so the display analytics event is sent once per adapter rather than once
            // per call.
            if (mOnboardingSummaryValidationAdapter == null) {

                StudentApplication.instance.mixpanelManager?.eventDocumentVerificationDisplayed()

                initOnboardingSummaryValidationAdapter(
                    onboardingValidations = onboardingValidations,
                )
            } else {
                // Later calls re-show the container, which hideOnboardingValidation may have set
                // to GONE, and replace the list with the stored one.
                proposalAlternativeOnboardingValidationContainer.visibility = View.VISIBLE
                mOnboardingSummaryValidationAdapter?.list =
                    onboardingValidations
            }
        }
    }

    /**
     * Hides only the container. The adapter and subscription stay, so a later
     * showOnboardingValidation reuses them.
     */
    fun hideOnboardingValidation() {
        Timber.d("hideOnboardingValidation")
        mBinding.proposalAlternativeOnboardingValidationContainer.visibility = View.GONE
    }

    /**
     * Builds the adapter with a click callback. A row with DECLINED status opens the flow to
     * resubmit that document type; every other status shows an explanatory tooltip anchored on the
     * clicked row.
     */
    private fun initOnboardingSummaryValidationAdapter(
        onboardingValidations: List<OnboardingSummaryValidation>,
    ) {
        Timber.d("initOnboardingSummaryValidationAdapter")

        mOnboardingSummaryValidationAdapter =
            OnboardingSummaryValidationAdapter(
                onboardingValidations,
            ) { onboardingSummaryValidationItem, position ->
                when (onboardingSummaryValidationItem.status) {
                    // The item status is a string compared against the enum's status value.
                    OnboardingSummaryValidationStatus.DECLINED.status -> {

                        StudentApplication.instance.mixpanelManager?.eventNewDocumentSubscribed(onboardingSummaryValidationItem.type)

                        openValidationFlow(onboardingSummaryValidationItem.type)
                    }
                    else -> {
                        showToolTip(onboardingSummaryValidationItem, position)
                    }
                }
            }

        mBinding.apply {
            proposalAlternativeOnboardingValidationRv.let {
                proposalAlternativeOnboardingValidationContainer.visibility = View.VISIBLE
                // Disabling nested scrolling and focus keeps the list from taking scroll or focus
                // from the enclosing page. setHasFixedSize tells RecyclerView that adapter changes
                // do not alter its own size.
                it.isNestedScrollingEnabled = false
                it.isFocusable = false
                it.adapter = mOnboardingSummaryValidationAdapter
                it.setHasFixedSize(true)
                // The margin dimension is truncated to whole pixels by toInt, so 10.5 px becomes
                // 10.
                val itemDecoration = MarginTopBottomItemDecoration(
                    it.resources.getDimension(R.dimen.item_decoration_margin_10).toInt(),
                )
                it.addItemDecoration(itemDecoration)
            }
        }

        // The subscription starts only after the adapter exists, so the first event already has a
        // list to update.
        initOnboardingValidationDisposable()
    }

    private fun showToolTip(
        onboardingSummaryValidation: OnboardingSummaryValidation,
        position: Int,
    ) {
        Timber.d("showToolTip")
        // Only one tooltip at a time: a visible one is dismissed before mTooltip is replaced.
        if (mTooltip?.isShowing == true) hideTooltip()
        // Built with the fragment's view lifecycle owner rather than the fragment itself, tying
        // the balloon to the view's lifetime.
        mTooltip = Tooltip.getTooltipOperationBalloon(mBinding.root.context, mProposalFragment.viewLifecycleOwner)
        // Duration in milliseconds of the progress bar countdown. decreaseSmoothProgress is
        // started from the balloon's initialised callback, not from here.
        val duration = 6000L
        val progressBar = mTooltip?.initMaxProgressBar()
        progressBar?.progressTintList = AppCompatResources.getColorStateList(
            mBinding.root.context,
            R.color.warmPink,
        )
        mTooltip?.setOnBalloonInitializedListener {
            progressBar?.decreaseSmoothProgress(
                duration,
                100,
            )
        }
        mTooltip?.initCloseButton()
        // Title and description are looked up by names built from the item type. Type abc uses
        // job_offer_onboarding_caption_abc_title and job_offer_onboarding_caption_abc_description,
        // and a null type puts "null" into the name.
        mTooltip?.setTitle(
            "job_offer_onboarding_caption_${onboardingSummaryValidation.type}_title".getLabelValue(mBinding.root.context),
        )
        mTooltip?.setDescriptionWithMarkDown(
            "job_offer_onboarding_caption_${onboardingSummaryValidation.type}_description".getLabelValue(mBinding.root.context),
        )
        // findViewHolderForAdapterPosition returns null when the row is not currently laid out;
        // the tooltip is then configured but never shown.
        mBinding.proposalAlternativeOnboardingValidationRv
            .findViewHolderForAdapterPosition(position)?.itemView?.let {
                // The horizontal offset is the negative of tooltip_offset_x in pixels, relative to
                // the row it is aligned above.
                mTooltip?.showAlignTop(
                    anchor = it,
                    xOff = -mBinding.root.context
                        .resources
                        .getDimensionPixelOffset(R.dimen.tooltip_offset_x),
                )
            }
    }

    /**
     * Does nothing before any tooltip exists; mTooltip keeps the dismissed instance afterwards.
     */
    private fun hideTooltip() {
        Timber.d("hideTooltip")
        mTooltip?.dismiss()
    }

    /**
     * Runs only while the fragment has an activity. The profile picture type opens
     * ProfilePictureActivity marked as coming from onboarding validation. Any other type,
     * including null, opens OnboardingActivity with that type as validationType.
     */
    private fun openValidationFlow(onboardingSummaryType: String?) {
        Timber.d("openValidationFlow - onboardingSummaryType: $onboardingSummaryType")

        mProposalFragment.activity?.apply {
            if (onboardingSummaryType == OnboardingSummaryType.PROFILE_PICTURE.type) {
                startActivityAsModal(ProfilePictureActivity.newIntent(this, fromOnboardingValidation = true))
            } else {
                startActivityAsModal(
                    OnboardingActivity.newIntent(
                        this,
                        true,
                        validationType = onboardingSummaryType,
                    ),
                )
            }
        }
    }

    /**
     * Shows the pause group with an availability toggle that starts from the session's available
     * flag. Only turning the toggle on while the user is unavailable reaches cancelPause; the like
     * switch and decline link are hidden.
     */
    fun showPauseView() {
        Timber.d("showPauseView")

        StudentApplication.instance.mixpanelManager?.eventPauseDisplayed()

        with(mBinding) {
            // We show the top of pause view
            showThisView()

            // We initialise the toggle button state according to the current user data
            proposalAlternativePauseToggleButton.isChecked = StudentSession.currentUser?.available == true

            // We want to initialise click listener for every type (the button itself, texts and switch)
            // First the switch
            proposalAlternativePauseToggleButton.setOnCheckedChangeListener { _, newState ->

                // If the current user is available the toggle button stays checked
                if (StudentSession.currentUser?.available == true) {
                    proposalAlternativePauseToggleButton.isChecked = true
                    // Otherwise switching to the available state cancels the pause
                } else if (newState) {
                    cancelPause()
                }

                // We handle text color
                if (proposalAlternativePauseToggleButton.isChecked) {
                    proposalAlternativePauseTextNotAvailable
                        .setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.silver,
                            ),
                        )
                    proposalAlternativePauseTextAvailable
                        .setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.armyGreen,
                            ),
                        )
                } else {
                    proposalAlternativePauseTextNotAvailable
                        .setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.armyGreen,
                            ),
                        )
                    proposalAlternativePauseTextAvailable
                        .setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.silver,
                            ),
                        )
                }
            }

            // Then the available textView
            proposalAlternativePauseTextAvailable.setOnClickListener {
                // toggle() goes through the same checked-change listener, so a tap on this text
                // behaves exactly like flipping the switch.
                proposalAlternativePauseToggleButton.toggle()
            }

            // We adjust the title
            proposalAlternativeText.updateText(
                R.string.job_offer_pause_title.getResourceWithGender(
                    mBinding.root.context,
                ),
            )
            proposalAlternativePauseGroup.visibility = View.VISIBLE

            // We hide others views
            hideDeclineProposalView(animate = false)
            proposalAlternativeLikeSwitch.visibility = View.GONE
        }
    }

    /**
     * Hides only the group; the toggle and text listeners stay attached.
     */
    fun hidePauseView() {
        Timber.d("hidePauseView")
        mBinding.proposalAlternativePauseGroup.visibility = View.GONE
    }

    /**
     * Blocks clicks on the fragment before the presenter request that marks the user available.
     * mPresenter must be a ProposalPresenter; its type argument is not checked at runtime.
     */
    private fun cancelPause() {
        Timber.d("cancelPause")

        StudentApplication.instance.mixpanelManager?.eventPauseSwitched(
            false,
            true,
        )

        mProposalFragment.blockClickOnView()
        mBinding.proposalAlternativePauseToggleButton.isChecked = true
        (mProposalFragment.mPresenter as ProposalPresenter<BaseView>).available()
    }

    /**
     * Unchecking fires the listener set in showPauseView. If the session still reports the user
     * available at that moment, the listener checks the toggle again, so the change only holds
     * once the session no longer says available.
     */
    fun notAvailable() {
        Timber.d("notAvailable")
        mBinding.proposalAlternativePauseToggleButton.isChecked = false
    }

    /**
     * Replaces any earlier click listener on the title.
     */
    fun initClickOnEmptyText(listener: View.OnClickListener) {
        Timber.d("initClickOnEmptyText")
        mBinding.proposalAlternativeText.setOnClickListener(listener)
    }

    /**
     * Stops the dot animation and fades the page container out over 800 ms. Elevation is raised
     * during the fade so the container draws above its siblings, then lowered, and the view
     * becomes GONE. Its alpha stays 0 until showThisView or the animated background path in
     * changeEmptyLoadingView restores it.
     */
    fun dismissLoading() {
        Timber.d("dismissLoading")

        with(mBinding) {
            proposalAlternativeText.stopAnimation()

            proposalAlternativePageContainer.animate()
                ?.withStartAction {
                    proposalAlternativePageContainer.elevation = ELEVATION_MAX
                }?.withEndAction {
                    proposalAlternativePageContainer.elevation = ELEVATION_MIN
                    proposalAlternativePageContainer.visibility = View.GONE
                }?.alpha(0f)?.setDuration(800L)
        }
    }

    /**
     * @param newText String used to be the text updated.
     * @param showLoadingView Boolean used to know if the text must be animated (as a loading state).
     * If false so we will have the default general text.
     * @param shouldAnimateText Boolean used to animate the text-view when we change the text.
     * The text will disappear then appear back later.
     * @param shouldAnimateBackground Boolean used to animate the background of the whole screen.
     * @param shouldDisplaySuspendedTemporaryMotivationView Boolean used to handle the "low motivation"
     * hidden layout if the temporary suspended view is animated.
     */
    fun changeEmptyLoadingView(
        showLoadingView: Boolean,
        newText: String,
        shouldAnimateText: Boolean = true,
        shouldAnimateBackground: Boolean = true,
        shouldDisplaySuspendedTemporaryMotivationView: Boolean = false,
    ) {
        Timber.d(
            "changeEmptyLoadingView - showLoadingView: " +
                    "$showLoadingView - newText: $newText" +
                    " - shouldAnimateText: $shouldAnimateText" +
                    "shouldAnimateBackground: $shouldAnimateBackground" +
                    "shouldDisplaySuspendedTemporaryMotivationView: $shouldDisplaySuspendedTemporaryMotivationView",
        )

        mBinding.apply {
            // We manage some sub views in order to align with the current design
            // First, we make some update on UI to handle different content
            manageVerticalWeight(floatArrayOf(WEIGHT_6, WEIGHT_4))
            proposalAlternativeText.marginWithDimenRes(top = R.dimen.proposal_alternative_page_text_top_margin_56)

            // When switching into loading, the decline and low motivation views are hidden,
            // animated only if the background is animated too. When not loading they are left as
            // they are.
            when (showLoadingView) {
                true -> {
                    // We hide the layouts (decline layout for example)
                    // used normally by the perfect emptyView which is going to disappear here
                    hideDeclineProposalView(shouldAnimateBackground)
                    hideSuspendedTemporaryMotivationView(shouldAnimateBackground)
                }

                else -> {}
            }

            // The fade-out and fade-in each last 400 ms, so an animated text change takes about
            // 800 ms with the new text set at the midpoint.
            val duration = 400L
            if (shouldAnimateText) {
                proposalAlternativeText
                    .animate()
                    ?.withStartAction {
                        proposalAlternativeText.visibility = View.VISIBLE
                    }?.withEndAction {
                        handleTextWithDotAnimation(showLoadingView, newText)
                        // The finished fade-out is cancelled on the text's animator before the
                        // fade-in is chained onto the same view.
                        mBinding.proposalAlternativeText.animate()?.cancel()
                        mBinding.proposalAlternativeText
                            .animate()
                            ?.withStartAction {
                                // The low motivation views appear only on this animated path and
                                // only when not loading; with shouldAnimateText false the flag has
                                // no effect.
                                if (!showLoadingView &&
                                    shouldDisplaySuspendedTemporaryMotivationView
                                )
                                    displaySuspendedTemporaryMotivationView()
                            }?.alpha(1f)?.setDuration(duration)
                    }?.alpha(0f)?.setDuration(duration)
            } else {
                handleTextWithDotAnimation(showLoadingView, newText)
            }

            // Worked colours: when loading with animation, lightPink is passed as the new colour
            // and offWhite as the old to animateGradient, and the two swap when not loading.
            // Without animation the container is painted with oldColor directly, that is offWhite
            // when loading and lightPink otherwise.
            val oldColor = when (showLoadingView) {
                true -> ContextCompat.getColor(root.context, R.color.offWhite)
                else -> ContextCompat.getColor(root.context, R.color.lightPink)
            }
            if (shouldAnimateBackground) {
                val newColor = when (showLoadingView) {
                    true -> ContextCompat.getColor(root.context, R.color.lightPink)
                    else -> ContextCompat.getColor(root.context, R.color.offWhite)
                }

                // After dismissLoading the container may be GONE with alpha 0, so it is made
                // visible at the start and faded back to 1 over the same 800 ms as the gradient.
                mBinding.proposalAlternativePageContainer.animate()
                    ?.withStartAction {
                        mBinding.proposalAlternativePageContainer.visibility = View.VISIBLE
                    }?.alpha(1f)
                    ?.setDuration(800L)
                ColorHelper.animateGradient(mBinding.proposalAlternativePageContainer, newColor, oldColor, 800L)
            } else {
                // Restores visibility and full alpha at once, with no fade.
                showThisView()
                proposalAlternativePageContainer.setBackgroundColor(oldColor)
            }
        }
    }

    /**
     * Loading text goes through animateText. Otherwise any running text animation is stopped
     * before the plain text is set, so the dots do not keep running over it.
     */
    private fun handleTextWithDotAnimation(showLoadingView: Boolean, newText: String) {
        Timber.d("handleTextWithDotAnimation - showLoadingView:$showLoadingView - newText:$newText")
        // If it's a "loading" view we animate the text (with a layout with dots)
        // otherwise we just update text
        when (showLoadingView) {
            true -> {
                mBinding.proposalAlternativeText.animateText(newText)
            }

            else -> {
                mBinding.proposalAlternativeText.stopAnimation()
                mBinding.proposalAlternativeText.text = newText
            }
        }
    }

    /**
     * Reached only from the fade-in in changeEmptyLoadingView. It sets the subtitle text, then
     * reveals the subtitle and arrow and logs the display event.
     */
    private fun displaySuspendedTemporaryMotivationView() {
        Timber.d("displaySuspendedTemporaryMotivationView")

        mBinding.apply {
            proposalAlternativeSuspended.text =
                R.string.job_offer_low_motivation_subtitle.getResourceWithGender(root.context)
            proposalAlternativeSuspended.displayWithAnimateAlpha()
            proposalAlternativeArrow.displayWithAnimateAlpha()

            StudentApplication.instance.mixpanelManager?.eventJobOfferLowMotivationDisplayed()
        }
    }

    /**
     * With animate false both views are hidden at once; changeEmptyLoadingView passes its
     * background flag here.
     */
    fun hideSuspendedTemporaryMotivationView(animate: Boolean = true) {
        Timber.d("hideSuspendedTemporaryMotivationView")

        mBinding.apply {
            proposalAlternativeSuspended.hideWithAnimateAlpha(animate)
            proposalAlternativeArrow.hideWithAnimateAlpha(animate)
        }
    }

    /**
     * The plural resource is chosen by count, and count is also substituted into it by
     * String.format; count 3 picks the plural form for 3 and fills in 3.
     */
    fun displayDeclineProposalView(count: Int, listener: () -> Unit) {
        Timber.d("displayDeclineProposalView")

        mBinding.proposalAlternativeDeclineProposal.apply {
            text = String.format(
                mProposalFragment.resources.getQuantityString(R.plurals.job_offer_reload, count), count,
            )
            displayWithAnimateAlpha()
            setOnClickListener {
                // Taps count only at alpha exactly 1, so a tap while the link is fading in or out
                // does nothing.
                if (it.alpha == 1f) listener()
            }
        }
    }

    /**
     * showPauseView passes false so the link disappears without a fade.
     */
    fun hideDeclineProposalView(animate: Boolean = true) {
        Timber.d("hideDeclineProposalView")
        mBinding.proposalAlternativeDeclineProposal.hideWithAnimateAlpha(animate)
    }

    /**
     *  Builds a weighted vertical chain in the page container, from the photo
     *  through the title and the container under it.
     *  Here we provide some weight depending of our need ; depending of our layout items.
     */
    private fun manageVerticalWeight(weights: FloatArray) {
        Timber.d("manageVerticalWeight")
        // The weights are paired in order with the two ids, title first. Callers use 4/6 for the
        // limited pool, 5/5 for the closed pool and declined states, 3/7 for onboarding validation
        // and 6/4 for the loading view.
        mBinding.proposalAlternativePageContainer.addVerticalChain(
            mBinding.proposalAlternativePhoto.id,
            intArrayOf(
                mBinding.proposalAlternativeText.id,
                mBinding.proposalAlternativeUnderTextContainer.id,
            ),
            weights,
        )
    }

    /**
     * Stores the callback for changeFilterValue and shows the like switch. On a first call no
     * listener is attached yet, so setting defaultValue is not reported back.
     */
    fun showFilter(defaultValue: Boolean = false, checkedChangeListener: (Boolean) -> Unit) {
        Timber.d("showFilter - defaultValue: $defaultValue")

        with(mBinding.proposalAlternativeLikeSwitch) {
            mCheckedChangeListener = checkedChangeListener
            isChecked = defaultValue
            visibility = View.VISIBLE
            setOnCheckedChangeListener { _, value ->
                checkedChangeListener(value)
            }
        }
    }

    /**
     * The listener is removed while the value is set, so a programmatic change does not call back.
     * The callback stored by showFilter is then reattached.
     */
    fun changeFilterValue(value: Boolean) {
        Timber.d("changeFilterValue - value: $value")

        with(mBinding.proposalAlternativeLikeSwitch) {
            setOnCheckedChangeListener(null)
            isChecked = value
            setOnCheckedChangeListener { _, checked -> mCheckedChangeListener(checked) }
        }
    }

    /**
     * Undoes the GONE visibility and zero alpha left by dismissLoading without animating.
     */
    private fun showThisView() {
        mBinding.apply {
            proposalAlternativePageContainer.visibility = View.VISIBLE
            proposalAlternativePageContainer.alpha = 1f
        }
    }

    /**
     * Weight pairs for manageVerticalWeight sum to 10 in every caller, and the elevation pair is
     * used only by dismissLoading.
     */
    companion object {

        private const val WEIGHT_6 = 6f
        private const val WEIGHT_4 = 4f
        private const val WEIGHT_5 = 5f
        private const val WEIGHT_3 = 3f
        private const val WEIGHT_7 = 7f

        private const val ELEVATION_MAX = 100f
        private const val ELEVATION_MIN = 0f

        const val ARG_FROM_ONBOARDING_VALIDATION = "arg_from_onboarding_validation"
    }
}

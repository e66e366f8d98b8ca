/*
 * Shows the signed-in user's profile screen and routes its taps to other screens and bottom
 * sheets. Arguments are read in init. onViewCreated asks the presenter to load the user from the
 * database, and onResume asks it to refresh from the API. Each answer comes back through
 * onUserUpdated, which rebuilds every section in initView. A MotionLayout header reports
 * transition progress, which restyles the header buttons and the picture border. The availability
 * toggle opens the pause sheet or asks the presenter to make the user available again.
 * mCurrentUser is shared by onResume, initView, manageDeeplink and displayMotivationDashboard.
 */
package io.ralsavio.job.ui.profile.main.view

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isGone
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.fragment.findNavController
import io.intercom.android.sdk.UnreadConversationCountListener
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentProfileBinding
import io.ralsavio.job.domain.entity.MotivationLevel
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.UserStatus
import io.ralsavio.job.domain.entity.extension.getLocationLabel
import io.ralsavio.job.domain.entity.extension.picture
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.helper.IntercomHelper
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.inactivity.bottomsheet.pause.view.BottomSheetPauseFragment
import io.ralsavio.job.ui.inactivity.bottomsheet.welcomeback.view.BottomSheetWelcomeBackFragment
import io.ralsavio.job.ui.missions.bottomsheet.infos.view.BottomSheetInfosFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.ui.profile.balance.main.view.BalanceActivity
import io.ralsavio.job.ui.profile.location.selection.view.BottomSheetLocationSelectionFragment
import io.ralsavio.job.ui.profile.main.presenter.ProfilePresenter
import io.ralsavio.job.ui.profile.modal.feedback.view.CustomerFeedbackActivity
import io.ralsavio.job.ui.profile.modal.invoices.main.InvoiceActivity
import io.ralsavio.job.ui.profile.modal.picture.main.view.ProfilePictureActivity
import io.ralsavio.job.ui.profile.myprofile.main.view.MyProfileFragment
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getDrawableIdWithName
import io.ralsavio.job.utils.extension.getDimen
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.startActivityWithFade
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

/**
 * The presenter is created by initPresenter and reached through mPresenter. Its callbacks arrive
 * through the ProfileView methods further down.
 */
class ProfileFragment : BaseFragment<ProfileView, ProfilePresenter<ProfileView>>(
    "ProfileFragment"
), ProfileView {

    /**
     * Argument keys read by parseArgs: the first two hold Booleans and the last holds a String
     * conversation id.
     */
    companion object {
        const val ARG_SHOULD_DISPLAY_FEEDBACK = "arg_should_display_feedback"
        const val ARG_SHOULD_DISPLAY_BALANCE = "arg_should_display_balance"
        const val ARG_INTERCOM_CONV_ID = "arg_intercom_conv_id"
    }

    // ---------------------------------------------------------------------------------------------
    // Members
    // ---------------------------------------------------------------------------------------------

    // Argument
    private var mArgShouldDisplayFeedback: Boolean = false
    /**
     * Read only by manageDeeplink, which resets it to false after routing, so a balance screen
     * requested by argument opens at most once.
     */
    private var mArgShouldDisplayBalance: Boolean = false
    /**
     * Set to null in onResume right after use, so coming back to this screen does not reopen the
     * same conversation.
     */
    private var mArgIntercomConversationId: String? = null

    // Rx
    private var mBackFromRatingDisposable: Disposable? = null

    // Current user
    private lateinit var mCurrentUser: User

    // Balance gestures
    private var mGestureDetector: GestureDetectorCompat? = null

    // View
    private var mMotivationView: MotivationView? = null

    // Binding
    private val profileBinding: FragmentProfileBinding
        get() = mBinding as FragmentProfileBinding

    // Intercom
    private val mUnreadConversationCountListener = UnreadConversationCountListener { unreadCount ->
        profileBinding.profileResumeHelpBadge.text = "$unreadCount"
        // A count of zero hides the profile badge, while the text still holds the number.
        profileBinding.profileResumeHelpBadge.isGone = unreadCount == 0
        // Assumes the host activity is a NavigationActivity. The same unread count is also shown
        // on the bottom navigation item at index 3.
        val bottomNavigation = (mParentActivity as NavigationActivity).bottomNavigationView
        bottomNavigation.addBadgeAt(3, unreadCount)
    }

    // ---------------------------------------------------------------------------------------------
    // Init flow
    //
    // fragment : init() -> onCreateView() -> onViewCreated() -> onResume()
    // ---------------------------------------------------------------------------------------------

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        // Runs before any view exists, so the argument flags are ready when initDashboardView and
        // manageDeeplink read them.
        parseArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // Stores the binding in mBinding. profileBinding casts it back on every access, so nothing
        // may touch profileBinding before this call.
        setBinding(FragmentProfileBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Lets child fragments ask for the pause sheet by posting a result under this key. The
        // listener is bound to viewLifecycleOwner, so it lapses with the view.
        childFragmentManager.setFragmentResultListener(
            "pause_show_bottom_sheet_pause_request_key", viewLifecycleOwner
        ) { _, _ ->
            BottomSheetPauseFragment.newInstance().show(
                childFragmentManager, BottomSheetPauseFragment::class.java.simpleName
            )
        }
        (mPresenter as ProfilePresenter<BaseView>).getUserDataFromDb()
        // Subscribes to the scroll event only if no subscription is held yet.
        shouldScrollToMotivation()
        // The listener fills the badges. onDestroyView removes it again, so it does not write into
        // a binding that no longer exists.
        IntercomHelper.getUnreadMessage(mUnreadConversationCountListener)
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()

        // Open the Intercom conversation given as argument, only once
        if (mArgIntercomConversationId != null) {
            // Opens the pending conversation. The next line then clears the id.
            IntercomHelper.openConversation(mArgIntercomConversationId!!)
            mArgIntercomConversationId = null
        }

        // Display balance layout
        StudentSession.currentUser?.let {
            // Takes the cached session user before the API refresh returns, so deep links and the
            // motivation block have a user right away. When the session holds no user, this whole
            // block is skipped.
            mCurrentUser = it
            // Replays the motivation animation only if an earlier initView already built a
            // MotivationView. Otherwise the call is skipped.
            mMotivationView?.animateBlock()
            // The balance block is built here and not in initView, so it reflects the session user
            // on every resume.
            initBalance(it)
        }

        // Update user
        (mPresenter as ProfilePresenter<BaseView>).getUserFromApi()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // The balance view is released before the binding goes away.
        profileBinding.profileDashboardBalance.onDestroy()
        // Disposing and nulling lets shouldScrollToMotivation subscribe again when the view is
        // recreated.
        mBackFromRatingDisposable?.dispose()
        mBackFromRatingDisposable = null
        // Both objects belong to the old view. initBalance and initMotivationView build new ones
        // for the next binding.
        mGestureDetector = null
        mMotivationView = null
        // Must pair with the registration made in onViewCreated.
        IntercomHelper.removeUnreadListener(mUnreadConversationCountListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        clearFragmentResultListener("pause_show_bottom_sheet_pause_request_key")
        super.onDestroy()
    }

    private fun parseArgs() {
        Timber.d("parseArgs")
        // Needed to display feedback screen
        arguments?.let {
            // Bundle.getBoolean returns false for a missing key, and getString returns null, so
            // absent arguments mean no extra screen opens.
            mArgShouldDisplayFeedback =
                it.getBoolean(ARG_SHOULD_DISPLAY_FEEDBACK)
            // Needed to display balance screen
            mArgShouldDisplayBalance = it.getBoolean(ARG_SHOULD_DISPLAY_BALANCE)
            // Should open Intercom conversation
            mArgIntercomConversationId = it.getString(ARG_INTERCOM_CONV_ID)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // View
    // ---------------------------------------------------------------------------------------------

    private fun initView(user: User) {
        // Rebuilds every section from the given user on each presenter update. mCurrentUser is
        // assigned last, so while the sections are built it still holds the previous user.
        Timber.d("initView")
        // Runs first, so the motivation block exists before the dashboard might open other
        // screens.
        initMotivationView()
        initHeader(user)
        initHeaderAnimation(user)
        initResumeView(user)
        initDashboardView(user)
        initSeniorityView(user)
        initAvailableView(user)
        initViewWithUserStatus(user)
        mCurrentUser = user
    }

    private fun initHeader(user: User) {
        Timber.d("initHeader")
        with(profileBinding) {
            val location = profileHeaderLocation
            // The label and its selector only appear when the user has at least one address and is
            // available.
            val shouldDisplayLabel = user.addresses.isNotEmpty() && user.available
            if (shouldDisplayLabel) {
                location.setSafeOnClickListener {
                    val bottomSheetLocation = BottomSheetLocationSelectionFragment.newInstance()
                    bottomSheetLocation.show(
                        childFragmentManager, BottomSheetLocationSelectionFragment::class.java.simpleName
                    )
                }
                location.text = user.getLocationLabel(mParentActivity)
            }
            // INVISIBLE rather than GONE keeps the label's space, so the header layout does not
            // shift.
            location.visibility = if (shouldDisplayLabel) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun initHeaderAnimation(user: User) {
        Timber.d("initHeaderAnimation")
        with(profileBinding) {

            // Init default state
            if (user.balance == null) {
                // With no balance, the end state of the header shrinks its background to the
                // minimum height dimension. getConstraintSet may return null, and then nothing
                // changes.
                profileHeaderContainer.getConstraintSet(R.id.end)?.constrainHeight(
                    profileBgHeader.id, R.dimen.profile_header_bg_height_min.getDimen(
                        mParentActivity
                    ).toInt()
                )
            }

            // Only onTransitionChange does work. The other callbacks just log.
            profileHeaderContainer.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout?, startId: Int, endId: Int
                ) {
                    Timber.d("onTransitionStarted")
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                    Timber.d("onTransitionChange")
                    // Progress runs from 0 to 1 between the start and end states and drives both
                    // restyling methods on every frame.
                    manageButtonBackground(progress)
                    manageBorderPictureSize(progress)
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    Timber.d("onTransitionCompleted")
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float
                ) {
                    Timber.d("onTransitionTrigger")
                }
            })
        }
    }

    private fun initResumeView(user: User) {
        Timber.d("initResumeView")
        with(profileBinding) {

            // Picture
            ImageUtils.displayImageFromUrlWithPlaceHolder(
                user.picture, profileResumePicture, mParentActivity.getDrawableIdWithName(
                    SPSharedPrefManager.getDefaultProfilePlaceholder()
                )
            )
            // The picture opens the picture screen as a modal. The placeholder above is a drawable
            // looked up by a name stored in shared preferences.
            profileResumePicture.setSafeOnClickListener {
                mParentActivity.startActivityAsModal(
                    ProfilePictureActivity.newIntent(mParentActivity)
                )
            }

            // Name
            profileResumeName.text = R.string.profile_resume_name.getResourceWithGender(
                mParentActivity,
                user.firstName,
                user.lastName
            )

            // Siret
            if (user.isSiretDefinitive == true) {
                // A siret value is shown only when isSiretDefinitive is true. False shows the
                // empty-siret text instead.
                profileResumeSiret.text = R.string.profile_siret.getResourceWithGender(
                    mParentActivity,
                    user.siret
                )
            } else {
                profileResumeSiret.text = R.string.profile_siret_empty.getResourceWithGender(
                    mParentActivity
                )
            }
            // A null flag hides the siret line. Otherwise the visibility comes from
            // user.shouldDisplayView(true).
            profileResumeSiret.visibility =
                if (user.isSiretDefinitive == null) View.GONE else user.shouldDisplayView(true)

            // Edit
            profileResumeEdit.setSafeOnClickListener {
                // Edit and settings open the same MyProfileFragment destination, differing only in
                // the tab passed.
                findNavController().navigateSafely(
                    ProfileFragmentDirections.actionProfileFragmentToMyProfileFragment(
                        MyProfileFragment.TAB_EDIT_INFO
                    )
                )
            }

            // Help
            profileResumeHelp.setSafeOnClickListener {
                // mixpanelManager is nullable, so the event is skipped when it is absent, but the
                // help page still opens.
                StudentApplication.instance.mixpanelManager?.eventHelpCenterClicked()
                IntercomHelper.openMainPage()
            }

            // Settings
            profileResumeSettings.setSafeOnClickListener {
                findNavController().navigateSafely(
                    ProfileFragmentDirections.actionProfileFragmentToMyProfileFragment(
                        MyProfileFragment.TAB_SETTINGS
                    )
                )
            }
        }
    }

    private fun initMotivationView() {
        Timber.d("initMotivationView")
        with(profileBinding) {

            // Init motivation dashboard view
            if (mMotivationView == null || profileDashboardMotivation.blockMotivationEmojiContainer.childCount == 0) {
                // A new MotivationView is built when none exists, or when the emoji container of
                // the current binding has no children, as with a freshly inflated view.
                mMotivationView = MotivationView(profileDashboardMotivation)
            }

            // Motivation container
            profileDashboardMotivation.blockMotivationContainer.setSafeOnClickListener {
                // Tapping the motivation block explains the motivation score in an info sheet.
                val bottomSheetInfos = BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_MOTIVATION_SCORE)
                bottomSheetInfos.show(
                    childFragmentManager, BottomSheetInfosFragment::class.java.simpleName
                )
            }
        }
    }

    private fun initDashboardView(user: User) {
        Timber.d("initDashboardView")
        with(profileBinding) {

            // Job count
            profileDashboardJobCount.initView(
                R.string.profile_jobs_done_title.getResourceWithGender(mParentActivity),
                user.jobCount.toString()
            )
            // Index 1 is used both for the mission tab event and for the bottom menu entry. The
            // event is published before switching screens.
            profileDashboardJobCount.setSafeOnClickListener {

                // Switch mission tab
                RxBus.publish(RxEvent.EventChangeCurrentMissionTab(1))

                // Switch to mission screen
                (mParentActivity as NavigationActivity).navigateToMenu(1)
            }

            // Turnover
            profileDashboardTurnover.initView(
                R.string.profile_turnover_title.getResourceWithGender(mParentActivity),
                with(CurrencyUtils) { user.turnover.toString().addCurrencySymbol(true) }
            )
            // Turnover opens invoices as a normal activity, not as a modal.
            profileDashboardTurnover.setSafeOnClickListener {
                mParentActivity.startActivity(
                    InvoiceActivity.newIntent(mParentActivity)
                )
            }

            // Evaluation
            profileDashboardEvaluation.initView(
                R.string.profile_dashboard_subtitle.getResourceWithGender(
                    mParentActivity,
                    user.evaluationCount.toString()
                ),
                user.evaluationAverage.toString(),
                true
            )
            // The lambda captures this render's user, so a tap uses the values from the latest
            // initView call.
            profileDashboardEvaluation.setSafeOnClickListener {
                displayFeedbackActivity(user)
            }

            // Open customer feedback when requested by argument
            if (mArgShouldDisplayFeedback) {
                // With a null intent, only the flag branches in manageDeeplink can match. The
                // feedback flag is true here, so feedback opens for mCurrentUser as it stood
                // before this initView, and both flags are then reset.
                manageDeeplink(null)
            }
        }
    }

    private fun initSeniorityView(user: User) {
        Timber.d("initSeniorityView")
        with(profileBinding) {
            // With zero jobs, the "new" text is shown without a seniority value.
            profileSeniority.text = if (user.jobCount == 0) {
                R.string.profile_dashboard_text_new.getResourceWithGender(mParentActivity)
            } else {
                R.string.profile_dashboard_text.getResourceWithGender(
                    mParentActivity,
                    user.seniority.toString()
                )
            }
        }
    }

    private fun initBalance(user: User) {
        Timber.d("initBalance")
        with(profileBinding) {
            val balanceView = profileDashboardBalance
            // The balance block is shown only when the user has a balance. The null case stops
            // here with no touch handling set.
            balanceView.manageVisibility(user.balance != null)
            user.balance?.let { balance ->
                balanceView.initView(balance)

                // Detect taps on the balance view to open the balance screen
                mGestureDetector = GestureDetectorCompat(
                    mParentActivity, BalanceGestureListener()
                )

                // Each touch goes to the header MotionLayout first. If the header does not consume
                // it, the scroll view gets it. If it does, the gesture detector sees it, so a tap
                // can still reach onSingleTapUp. The chosen handler's result is returned as
                // consumed.
                balanceView.setOnTouchListener { _, event ->
                    if (!profileHeaderContainer.onTouchEvent(event)) {
                        profileScroll.onTouchEvent(event)
                    } else {
                        mGestureDetector?.onTouchEvent(event) ?: false
                    }
                }

                // Disable click
                balanceView.setOnClickListener { }
            }
        }
    }

    private fun initAvailableView(user: User) {
        Timber.d("initAvailableView")
        with(profileBinding) {
            val view = profileAvailableContainer
            // Hidden unless the user is allowed to switch pause.
            var visibility = View.GONE
            if (user.canSwitchPause) {
                visibility = View.VISIBLE

                // Button
                profileAvailableToggleButton.setOnCheckedChangeListener(null)
                // The listener was removed just before, so setting the initial state here does not
                // run the handler.
                profileAvailableToggleButton.isChecked = user.available
                // Uses the user captured at render time, not the button state, to decide the
                // direction. Example: an available user unchecks the button, the pause sheet
                // opens, and the button is set back to checked. That nested call changes nothing
                // further, so the button stays checked until a new user arrives.
                profileAvailableToggleButton.setOnCheckedChangeListener { _, isChecked ->
                    if (user.available) {
                        // Unchecking while available only asks for a pause through the sheet and
                        // never unchecks for real.
                        if (!isChecked) {
                            openPauseBottomSheet()
                        }
                        // Keep the button checked while the user is still available
                        profileAvailableToggleButton.isChecked = true
                    } else {
                        // The user wants to switch to available
                        if (isChecked) {
                            // Checking while paused starts the presenter request. callAvailable
                            // keeps the button checked meanwhile.
                            callAvailable()
                        }
                    }

                    // Text color
                    if (profileAvailableToggleButton.isChecked) {
                        // A checked button colours the available label green and greys the other.
                        // Unchecked does the reverse.
                        profileAvailableTextNotAvailable.setTextColor(
                            ContextCompat.getColor(mParentActivity, R.color.silver)
                        )
                        profileAvailableTextAvailable.setTextColor(
                            ContextCompat.getColor(mParentActivity, R.color.armyGreen)
                        )
                    } else {
                        profileAvailableTextNotAvailable.setTextColor(
                            ContextCompat.getColor(mParentActivity, R.color.armyGreen)
                        )
                        profileAvailableTextAvailable.setTextColor(
                            ContextCompat.getColor(mParentActivity, R.color.silver)
                        )
                    }
                }

                // Pause
                profileAvailableTextNotAvailable.setSafeOnClickListener {
                    // Toggling goes through the checked-change handler above, so these label taps
                    // follow the same rules as the button.
                    if (user.available) {
                        profileAvailableToggleButton.toggle()
                    }
                }

                // Available
                profileAvailableTextAvailable.setSafeOnClickListener {
                    // Only a paused user can switch to available from this label.
                    if (!user.available) {
                        profileAvailableToggleButton.toggle()
                    }
                }
            }
            view.visibility = visibility
        }
    }

    private fun openPauseBottomSheet() {
        Timber.d("openPauseBottomSheet")
        // The first argument distinguishes the pause direction (true) from the resume direction
        // used in callAvailable.
        StudentApplication.instance.mixpanelManager?.eventPauseSwitched(
            true, false
        )

        val bottomSheetPause = BottomSheetPauseFragment.newInstance()
        bottomSheetPause.show(
            childFragmentManager, BottomSheetPauseFragment::class.java.simpleName
        )
    }

    private fun callAvailable() {
        Timber.d("callAvailable")
        StudentApplication.instance.mixpanelManager?.eventPauseSwitched(
            false, false
        )

        // Clicks stay blocked until the presenter answers. onPauseCanceled and
        // onPauseCanceledError both unblock.
        blockClickOnView()
        // Holds the checked state while the request runs. onPauseCanceledError unchecks it again.
        profileBinding.profileAvailableToggleButton.isChecked = true
        (mPresenter as ProfilePresenter<BaseView>).available()
    }

    private fun initViewWithUserStatus(user: User) {
        Timber.d("initViewWithUserStatus")
        with(profileBinding) {

            // Pending status
            profileResumePendingStatus.visibility =
                if (user.status != UserStatus.PENDING.value) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    private fun shouldScrollToMotivation() {
        Timber.d("shouldScrollToMotivation")
        // The guard prevents duplicate subscriptions when onViewCreated runs again. onDestroyView
        // resets it.
        if (mBackFromRatingDisposable == null) {
            mBackFromRatingDisposable =
                RxBus.listen(RxEvent.EventClickOnSeeMotivationView::class.java)
                    .subscribe {
                        // Each event scrolls the profile back to its top.
                        profileBinding.profileScroll.scrollTo(0, 0)
                    }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------------------------------------

    private fun displayFeedbackActivity(user: User) {
        Timber.d("displayFeedbackActivity")
        // The screen receives the evaluation average and count from the given user.
        mParentActivity.startActivity(
            CustomerFeedbackActivity.newIntent(
                mParentActivity,
                user.evaluationAverage,
                user.evaluationCount
            )
        )
    }

    private fun displayBalanceActivity() {
        Timber.d("displayBalanceActivity")
        // Opened as a modal both from the balance tap and from the balance deep link.
        mParentActivity.startActivityAsModal(
            BalanceActivity.newIntent(mParentActivity, true)
        )
    }

    // ---------------------------------------------------------------------------------------------
    // Animation
    // ---------------------------------------------------------------------------------------------

    private fun manageButtonBackground(progress: Float) {

        // Start
        if (progress <= TransitionPercentage.PERCENTAGE_100.value && progress >= TransitionPercentage.PERCENTAGE_99.value) {
            // The branches are tested in order, so a boundary value goes to the earlier branch.
            // Example: 0.99 lands here, not in the middle branch. This top range only clears the
            // drawable padding and leaves the backgrounds unchanged.
            with(profileBinding) {
                profileResumeEdit.compoundDrawablePadding = 0
                profileResumeHelp.compoundDrawablePadding = 0
            }
        } else if (progress <= TransitionPercentage.PERCENTAGE_99.value && progress >= TransitionPercentage.PERCENTAGE_50.value) {
            // From 0.5 up to 0.99, all three buttons get the rounded background, and edit and help
            // regain their drawable padding.
            with(profileBinding) {
                profileResumeEdit.apply {
                    background = ContextCompat.getDrawable(
                        mParentActivity, R.drawable.bg_profil_button
                    )
                    compoundDrawablePadding = resources.getDimensionPixelSize(
                        R.dimen.profile_header_edit_drawable_padding
                    )
                }
                profileResumeHelp.apply {
                    background = ContextCompat.getDrawable(
                        mParentActivity, R.drawable.bg_profil_button
                    )
                    compoundDrawablePadding = resources.getDimensionPixelSize(
                        R.dimen.profile_header_edit_drawable_padding
                    )
                }
                profileResumeSettings.apply {
                    background = ContextCompat.getDrawable(
                        mParentActivity, R.drawable.bg_profil_button
                    )
                }
            }
            // End
        } else if (progress <= TransitionPercentage.PERCENTAGE_50.value && progress >= TransitionPercentage.PERCENTAGE_0.value) {
            // From 0 to 0.5, all three buttons switch to the edit-info background. The padding
            // keeps whatever the last branch set.
            with(profileBinding) {
                profileResumeEdit.background = ContextCompat.getDrawable(
                    mParentActivity,
                    R.drawable.bg_profile_edit_infos
                )
                profileResumeHelp.background = ContextCompat.getDrawable(
                    mParentActivity,
                    R.drawable.bg_profile_edit_infos
                )
                profileResumeSettings.background = ContextCompat.getDrawable(
                    mParentActivity,
                    R.drawable.bg_profile_edit_infos
                )
            }
        }
    }

    private fun manageBorderPictureSize(progress: Float) {

        // The border grows as progress falls. From 0.75 to 1 it uses the small dimension. Below
        // that it uses a share of the big dimension: 0.25 of it, then 0.5, then 0.75. Example: a
        // big dimension of 8px at progress 0.3 gives 8 * 0.5 = 4px. Values outside 0 to 1 change
        // nothing.
        when {
            progress <= TransitionPercentage.PERCENTAGE_100.value && progress >= TransitionPercentage.PERCENTAGE_75.value -> {
                profileBinding.profileResumePicture.borderWidth =
                    resources.getDimensionPixelSize(R.dimen.profile_header_picture_border_little)
            }
            progress <= TransitionPercentage.PERCENTAGE_75.value && progress >= TransitionPercentage.PERCENTAGE_50.value -> {
                profileBinding.profileResumePicture.borderWidth =
                    (resources.getDimensionPixelSize(R.dimen.profile_header_picture_border_big) * TransitionPercentage.PERCENTAGE_25.value).toInt()
            }
            progress <= TransitionPercentage.PERCENTAGE_50.value && progress >= TransitionPercentage.PERCENTAGE_25.value -> {
                profileBinding.profileResumePicture.borderWidth =
                    (resources.getDimensionPixelSize(R.dimen.profile_header_picture_border_big) * TransitionPercentage.PERCENTAGE_50.value).toInt()
            }
            progress <= TransitionPercentage.PERCENTAGE_25.value && progress >= TransitionPercentage.PERCENTAGE_0.value -> {
                profileBinding.profileResumePicture.borderWidth =
                    (resources.getDimensionPixelSize(R.dimen.profile_header_picture_border_big) * TransitionPercentage.PERCENTAGE_75.value).toInt()
            }
        }
    }

    /**
     * The values serve both as progress thresholds and as multipliers for the border width.
     */
    enum class TransitionPercentage(val value: Float) {
        PERCENTAGE_100(1.0F),
        PERCENTAGE_99(0.99F),
        PERCENTAGE_75(0.75F),
        PERCENTAGE_50(0.5F),
        PERCENTAGE_25(0.25F),
        PERCENTAGE_0(0.0F),
    }

    // ---------------------------------------------------------------------------------------------
    // Any override method
    // ---------------------------------------------------------------------------------------------

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // Unchecked cast so the generic presenter fits the base type.
        return ProfilePresenter<ProfileView>() as BasePresenter<BaseView>
    }

    override fun manageDeeplink(newIntent: Intent?) {
        Timber.d("manageDeeplink")
        // The intent data is compared as a string. A null intent or null data becomes "null",
        // which matches no link, so only the argument flags can act then.
        if (mArgShouldDisplayFeedback || newIntent?.data.toString() == "ralsavio://customers_feedback") {
            displayFeedbackActivity(mCurrentUser)
        } else if (mArgShouldDisplayBalance || newIntent?.data.toString() == "ralsavio://balance") {
            // Should display balance activity
            displayBalanceActivity()
        } else if (newIntent?.data.toString() == "ralsavio://hardskills") {
            findNavController().navigateSafely(
                ProfileFragmentDirections.actionProfileFragmentToMyProfileFragment(
                    MyProfileFragment.TAB_EDIT_INFO,
                    "ralsavio://hardskills"
                )
            )
        }
        // Both flags are cleared whichever branch ran, so screens requested by argument open only
        // once.
        mArgShouldDisplayFeedback = false
        mArgShouldDisplayBalance = false
    }

    // ---------------------------------------------------------------------------------------------
    // Implementation ProfileView
    // ---------------------------------------------------------------------------------------------

    override fun onUserUpdated(user: User) {
        Timber.d("onUserUpdated")
        // Called for both the database and the API result, so all sections and their listeners are
        // rebuilt each time.
        initView(user)
    }

    override fun displayMotivationDashboard(motivationLevels: List<MotivationLevel>) {
        Timber.d("displayMotivationDashboard")
        profileBinding.profileDashboardMotivation.blockMotivationContainer.visibility =
            View.VISIBLE
        // The container is made visible even when no MotivationView exists yet. The score comes
        // from mCurrentUser.
        mMotivationView?.initView(
            mCurrentUser.motivationScore,
            motivationLevels
        )
    }

    override fun displayError(error: Throwable) {
        Timber.e("displayError")
        showError(error)
    }

    override fun onPauseCanceled(user: User) {
        Timber.d("onPauseCanceled")
        // The request succeeded, so clicks are restored and the welcome-back sheet is shown.
        unblockClickOnView()

        BottomSheetWelcomeBackFragment.newInstance().show(
            childFragmentManager, BottomSheetWelcomeBackFragment::class.java.simpleName
        )
    }

    override fun onPauseCanceledError(error: Throwable) {
        Timber.e("onPauseCanceledError")
        unblockClickOnView()
        // Unchecking runs the toggle handler. The captured user is not available and isChecked is
        // false, so only the label colours change.
        profileBinding.profileAvailableToggleButton.isChecked = false
        showError(error)
    }

    override fun startSignupFlow() {
        Timber.d("startSignupFlow")
        mParentActivity.startActivityWithFade(
            SignupActivity.newIntent(mParentActivity, isSubStatusChange = true)
        )
        // Finishing the host activity means Back cannot return to this profile.
        mParentActivity.finish()
    }

    override fun startOnboardingFlow() {
        Timber.d("startOnboardingFlow")
        mParentActivity.startActivityWithFade(
            OnboardingActivity.newIntent(mParentActivity)
        )
        mParentActivity.finish()
    }

    // ---------------------------------------------------------------------------------------------
    // Inner classes : Gestures
    // ---------------------------------------------------------------------------------------------

    inner class BalanceGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true marks the tap as consumed. The detector that calls this is created in
         * initBalance.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            displayBalanceActivity()
            return true
        }
    }
}

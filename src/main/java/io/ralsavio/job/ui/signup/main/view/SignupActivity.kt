/*
 * Hosts the signup flow in a navigation host and chooses which signup screen the flow starts at.
 * Launch options travel as intent extras built by newIntent and are read back lazily. Together
 * with the current user's subStatus from StudentSession, they pick a start destination and an
 * optional argument bundle, which are applied by setting the inflated signup graph on the
 * NavController. The nav host is found by id in the fragment manager, so init sets the content
 * view before choosing the first screen. Back presses go to leaveFragmentModal, which pops the
 * navigation back stack and may also close the activity.
 */
package io.ralsavio.job.ui.signup.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivitySignupBinding
import io.ralsavio.job.domain.entity.UserDeclinedSubStatus
import io.ralsavio.job.domain.entity.UserPendingSubStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.main.presenter.SignupPresenter
import io.ralsavio.job.ui.signup.privacy.view.SignupPrivacyFragment
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.leaveActivityWithFade
import io.ralsavio.job.utils.extension.onBackPressed

import timber.log.Timber

class SignupActivity : BaseActivity<SignupView, SignupPresenter<SignupView>>("SignupActivity"), SignupView {

    companion object {
        private const val EXTRA_PUSH_CATEGORY = "extra_push_category"
        private const val EXTRA_MAIL = "extra_mail"
        /**
         * Public so the nationality screen can be started with this key marking it as part of
         * signup.
         */
        const val ARG_IS_SIGNUP = "arg_is_signup"
        private const val EXTRA_SHOW_NO_MORE_SLOT_SCREEN = "extra_show_no_more_slot_screen"
        private const val EXTRA_SHOW_POOL_OPEN_SCREEN = "extra_show_pool_open_screen"
        private const val EXTRA_INTERVIEW_LINK = "extra_interview_link"
        private const val EXTRA_IS_SUB_STATUS_CHANGE = "extra_is_sub_status_change"

        /**
         * Every extra is always written; null strings are stored as null and read back as null.
         */
        fun newIntent(
            context: Context,
            pushCategory: String? = null,
            mail: String? = null,
            showNoMoreSlotScreen: Boolean = false,
            showPoolOpenScreen: Boolean = false,
            interviewLink: String? = null,
            isSubStatusChange: Boolean = false
        ): Intent {
            return Intent(context, SignupActivity::class.java).apply {
                putExtra(EXTRA_PUSH_CATEGORY, pushCategory)
                putExtra(EXTRA_MAIL, mail)
                putExtra(EXTRA_SHOW_NO_MORE_SLOT_SCREEN, showNoMoreSlotScreen)
                putExtra(EXTRA_SHOW_POOL_OPEN_SCREEN, showPoolOpenScreen)
                putExtra(EXTRA_INTERVIEW_LINK, interviewLink)
                putExtra(EXTRA_IS_SUB_STATUS_CHANGE, isSubStatusChange)
            }
        }
    }

    /**
     * Extras are read on first use only, so the values reflect the intent as it was at that
     * moment; a missing boolean reads as false.
     */
    private val mExtraPushCategory by lazy { intent?.extras?.getString(EXTRA_PUSH_CATEGORY) }
    val mExtraMail by lazy { intent?.extras?.getString(EXTRA_MAIL) }
    private val mExtraShowNoMoreSlotScreen by lazy { intent?.extras?.getBoolean(EXTRA_SHOW_NO_MORE_SLOT_SCREEN) ?: false }
    private val mExtraShowPoolOpenScreen by lazy { intent?.extras?.getBoolean(EXTRA_SHOW_POOL_OPEN_SCREEN) ?: false }
    private val mExtraInterviewLink by lazy { intent?.extras?.getString(EXTRA_INTERVIEW_LINK) }
    private val mExtraIsSubStatusChange by lazy { intent?.extras?.getBoolean(EXTRA_IS_SUB_STATUS_CHANGE) ?: false }

    /**
     * The cast fails if the id resolves to no fragment or to another fragment type.
     */
    private val mNavHostFragment: NavHostFragment by lazy { supportFragmentManager.findFragmentById(R.id.signup_nav_host) as NavHostFragment }
    private val mNavController: NavController? by lazy { mNavHostFragment.navController }
    /**
     * Inflated once; its start destination is overwritten before it is set on the controller.
     */
    private val mNavGraph: NavGraph? by lazy { mNavController?.navInflater?.inflate(R.navigation.nav_graph_signup) }

    override fun init(state: Bundle?) {
        Timber.d("init")

        setBinding(ActivitySignupBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        onBackPressed(true) {
            leaveFragmentModal()
        }

        manageFirstFragmentToDisplay()
    }

    /**
     * Branches are checked in order and the first true one wins. For example, an intent with an
     * interview link and showNoMoreSlotScreen true starts at the interview schedule screen with
     * arg_interview_link.
     */
    private fun manageFirstFragmentToDisplay() {
        Timber.d("manageFirstFragmentToDisplay")
        mNavGraph?.let { navGraph ->
            val (firstScreen: Int, argument: Bundle?) = when {
                !mExtraInterviewLink.isNullOrEmpty() -> {
                    Pair(
                        R.id.signupInterviewScheduleFragment,
                        bundleOf("arg_interview_link" to mExtraInterviewLink)
                    )
                }
                mExtraShowNoMoreSlotScreen -> Pair(R.id.signupPoolOpenNoMoreSlotFragment, null)
                // A null current user also takes this branch, because a null subStatus never
                // equals the pool-open value.
                mExtraPushCategory == "PENDING_POOL_OPEN" && StudentSession.getCurrentUser()?.subStatus != UserPendingSubStatus.SIGNUP_PENDING_POOL_OPEN.subStatus -> {
                    Pair(R.id.signupPoolOpenNoMoreSlotFragment, null)
                }

                // Each branch re-reads the current user. With no user, every subStatus comparison
                // is false, so only the extras can select a screen before the else branch.
                StudentSession.getCurrentUser()?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_INFO.subStatus -> {
                    Pair(R.id.signupNameFragment, null)
                }
                StudentSession.getCurrentUser()?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_INFO_NATIONALITY.subStatus -> {
                    Pair(R.id.signupNationalityFragment, bundleOf(ARG_IS_SIGNUP to true))
                }
                StudentSession.getCurrentUser()?.subStatus == UserDeclinedSubStatus.DECLINED_YOUNG.subStatus || StudentSession.getCurrentUser()?.subStatus == UserDeclinedSubStatus.DECLINED_OUTSIDE_UE.subStatus -> {
                    Pair(R.id.signupBlockedFragment, null)
                }
                StudentSession.getCurrentUser()?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_INFO_FREELANCE.subStatus -> {
                    Pair(R.id.signupFreelanceFragment, null)
                }
                StudentSession.getCurrentUser()?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_INFO_HARD_SKILLS.subStatus -> {
                    Pair(R.id.signupHardskillsFragment, null)
                }
                StudentSession.getCurrentUser()?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_AVAILABILITIES.subStatus ->
                    Pair(R.id.signupAddressConfirmationFragment, null)
                // This branch is reached only if no earlier one matched. For example, a user at
                // SIGNUP_PENDING_INFO with showPoolOpenScreen true still starts on the name
                // screen. A user at SIGNUP_PENDING_POOL_CLOSE with that flag gets the pool result
                // screen with arg_force_show_pool_open_screen true.
                mExtraShowPoolOpenScreen ||
                        StudentSession.getCurrentUser()?.subStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_OPEN.subStatus ||
                        isStatusChange() -> {
                    Pair(
                        R.id.signupPoolResultFragment,
                        bundleOf(
                            "arg_sub_status" to StudentSession.getCurrentUser()?.subStatus,
                            "arg_force_show_pool_open_screen" to mExtraShowPoolOpenScreen
                        )
                    )
                }
                else -> {
                    // Any other subStatus, including none, starts at the privacy screen, except
                    // PENDING_INTERVIEW.
                    Pair(if (StudentSession.getCurrentUser()?.subStatus == UserPendingSubStatus.PENDING_INTERVIEW.subStatus)
                        R.id.signupInterviewVideoFragment
                    else R.id.signupPrivacyFragment, null)
                }
            }
            navGraph.setStartDestination(firstScreen)
            // The bundle is handed to the graph as the arguments of its start destination.
            mNavController?.setGraph(navGraph, argument)
        }
    }

    /**
     * Returns true only when the sub-status-change extra is set and the user is at
     * SIGNUP_PENDING_POOL_CLOSE or SIGNUP_PENDING_POOL_LIMITED; any other value, including null,
     * gives false.
     */
    private fun isStatusChange(): Boolean {
        if (mExtraIsSubStatusChange) {
            when (StudentSession.getCurrentUser()?.subStatus) {
                UserPendingSubStatus.SIGNUP_PENDING_POOL_CLOSE.subStatus,
                UserPendingSubStatus.SIGNUP_PENDING_POOL_LIMITED.subStatus -> {
                    return true
                }
            }
        }
        return false
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The base class expects a BasePresenter of BaseView, so the typed presenter is cast to
        // that type.
        return SignupPresenter<SignupView>() as BasePresenter<BaseView>
    }

    override fun leaveFragmentModal(forceClose: Boolean) {
        Timber.d("leaveFragmentModal - forceClose: $forceClose")
        // With forceClose set, or with an empty back stack, popping is skipped and only the
        // interview link check decides.
        if (mNavHostFragment.isBackStackNotEmpty() && forceClose.not()) {
            // The fragment is captured before popping, so the privacy check refers to the screen
            // being left.
            val fragment: Fragment = mNavHostFragment.firstFragment()
            // A missing controller counts as a successful pop.
            val goBackSuccess = mNavController?.popBackStack() ?: true
            // going back from the privacy screen also leaves the activity
            if (goBackSuccess && fragment !is SignupPrivacyFragment) {
                return
            }
        }
        // When an interview link was supplied, the activity is never finished here. A back press
        // with nothing left to pop then does nothing more.
        if (mExtraInterviewLink.isNullOrEmpty()) {
            leaveActivityWithFade()
        }
    }
}

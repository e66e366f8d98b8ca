/*
 * Hosts the onboarding navigation graph and chooses, at launch, which screen it starts on and with
 * which arguments. The choice is made from the launch intent's extras (written by newIntent), the
 * stored onboarding data and the current session user. The start destination is set on the
 * inflated graph before the graph is attached to the controller. Back presses and leave requests
 * go through leaveFragmentModal, which pops the navigation back stack when it can and otherwise
 * closes the activity, with a modal exit if it was opened for onboarding validation and a fade
 * otherwise.
 */
package io.ralsavio.job.ui.onboarding.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivityOnboardingBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.UserApprovedSubStatus
import io.ralsavio.job.domain.entity.isOnboardingFlowEnded
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.onboarding.ending.view.OnboardingEndingFragment
import io.ralsavio.job.ui.onboarding.ready.view.OnboardingReadyFragment
import io.ralsavio.job.ui.onboarding.summary.view.OnboardingStepsSummaryFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.leaveActivityWithFade
import io.ralsavio.job.utils.extension.onBackPressed
import timber.log.Timber

class OnboardingActivity :
    BaseActivity<BaseView, BasePresenter<BaseView>>("OnboardingActivity") {

    companion object {
        private const val EXTRA_FROM_ONBOARDING_VALIDATION = "extra_from_onboarding_validation"
        private const val EXTRA_FROM_DEEPLINK = "extra_from_deeplink"
        private const val EXTRA_VALIDATION_TYPE = "extra_validation_type"

        const val ARG_FROM_ONBOARDING = "arg_from_onboarding"
        const val ARG_FROM_DEEPLINK = "arg_from_deeplink"

        /**
         * A validationType that matches none of the SIRET, identity card or student card types
         * makes the validation flag have no effect on the start screen, and the session-based
         * rules decide instead.
         */
        fun newIntent(context: Context, fromOnboardingValidation: Boolean = false, fromDeeplink: Boolean = false, validationType: String? = null): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.putExtra(EXTRA_FROM_ONBOARDING_VALIDATION, fromOnboardingValidation)
            intent.putExtra(EXTRA_FROM_DEEPLINK, fromDeeplink)
            intent.putExtra(EXTRA_VALIDATION_TYPE, validationType)
            return intent
        }
    }

    // --------------------
    // Variables
    // --------------------

    private val navHostFragment by lazy { supportFragmentManager.findFragmentById(R.id.nav_host_onboarding) as NavHostFragment }
    private val navController by lazy { navHostFragment.navController }
    /**
     * The graph is inflated here instead of being attached from the layout, so its start
     * destination can be changed before setGraph is called.
     */
    private val navGraph by lazy { navController.navInflater.inflate(R.navigation.nav_graph_onboarding) }

    /**
     * getBoolean yields false for a missing key, and the elvis operator covers an intent without
     * extras.
     */
    private val extraFromOnboardingValidation: Boolean by lazy {
        intent?.extras?.getBoolean(EXTRA_FROM_ONBOARDING_VALIDATION) ?: false
    }

    private val extraFromDeeplink: Boolean by lazy {
        intent?.extras?.getBoolean(EXTRA_FROM_DEEPLINK) ?: false
    }

    private val extraValidationType: String? by lazy {
        intent?.extras?.getString(EXTRA_VALIDATION_TYPE)
    }

    // --------------------
    // Base
    // --------------------

    override fun init(state: Bundle?) {
        Timber.d("init")
        setBinding(ActivityOnboardingBinding.inflate(layoutInflater))
        // The content view must be set before manageFirstFragmentToDisplay runs, because the lazy
        // navHostFragment lookup by id needs the inflated layout.
        setContentView(mBinding?.root)

        // A system back press is routed to leaveFragmentModal with forceClose false, so the graph
        // gets a chance to pop before the activity closes.
        onBackPressed(true) {
            leaveFragmentModal(forceClose = false)
        }

        manageFirstFragmentToDisplay()
    }

    private fun manageFirstFragmentToDisplay() {
        Timber.d("manageFirstFragmentToDisplay")

        val onboardingData = SPSharedPrefManager.getOnboardingData()
        val currentUser = StudentSession.currentUser

        var navArgs : Bundle?
        var startDestinationId : Int

        // The validation branches are checked first, so a matching validation type overrides the
        // user's stored onboarding progress; only the identity card branch also forwards the
        // deeplink flag.
        if(extraFromOnboardingValidation && extraValidationType == OnboardingSummaryType.SIRET.type) {
            startDestinationId = R.id.onboardingSiretQuestionFragment
            navArgs = bundleOf(
                "arg_from_onboarding_validation" to extraFromOnboardingValidation
            )
        }

        else if(extraFromOnboardingValidation && extraValidationType == OnboardingSummaryType.IDENTITY_CARD.type) {
            startDestinationId = R.id.onboardingNationalityFragment

            navArgs = bundleOf(
                "arg_from_onboarding_validation" to extraFromOnboardingValidation,
                ARG_FROM_DEEPLINK to extraFromDeeplink
            )
        }
        else if(extraFromOnboardingValidation && extraValidationType == OnboardingSummaryType.STUDENT_CARD.type) {
            startDestinationId = R.id.onboardingUploadFragment
            navArgs = bundleOf(
                "arg_administrative" to ArgAdministrative(
                    isForOnboardingValidation = extraFromOnboardingValidation,
                    onboardingType = OnboardingSummaryType.STUDENT_CARD.type
                )
            )
        }
        //the user has not finished the onboarding
        else if(currentUser?.subStatus != UserApprovedSubStatus.APPROVED_PROOF_NEEDED.subStatus &&
            currentUser != null && !currentUser.isOnboardingFlowEnded) {
            // This branch needs a non-null user who is not in the proof-needed sub-status and
            // whose flow has not ended. For example, a null user with onboarding already started
            // skips this branch and lands on the steps summary instead.
            startDestinationId = R.id.onboardingEndingFragment
            navArgs = bundleOf("arg_onboarding_summaries" to onboardingData.onboardingSummaries)
        }
        //the user is navigating through steps
        else if(onboardingData.isOnboardingStarted) {
            startDestinationId = R.id.onboardingStepsSummaryFragment
            navArgs = bundleOf("arg_onboarding_summaries" to onboardingData.onboardingSummaries)
        }
        else {
            // The ready screen is the fallback for a user with no started onboarding and receives
            // no arguments.
            startDestinationId = R.id.onboardingReadyFragment
            navArgs = null
        }

        // The start destination must be set before setGraph, because setGraph navigates to it
        // right away and passes navArgs to it.
        navGraph.setStartDestination(startDestinationId)
        navController.setGraph(navGraph, navArgs)
    }


    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    private fun closeFragment() {
        Timber.d("closeFragment")

        if(extraFromOnboardingValidation) {
            leaveActivityAsModal()
        } else {
            leaveActivityWithFade()
        }
    }

    // --------------------
    // Base (fragment)
    // --------------------

    override fun leaveFragmentModal(forceClose: Boolean) {
        Timber.d("leaveFragmentModal - forceClose: $forceClose")
        // Because && binds tighter than ||, the activity closes when forceClose is set, when
        // isBackStackNotEmpty reports false, or when the first fragment is none of the ready,
        // steps summary or ending screens and popBackStack fails. popBackStack is only attempted
        // in that last case. When the first fragment is one of those three screens and the back
        // stack is not empty, nothing happens.
        if(forceClose || !navHostFragment.isBackStackNotEmpty() ||
            ((navHostFragment.firstFragment() !is OnboardingReadyFragment) &&
                (navHostFragment.firstFragment() !is OnboardingStepsSummaryFragment) &&
                (navHostFragment.firstFragment() !is OnboardingEndingFragment)) &&
            !navController.popBackStack()) {
            closeFragment()
        }
    }
}

/*
 * Hosts the startup navigation graph and decides, from the current user's flow steps held in
 * StudentSession, whether to open it or hand over to NavigationActivity. init inflates the layout,
 * loads the steps and picks the start destination. A successful activity result calls
 * displayNextFragment, which may end the flow. Back presses go to leaveFragmentModal, which pops
 * the nav stack or leaves the activity. The lazy nav fields depend on the layout that init sets,
 * so none may be read before setContentView.
 */
package io.ralsavio.job.ui.startup.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivityStartupBinding
import io.ralsavio.job.domain.entity.FlowStep
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.contract.sp.contract.view.OnboardingSpContractFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.leaveActivityWithFade
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.startActivityWithFade
import timber.log.Timber

class StartupActivity : BaseActivity<BaseView, BasePresenter<BaseView>>("StartupActivity") {


    // region ----------------------------------- FIELDS ---------------------------------
    private lateinit var mFlowSteps: List<FlowStep>

    /**
     * The host is looked up by id in the inflated layout, so the first access must come after
     * setContentView in init.
     */
    private val mNavHostFragment: NavHostFragment by lazy { supportFragmentManager.findFragmentById(R.id.nav_host_startup) as NavHostFragment }
    private val mNavController by lazy { mNavHostFragment.navController }
    /**
     * Inflated once, then given its start destination in goToFirstFragment before it is attached
     * to the controller.
     */
    private val mNavGraph by lazy { mNavController.navInflater.inflate(R.navigation.nav_graph_startup) }
    // endregion -------------------------------- FIELDS ---------------------------------


    // region ----------------------------- LIFECYCLE FUNCTIONS --------------------------
    override fun initPresenter(): BasePresenter<BaseView>? = null
    override fun init(state: Bundle?) {
        Timber.d("init")
        setBinding(ActivityStartupBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        // If there is no user or no steps, mFlowSteps stays uninitialized and no graph is set;
        // checkAreFlowStepsInitialized retries the load later.
        StudentSession.currentUser?.flowSteps?.let { flowSteps ->
            Timber.d("init mFlowSteps $flowSteps")
            mFlowSteps = flowSteps
            initFragment()
        }

        // Only RESULT_OK moves on, and it calls displayNextFragment with no argument, so the
        // stored steps are reused.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                displayNextFragment()
            }
        }

        // Every back press is routed to leaveFragmentModal instead of the default handling.
        onBackPressed(enabled = true) { leaveFragmentModal() }
    }
    // endregion -------------------------------- LIFECYCLE FUNCTIONS --------------------------


    // region --------------------------------- COMPANION OBJECT --------------------------------
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, StartupActivity::class.java)
        }
    }
    // endregion ------------------------------ COMPANION OBJECT --------------------------------


    // region ----------------------------------- FUNCTIONS ------------------------------------
    private fun initFragment() {
        // Reads first() on mFlowSteps, so the list must hold at least one step. Only a first step
        // of type "contract" opens the graph at the contract infos screen; any other type is sent
        // to Sentry as a warning and ends the flow.
        Timber.d("initFragment")
        // only a contract step can start this flow, otherwise finish the flow
        return when (mFlowSteps.first().type) {
            "contract" -> goToFirstFragment(mNavGraph, R.id.startupContractInfosFragment)
            else -> {
                Timber.e("initFragment - this use case do not happen $mFlowSteps")
                Sentry.captureMessage("$mFlowSteps", SentryLevel.WARNING)
                endFlow()
            }
        }

    }

    /**
     * The start destination is set before the graph is assigned, because assigning the graph
     * navigates to its start destination.
     */
    private fun goToFirstFragment(navGraph: NavGraph, destination: Int) {
        Timber.d("goToFirstFragment")
        navGraph.setStartDestination(destination)
        mNavController.graph = navGraph
    }

    /**
     * Returns whether steps are available, loading them from the session first if they were never
     * set.
     */
    private fun checkAreFlowStepsInitialized() = run {
        Timber.d("checkAreFlowStepsInitialized")
        if (!::mFlowSteps.isInitialized) {
            StudentSession.currentUser?.flowSteps?.let { flowSteps ->
                Timber.d("init mFlowSteps $flowSteps")
                mFlowSteps = flowSteps
            }
        }

        return@run ::mFlowSteps.isInitialized
    }

    /**
     * Finishing after the start keeps a back press from returning to this activity.
     */
    private fun endFlow() {
        Timber.d("endFlow")
        startActivityWithFade(NavigationActivity.newIntent(this))
        finish()
    }

    /**
     * Given steps replace the stored ones. The method returns early when the nav back stack is
     * empty or no steps can be loaded. It ends the flow when the list is empty, or when the first
     * step is "interstitial" or "pause", or when it is "contract" and the first fragment is
     * OnboardingSpContractFragment. For example, [pause] ends the flow, and in any other case
     * nothing happens.
     */
    fun displayNextFragment(flowSteps: List<FlowStep>? = null) {
        Timber.d("displayNextFragment")
        if (flowSteps != null) mFlowSteps = flowSteps

        if (!mNavHostFragment.isBackStackNotEmpty() || !checkAreFlowStepsInitialized()) return

        val firstFragment = mNavHostFragment.firstFragment()
        if (mFlowSteps.isEmpty() ||
            mFlowSteps.first().type == "interstitial"
            || mFlowSteps.first().type == "pause"
            || (mFlowSteps.first().type == "contract"
                    && firstFragment is OnboardingSpContractFragment)
        ) return endFlow()
    }

    /**
     * forceClose is only logged. One destination is popped; if the stack is empty or the pop
     * fails, the activity is left with a fade.
     */
    override fun leaveFragmentModal(forceClose: Boolean) = run {
        Timber.d("leaveFragmentModal - forceClose: $forceClose")
        if (!mNavHostFragment.isBackStackNotEmpty() || !mNavController.popBackStack()) leaveActivityWithFade()
    }

    // endregion -------------------------------- FUNCTIONS --------------------------------
}

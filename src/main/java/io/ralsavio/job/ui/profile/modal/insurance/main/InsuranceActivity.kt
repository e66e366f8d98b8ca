/*
 * Hosts the insurance flow in a navigation host and chooses its first screen from an intent extra.
 * The lazy properties chain from the nav host fragment to its controller to a freshly inflated
 * graph, so none may be read before init has set the content view. Every back press goes to
 * leaveFragmentModal. It pops the nav back stack unless the fragment from firstFragment is the
 * presentation or congrats screen. Otherwise it closes the activity, either through
 * leaveActivityAsPush with RESULT_OK when opened from a deeplink, or with a plain finish.
 */
package io.ralsavio.job.ui.profile.modal.insurance.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityInsuranceBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.onboarding.contract.insurance.congrats.view.InsuranceCongratsFragment
import io.ralsavio.job.ui.onboarding.contract.insurance.presentation.view.InsurancePresentationFragment
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.leaveActivityAsPush
import io.ralsavio.job.utils.extension.onBackPressed
import timber.log.Timber

class InsuranceActivity : BaseActivity<BaseView, BasePresenter<BaseView>>("InsuranceActivity") {

    /**
     * Lazy because the fragment exists only after setContentView; if it is read earlier,
     * findFragmentById returns null and the cast throws.
     */
    private val mNavHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_insurance) as NavHostFragment
    }

    private val mNavController: NavController by lazy {
        mNavHostFragment.navController
    }

    /**
     * Inflated once and then changed by initFragment before setGraph, so the chosen start
     * destination is the one the controller uses.
     */
    private val mNavGraph: NavGraph by lazy {
        mNavController.navInflater.inflate(R.navigation.nav_graph_insurance)
    }

    /**
     * A missing intent or extra reads as false, which sends the exit through a plain finish.
     */
    private val mExtraFromDeeplink: Boolean by lazy {
        intent?.extras?.getBoolean(INTENT_EXTRA_FROM_DEEPLINK) ?: false
    }

    private val mExtraShouldDisplayPresentation: Boolean by lazy {
        intent?.extras?.getBoolean(INTENT_EXTRA_SHOULD_DISPLAY_PRESENTATION) ?: false
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        setBinding(ActivityInsuranceBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)
        onBackPressed(true) {
            leaveFragmentModal()
        }
        // Must run after setContentView, because it resolves the nav host through the lazy chain.
        initFragment()
    }

    private fun initFragment() {
        Timber.d("initFragment")
        // For example, newIntent(ctx, shouldDisplayPresentation = true) starts on the presentation
        // screen, and false starts on the contract screen.
        if(mExtraShouldDisplayPresentation){
            mNavGraph.setStartDestination(R.id.insurancePresentationFragment)
        }
        else{
            mNavGraph.setStartDestination(R.id.insuranceContractFragment)
        }

        mNavController.setGraph(mNavGraph, null)
    }

    override fun leaveFragmentModal(forceClose: Boolean) {
        Timber.d("leaveFragmentModal - forceClose: $forceClose")
        // With an empty back stack nothing is popped and the activity closes right away.
        if (mNavHostFragment.isBackStackNotEmpty()) {
            val fragment = mNavHostFragment.firstFragment()
            // On these two screens back closes the whole activity instead of stepping back inside
            // the graph.
            if (fragment is InsurancePresentationFragment || fragment is InsuranceCongratsFragment){
                // LET'S FINISH ACTIVITY
            } else{
                // popBackStack returns false when there is nothing left to pop, so the code falls
                // through and closes the activity.
                if (mNavController.popBackStack()) {
                    return
                }
            }
        }

        if (mExtraFromDeeplink) {
            setResult(Activity.RESULT_OK)
            this@InsuranceActivity.leaveActivityAsPush()
        } else {
            finish()
        }
    }

    /**
     * No presenter is created, because this screen only hosts navigation.
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    companion object {

        const val INTENT_EXTRA_FROM_DEEPLINK = "intent_extra_from_deeplink"
        const val INTENT_EXTRA_SHOULD_DISPLAY_PRESENTATION = "intent_extra_should_display_presentation"
        /**
         * fromDeeplink has a default but shouldDisplayPresentation does not, so a caller that
         * omits fromDeeplink must pass shouldDisplayPresentation by name.
         */
        fun newIntent(context: Context, fromDeeplink: Boolean = false, shouldDisplayPresentation: Boolean): Intent {
            val intent = Intent(context, InsuranceActivity::class.java)
            intent.putExtra(INTENT_EXTRA_FROM_DEEPLINK, fromDeeplink)
            intent.putExtra(INTENT_EXTRA_SHOULD_DISPLAY_PRESENTATION, shouldDisplayPresentation)
            return intent
        }
    }
}

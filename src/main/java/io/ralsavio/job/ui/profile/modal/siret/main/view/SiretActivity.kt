package io.ralsavio.job.ui.profile.modal.siret.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivitySiretBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.siret.contract.view.UpdateContractFragment
import io.ralsavio.job.ui.profile.modal.siret.fill.view.SiretFillFragment
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.leaveActivityAsPush
import io.ralsavio.job.utils.extension.onBackPressed
import timber.log.Timber

class SiretActivity : BaseActivity<BaseView, BasePresenter<BaseView>>(SiretActivity::class.java.simpleName) {

	// NAVIGATION
	private val mNavHostFragment: NavHostFragment by lazy { supportFragmentManager.findFragmentById(R.id.nav_host_siret)  as NavHostFragment }
	private val mNavController: NavController? by lazy { mNavHostFragment.navController }

	// ARGS : EXTRAS
	private val mFromOnboarding: Boolean? by lazy { intent?.extras?.getBoolean(INTENT_EXTRA_FROM_ONBOARDING) }
	fun isFromOnboarding() = mFromOnboarding == true
	private val mFromDeeplink: Boolean? by lazy { intent?.extras?.getBoolean(INTENT_EXTRA_FROM_DEEPLINK) }
	fun isFromDeeplink() = mFromDeeplink == true

	companion object {
		// EXTRAS
		const val INTENT_EXTRA_FROM_ONBOARDING = "intent_extra_from_onboarding"
		const val INTENT_EXTRA_FROM_DEEPLINK = "intent_extra_from_deeplink"

		/**
		 * Get Intent with passed params
		 */
		fun newIntent(context: Context, fromOnboarding: Boolean = false, fromDeeplink: Boolean = false) = Intent(context, SiretActivity::class.java).apply {
			putExtra(INTENT_EXTRA_FROM_ONBOARDING, fromOnboarding)
			putExtra(INTENT_EXTRA_FROM_DEEPLINK, fromDeeplink)
		}
	}

	/**
	 * There is no presenter, because the activity only hosts the SIRET navigation graph.
	 */
	override fun initPresenter(): BasePresenter<BaseView>? {return null}

	override fun init(state: Bundle?) {
		Timber.d("init")

		// VIEW BINDING
		// With view binding, you no longer need to call findViewById() to find views.
		setBinding(ActivitySiretBinding.inflate(layoutInflater))
		// setBinding must run first so that mBinding holds the inflated root.
		setContentView(mBinding?.root)

		// MANAGE BACK ACTION
		onBackPressed(true) { leaveFragmentModal() }
	}

	/* RESULT */
	// ======

	/**
	 * Pops the navigation back stack when possible, otherwise leaves the activity
	 */
	override fun leaveFragmentModal(forceClose: Boolean) {
		Timber.d("leaveFragmentModal - forceClose: $forceClose")

		// Order of checks: on SiretFillFragment or an empty stack, the activity exits. On
		// UpdateContractFragment, nothing happens. Anywhere else it pops, and exits only when
		// popBackStack returns false.
		if (mNavHostFragment.isBackStackNotEmpty()) {
			val fragment = mNavHostFragment.firstFragment()
			if (fragment !is SiretFillFragment) {
				// stay on the update contract screen
				if (fragment is UpdateContractFragment) return
				// a null controller or a successful pop keeps the activity open
				if (mNavController?.popBackStack() != false) return
			}
		}

		// exit activity
		if (isFromOnboarding()) {
			// Coming from onboarding, the activity leaves with the push transition. Otherwise it
			// is a plain finish.
			leaveActivityAsPush()
		} else finish()
	}
}

/*
 * Hosts the invoice screens in a NavHostFragment and installs the invoice navigation graph when
 * the activity starts. The host, controller and graph resolve lazily, each from the one before, so
 * none is looked up until init has set the content view. Back presses go to leaveFragmentModal,
 * which either pops within the graph or closes the activity.
 */
package io.ralsavio.job.ui.profile.modal.invoices.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityInvoiceBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.invoices.list.view.InvoiceListFragment
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.onBackPressed
import timber.log.Timber

/**
 * Activity which contains Fragment Navigation.
 */
class InvoiceActivity : BaseActivity<BaseView, BasePresenter<BaseView>>("InvoiceActivity") {

  private val mNavHostFragment: NavHostFragment by lazy {
    supportFragmentManager.findFragmentById(R.id.nav_host_invoice) as NavHostFragment
  }

  private val mNavController: NavController by lazy {
    mNavHostFragment.navController
  }

  private val mNavGraph: NavGraph by lazy {
    mNavController.navInflater.inflate(R.navigation.nav_graph_invoice)
  }

  override fun init(state: Bundle?) {
    Timber.d("init")
    binding = ActivityInvoiceBinding.inflate(layoutInflater)
    setContentView(mBinding?.root)

    onBackPressed(true) { leaveFragmentModal() }

    // Order matters here: the lazy host is found by id in the inflated layout, so initFragment
    // must run after setContentView or the cast to NavHostFragment fails.
    initFragment()
  }

  private fun initFragment() {
    Timber.d("initFragment")
    mNavController.setGraph(mNavGraph, null)
  }

  override fun leaveFragmentModal(forceClose: Boolean) {
    Timber.d("leaveFragmentModal - $forceClose")

    // The checks short-circuit, so popBackStack runs only when the first two have not already
    // decided to finish. If it pops nothing and returns false, the activity finishes as well.
    if (
      !mNavHostFragment.isBackStackNotEmpty() ||
        mNavHostFragment.firstFragment() is InvoiceListFragment ||
        !mNavController.popBackStack()) {
      finish()
    }
  }

  /**
   * There is no presenter, since this activity only hosts navigation.
   */
  override fun initPresenter(): BasePresenter<BaseView>? = null

  companion object {
    fun newIntent(context: Context): Intent {
      return Intent(context, InvoiceActivity::class.java)
    }
  }
}

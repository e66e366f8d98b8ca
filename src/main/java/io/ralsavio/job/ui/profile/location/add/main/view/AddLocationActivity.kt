/*
 * Hosts the add-location flow in a NavHostFragment and, on init, sets nav_graph_add_location as
 * its graph. The host fragment, controller and graph are lazy, so they are first resolved in
 * initFragment, after setContentView has inflated the layout that holds the host. Back handling
 * and explicit closes go through leaveFragmentModal, which either pops one navigation step or
 * closes the whole activity as a modal.
 */
package io.ralsavio.job.ui.profile.location.add.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityAddLocationBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.location.add.naming.view.NameLocationFragment
import io.ralsavio.job.ui.profile.location.add.search.view.SearchLocationFragment
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.onBackPressed
import timber.log.Timber

class AddLocationActivity : BaseActivity<BaseView, BasePresenter<BaseView>>("AddLocationActivity") {

    private val mNavHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_add_location) as NavHostFragment
    }

    private val mNavController: NavController by lazy {
        mNavHostFragment.navController
    }

    private val mNavGraph: NavGraph by lazy {
        mNavController.navInflater.inflate(R.navigation.nav_graph_add_location)
    }

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        setBinding(ActivityAddLocationBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)
        // Back presses are routed to leaveFragmentModal with its default forceClose value.
        onBackPressed(true){ leaveFragmentModal() }
        initFragment()
    }

    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    private fun initFragment() {
        Timber.d("initFragment")
        mNavController.setGraph(mNavGraph, null)
    }

    override fun leaveFragmentModal(forceClose: Boolean) {
        Timber.d("leaveFragmentModal - forceClose: $forceClose")
        // Conditions are checked in order and short-circuit, so popBackStack runs only when none
        // of the earlier ones hold. The activity closes when forced, when the back stack is empty,
        // when the first fragment is the search or naming screen, or when the pop fails. Example:
        // not forced, a non-empty stack, another fragment first and a pop that returns true, so
        // the activity stays open one step back.
        if (forceClose ||
            !mNavHostFragment.isBackStackNotEmpty() ||
            mNavHostFragment.firstFragment() is SearchLocationFragment ||
            mNavHostFragment.firstFragment() is NameLocationFragment ||
            !mNavController.popBackStack())
            leaveActivityAsModal()
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras.
         */
        fun newIntent(context: Context) = Intent(context, AddLocationActivity::class.java)
    }


}

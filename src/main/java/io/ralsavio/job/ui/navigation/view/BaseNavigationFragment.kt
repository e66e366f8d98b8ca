/*
 * Hosts one navigation graph inside a fragment. newInstance stores a layout resource and the id of
 * the nav host in arguments, onCreateView inflates that layout, and the other methods work on the
 * NavController that the activity finds by that id. Back, pop-to-root, deep link and
 * invalid-destination checks all go through getNavController, which yields null until the fragment
 * is added or when no nav host id was given, so these calls return false or do nothing instead of
 * throwing. Both ids fall back to -1 when arguments are missing.
 */
package io.ralsavio.job.ui.navigation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.jvm.isAccessible
import timber.log.Timber

private const val KEY_LAYOUT = "layout_key"
private const val KEY_NAV_HOST = "nav_host_key"

class BaseNavigationFragment : BaseFragment<BasePresenter<BaseView>, BaseView>("BaseNavigationFragment") {

    companion object {
        private const val NO_VALUE = -1

        fun newInstance(layoutId: Int, navHostId: Int): BaseNavigationFragment {
            return BaseNavigationFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LAYOUT, layoutId)
                    putInt(KEY_NAV_HOST, navHostId)
                }
            }
        }
    }

    /**
     * Read once on first access; -1 for missing arguments or key makes onCreateView return no view
     * at all.
     */
    private val layoutRes by lazy { arguments?.getInt(KEY_LAYOUT, NO_VALUE) ?: NO_VALUE }
    private val navHostId by lazy { arguments?.getInt(KEY_NAV_HOST, NO_VALUE) ?: NO_VALUE }

    override fun initPresenter(): BasePresenter<BaseView>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        return if (layoutRes != NO_VALUE) {
            inflater.inflate(layoutRes, container, false)
        } else null
    }

    /**
     * Navigates up from the current destination within the active graph.
     * If there are no additional destinations in the back stack,
     * or navigation fails, onBackPressed has no effect and returns false.
     */
    fun onBackPressed(): Boolean {
        Timber.d("onBackPressed")
        return try {
            // A null controller also gives false, so back handling can fall through to the caller.
            getNavController()?.navigateUp() ?: false
        } catch (ex: Exception) {
            Timber.w("onBackPressed - ex: $ex")
            false
        }
    }

    fun popToRoot() {
        Timber.d("popToRoot")
        // With inclusive false the start destination stays and only the destinations above it are
        // removed; nothing happens without a controller.
        getNavController()?.let { navController ->
            navController.popBackStack(
                navController.graph.startDestinationId,
                false
            )
        }
    }

    fun getActiveFragment(): Fragment? {
        Timber.d("getActiveFragment")
        // Looked up in this fragment's child manager rather than through getNavController, so no
        // isAdded check applies here.
        val navHostFragment = childFragmentManager.findFragmentById(navHostId)
        navHostFragment?.let {
            // firstOrNull() gives null when the nav host holds no child fragment yet.
            return it.childFragmentManager.fragments.firstOrNull()
        }
        return null
    }

    fun handleDeepLink(intent: Intent): Boolean {
        // False when there is no controller or it does not handle the intent.
        return getNavController()?.handleDeepLink(intent) ?: false
    }

    // Calls NavController's non-public findInvalidDestinationDisplayNameInDeepLink through reflection
    fun hasNoInvalidDestination(array: IntArray): Boolean {
        val navControllerInstance = getNavController()
        val kClazz = NavController::class
        val memberFunction = kClazz.declaredMemberFunctions.firstOrNull { function ->
            function.name == "findInvalidDestinationDisplayNameInDeepLink"
        }

        // A String result counts as an invalid destination; a null result, including when the
        // method is not found, counts as valid.
        val status = memberFunction?.run {
            isAccessible = true
            call(navControllerInstance, array)
        }
        return status !is String
    }

    fun getNavController(): NavController? {
        // requireActivity throws before the fragment is attached, which the isAdded check avoids.
        return if (isAdded && navHostId != NO_VALUE) {
            requireActivity().findNavController(navHostId)
        } else null
    }

}

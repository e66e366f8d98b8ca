/*
 * Hosts the profile picture modal flow in one navigation host, opening on either the fullscreen
 * picture or the brief screen. Callers build the launch intent with newIntent. init inflates the
 * layout, routes back presses to leaveFragmentModal and then sets up the graph. The nav host,
 * controller, graph and extras are lazy, so they resolve on first use, which must come after
 * setContentView attaches the host fragment.
 */
package io.ralsavio.job.ui.profile.modal.picture.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityProfilePictureBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.picture.fullscreen.view.FullScreenProfilePictureFragment
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.onBackPressed
import timber.log.Timber

class ProfilePictureActivity :
    BaseActivity<ActivityProfilePictureBinding, BaseView>(TAG) {

    companion object {
        private const val TAG = "ProfilePictureActivity"

        // EXTRAS
        private const val INTENT_EXTRA_SHOULD_DISPLAY_PHOTO = "intent_extra_should_display_photo"
        private const val INTENT_EXTRA_FROM_ONBOARDING_VALIDATION = "intent_extra_from_onboarding_validation"

        //region NEW INSTANCE
        fun newIntent(
            context: Context,
            shouldDisplayPhoto: Boolean = true,
            fromOnboardingValidation: Boolean = false
        ): Intent {
            return Intent(context, ProfilePictureActivity::class.java).apply {
                putExtra(INTENT_EXTRA_SHOULD_DISPLAY_PHOTO, shouldDisplayPhoto)
                putExtra(INTENT_EXTRA_FROM_ONBOARDING_VALIDATION, fromOnboardingValidation)
            }
        }
        //endregion
    }

    //region VARIABLES
    private val mNavHostFragment by lazy {
        // The cast throws if the container is missing or is not a NavHostFragment, so this must
        // not be touched before setContentView.
        supportFragmentManager.findFragmentById(R.id.nav_host_profile_picture) as NavHostFragment
    }

    private val mNavController by lazy {
        mNavHostFragment.navController
    }

    private val mNavGraph by lazy {
        val inflater = mNavHostFragment.navController.navInflater
        inflater.inflate(R.navigation.nav_graph_profile_picture)
    }

    private val mExtraShouldDisplayPhoto by lazy {
        // getBoolean returns false for a missing key, so the fallback of true applies only when
        // the intent has no extras at all.
        intent?.extras?.getBoolean(INTENT_EXTRA_SHOULD_DISPLAY_PHOTO) ?: true
    }

    private val mExtraFromOnboardingValidation by lazy {
        intent?.extras?.getBoolean(INTENT_EXTRA_FROM_ONBOARDING_VALIDATION) ?: true
    }
    //endregion

    //region LIFECYCLE
    override fun init(state: Bundle?) {
        Timber.d("init")

        setBinding(ActivityProfilePictureBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        onBackPressed(true) { leaveFragmentModal() }

        initFragment()
    }
    //endregion

    //region INITIALIZATION
    override fun initPresenter(): BasePresenter<BaseView>? = null

    private fun initFragment() {
        Timber.d("initFragment")

        val arguments = if (mExtraShouldDisplayPhoto) {
            // The start destination is changed on the inflated graph before setGraph applies it
            // with the arguments; only the fullscreen start receives the onboarding flag.
            mNavGraph.setStartDestination(R.id.fullscreenProfilePictureFragment)
            bundleOf(
                "arg_from_onboarding_validation" to mExtraFromOnboardingValidation
            )
        } else {
            mNavGraph.setStartDestination(R.id.briefProfilePictureFragment)
            null
        }

        mNavController.setGraph(mNavGraph, arguments)
    }
    //endregion

    //region NAVIGATION
    override fun leaveFragmentModal(forceClose: Boolean) {
        Timber.d("leaveFragmentModal - forceClose: $forceClose")

        // Short-circuit order matters: popBackStack changes navigation state, so it runs only when
        // no earlier condition already decided to close. The activity closes when forced, when the
        // back stack is reported empty, when the first fragment is the fullscreen one, or when the
        // pop fails.
        if (forceClose ||
            !mNavHostFragment.isBackStackNotEmpty() ||
            mNavHostFragment.firstFragment() is FullScreenProfilePictureFragment ||
            !mNavController.popBackStack()
        ) {
            if (mExtraShouldDisplayPhoto) {
                leaveActivityAsModal()
            } else {
                finish()
            }
        }
    }
    //endregion

}

/*
 * Splash activity that hosts RoutingPresenter and carries out its routing decision. It reads an
 * optional push category from its intent and keeps the system splash visible while the presenter
 * works. Each start callback opens the chosen activity with a fade and then finishes this one. On
 * a database error it shows a snack whose click asks the presenter to delete the database.
 * triggerRestart then relaunches this activity and ends the process.
 */
package io.ralsavio.job.ui.splash.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.ui.splash.presenter.RoutingPresenter
import io.ralsavio.job.ui.startup.main.view.StartupActivity
import io.ralsavio.job.utils.extension.startActivityWithFade
import timber.log.Timber

class RoutingActivity : BaseActivity<RoutingView, RoutingPresenter<RoutingView>>("RoutingActivity"),
    RoutingView {

    companion object {
        /**
         * Key shared by newIntent and mExtraPushCategory. A null pushCategory is stored as null
         * and read back as null.
         */
        private const val EXTRA_PUSH_CATEGORY = "extra_push_category"
        fun newIntent(context: Context, pushCategory: String?): Intent {
            val intent = Intent(context, RoutingActivity::class.java)
            intent.putExtra(EXTRA_PUSH_CATEGORY, pushCategory)
            return intent
        }
    }

    /**
     * Read lazily from the launching intent and forwarded both to the presenter and to
     * SignupActivity.
     */
    private val mExtraPushCategory by lazy { intent?.extras?.getString(EXTRA_PUSH_CATEGORY) }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")

        // The splash stays until this activity finishes on a route, or shows the database error.
        // installSplashScreen must be called before super.onCreate.
        installSplashScreen().setKeepOnScreenCondition { getSnackMessageView(false)?.isShown != true }

        super.onCreate(savedInstanceState)
    }

    override fun init(state: Bundle?) {
        Timber.d("init")

        // No content is set and no session load is started when the activity is already finishing.
        if(isFinishing) return
        // The root that hosts the database error's snack.
        setContentView(FrameLayout(this))
        StudentApplication.getInstance().remoteConfigManager
        (mPresenter as RoutingPresenter<*>).checkIfUserLogged(mExtraPushCategory)
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        return RoutingPresenter<RoutingView>() as BasePresenter<BaseView>
    }

    override fun startLoginActivity() {
        Timber.d("startLoginActivity")
        startActivityWithFade(LoginActivity.newIntent(this))
        // Finishing after every route keeps the splash out of the back stack.
        finish()
    }

    override fun startNavigationActivity() {
        Timber.d("startNavigationActivity")
        startActivityWithFade(NavigationActivity.newIntent(this))
        finish()
    }

    override fun startSignupFlow(isSubStatusChange: Boolean) {
        Timber.d("startSignupFlow")
        // Forwards the push category along with the sub-status flag the presenter computed.
        startActivityWithFade(SignupActivity.newIntent(this, mExtraPushCategory, isSubStatusChange = isSubStatusChange))
        finish()
    }

    override fun startStartupFlow() {
        Timber.d("startStartupFlow")
        startActivityWithFade(StartupActivity.newIntent(this))
        finish()
    }

    override fun startOnboardingFlow() {
        Timber.d("startOnboardingFlow")
        startActivityWithFade(OnboardingActivity.newIntent(this))
        finish()
    }

    override fun showDatabaseError(error: Throwable) {
        Timber.e("showDatabaseError")

        // Once this snack is shown, the keep-on-screen condition set in onCreate becomes false and
        // the splash is dismissed, revealing the error.
        getSnackMessageView()?.displayMessage(
            2,
            true,
            false,
            false,
            R.string.popup_error_database_title,
            R.string.popup_error_database_subtitle,
            clickListener = {
                (mPresenter as RoutingPresenter<*>).resetDatabase(this)
            }
        )
    }

    override fun triggerRestart() {
        Timber.e("triggerRestart")

        val i = Intent(this@RoutingActivity, RoutingActivity::class.java)
        // Runtime.exit(0) ends the process right after, so the relaunched activity starts in a new
        // process with no in-memory state from before the database was deleted.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(i)
        finish()
        Runtime.getRuntime().exit(0)
    }
}

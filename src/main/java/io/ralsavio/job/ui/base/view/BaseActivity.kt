/*
 * Base activity that keeps a presenter alive across configuration changes, restores the session
 * user after recreation and adds snack-message and progress overlays into the screen's root view
 * on demand. In onCreate it restores the user, takes or creates the presenter through
 * BaseViewModel and attaches it, and runs the subclass init. It then resolves mRootView from the
 * binding set during init, or from the content frame's first child. The snack and progress
 * overlays are added into mRootView, so they only appear once onCreate has finished. onDestroy
 * hides the snack message, flushes analytics, detaches the presenter and drops the view
 * references.
 */
package io.ralsavio.job.ui.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.lokalise.sdk.LokaliseContextWrapper

import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ProgressViewBinding
import io.ralsavio.job.databinding.SnackMessageViewBinding
import io.ralsavio.job.databinding.SnackMessageViewNoConstraintBinding
import io.ralsavio.job.domain.entity.HttpCallFailureException
import io.ralsavio.job.domain.entity.NoNetworkException
import io.ralsavio.job.domain.entity.ServerUnreachableException
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.viewmodel.BaseViewModel
import io.ralsavio.job.ui.widget.snackmessage.SnackMessageView
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.displaySnackNetworkErrorMessage
import io.ralsavio.job.utils.extension.displaySnackUnknownErrorMessage

import java.net.ConnectException
import java.net.SocketException

import timber.log.Timber

/**
 * The activity constructor argument is only used as a label in the lifecycle log lines.
 */
abstract class BaseActivity<V, //Desired View Type
        P //Desired Presenter Type
        >(private val activity: String) : AppCompatActivity(), BaseView, BaseFragment.CallBack {
    
    // Subclasses set this through setBinding inside init; onCreate reads it to choose the root
    // view. The JvmName keeps the generated setter from clashing with the explicit setBinding.
    @set:JvmName("assignBinding")
    protected var binding: ViewBinding? = null
    
    companion object {
        const val ACCEPT_PROPOSAL_REQUEST = 99

        /**
         * Used by removeActionBarShadow to flatten the action bar.
         */
        const val NO_ELEVATION = 0f
        /**
         * Bundle key under which StudentSession.currentUser is saved and read back.
         */
        private const val INSTANCE_STATE_USER_KEY = "instance_state_user_key"
    }

    // The JvmName avoids a JVM signature clash with the explicit getMPresenter below.
    @get:JvmName("mPresenter")
    var mPresenter: BasePresenter<BaseView>? = null

    // Tag of the last fragment reported through onFragmentAttached; detaching does not reset it.
    private var mCurrentFragment: String? = null
    
    //Progress View Binding Instance
    private var mProgressViewBinding: ProgressViewBinding? = null
    
    //Snack Message Binding Instance
    private var mSnackMessageBinding: SnackMessageViewBinding? = null

    // At most one of the two snack bindings is inflated: each branch of inflateSnackMessage
    // requires the other binding to be null.
    private var mSnackMessageNoConstraintBinding: SnackMessageViewNoConstraintBinding? = null

    // -----------------------------------------------------
    // Data
    // -----------------------------------------------------

    private var mRootView: View? = null

    // Set true while the progress overlay blocks clicks and false when it is removed. The JvmName
    // keeps the generated setter from clashing with setShouldBlockOnBackPressed.
    @set:JvmName("assignShouldBlockOnBackPressed")
    var shouldBlockOnBackPressed = false

    fun setShouldBlockOnBackPressed(shouldBlock: Boolean) {
        shouldBlockOnBackPressed = shouldBlock
    }
    
    // -----------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------
    
    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState - $activity")
        super.onSaveInstanceState(outState)
        // Saves the session user so onCreate can put it back after the process or activity is
        // recreated.
        outState.putParcelable(INSTANCE_STATE_USER_KEY, StudentSession.currentUser)
    }
    
    override fun attachBaseContext(newBase: Context) {
        Timber.d("attachBaseContext - $activity")
        // Wraps the base context with the Lokalise SDK before anything reads resources from it.
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate - $activity")
        super.onCreate(savedInstanceState)
        
        // savedInstanceState is only non-null on recreation, so a fresh launch keeps whatever user
        // the session already holds.
        if (savedInstanceState != null) {
            Timber.d("onCreate - savedInstanceState - ${savedInstanceState.getParcelable<User>(INSTANCE_STATE_USER_KEY)}")
            StudentSession.currentUser = savedInstanceState.getParcelable(INSTANCE_STATE_USER_KEY)
        }
        
        // The ViewModel outlives configuration changes, so initPresenter is called only when no
        // presenter is stored yet. A rotation reuses the same presenter.
        val baseViewModel = ViewModelProvider(this).get(BaseViewModel::class.java)
        if (baseViewModel.presenter == null) {
            baseViewModel.presenter = initPresenter()
        }
        
        val presenter = baseViewModel.presenter
        // If initPresenter returns null, mPresenter stays null and no view is attached.
        if (presenter != null) {
            mPresenter = presenter
            mPresenter?.attachView(this, lifecycle)
        }
        
        // Runs after the presenter is attached, so subclasses can use mPresenter here. This is
        // also where the binding must be set for it to become the root view.
        init(savedInstanceState)
        
        // Without a binding, this falls back to the first child of android.R.id.content. That
        // child is null if no content view was set.
        mRootView = if (mBinding?.root != null) mBinding?.root else findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
    }
    
    override fun onStart() {
        Timber.d("onStart - $activity")
        super.onStart()
    }
    
    override fun onStop() {
        Timber.d("onStop - $activity")
        super.onStop()
    }
    
    override fun onDestroy() {
        Timber.d("onDestroy - $activity")
        super.onDestroy()
        // Called with inflation disabled, so teardown never creates a snack view.
        hideSnackMessage()
        StudentApplication.instance.mixpanelManager?.flushingEvents()
        
        // Uses mRootView before it is cleared a few lines below.
        hideSoftKeyboard(mRootView)
        mPresenter?.detachView(lifecycle)
        mPresenter = null
        mRootView = null
        mProgressViewBinding = null
        mSnackMessageBinding = null
        binding = null
    }
    
    // -----------------------------------------------------
    // Activity abstractions
    // -----------------------------------------------------

    protected abstract fun initPresenter(): BasePresenter<BaseView>?
    
    protected abstract fun init(savedInstanceState: Bundle?)

    val mBinding
        @JvmName("mBinding") get() = binding

    fun getMBinding() = mBinding
    fun getMPresenter() = mPresenter
    protected fun setBinding(binding: ViewBinding?) {
        this.binding = binding
    }

    // -----------------------------------------------------
    // SnackMessage
    // -----------------------------------------------------

    private fun inflateSnackMessage(): SnackMessageView? {

        // With a ConstraintLayout root, the constraint-aware layout is used; with any other
        // ViewGroup, the plain layout is used. With a non-ViewGroup or null root, the result is
        // null. The two-argument binding inflate adds the view into the root directly.
        val snackMessageView: SnackMessageView?

        when {
            mRootView is ConstraintLayout && mSnackMessageNoConstraintBinding == null -> {
                mSnackMessageBinding = SnackMessageViewBinding.inflate(layoutInflater, mRootView as ViewGroup)
                snackMessageView = mSnackMessageBinding?.snackMessage
            }
            mRootView is ViewGroup && mSnackMessageBinding == null -> {
                mSnackMessageNoConstraintBinding = SnackMessageViewNoConstraintBinding.inflate(layoutInflater, mRootView as ViewGroup)
                snackMessageView = mSnackMessageNoConstraintBinding?.snackMessage
            }
            else -> {
                snackMessageView = null
            }
        }

        return snackMessageView

    }

    // Returns the snack view already inflated, if any. Otherwise it inflates one only when
    // shouldInflate is true, so a single snack view is shared by all later calls.
    fun getSnackMessageView(shouldInflate: Boolean = true): SnackMessageView? {

        val snackMessageView: SnackMessageView?

        when {
            mSnackMessageBinding != null -> snackMessageView = mSnackMessageBinding?.snackMessage
            mSnackMessageNoConstraintBinding != null -> snackMessageView = mSnackMessageNoConstraintBinding?.snackMessage
            shouldInflate -> snackMessageView = inflateSnackMessage()
            else -> snackMessageView = null
        }

        return snackMessageView

    }

    fun hideSnackMessage(animated: Boolean = false) {
        Timber.d("hideSnackMessage")
        // Passing shouldInflate = false makes hiding a no-op when no snack view exists yet.
        getSnackMessageView(shouldInflate = false)?.hide(animated)
    }
    
    // Skips the display while the snack view is already visible, so a message on screen is not
    // replaced by repeated calls.
    fun showNetworkError(listener: View.OnClickListener? = null) {
        Timber.d("showNetworkError")
        getSnackMessageView()?.apply {
            if (visibility != View.VISIBLE) {
                displaySnackNetworkErrorMessage(listener = listener)
            }
        }
    }

    fun showUnknownError(listener: View.OnClickListener? = null) {
        Timber.d("showUnknownError")
        getSnackMessageView()?.apply {
            if (visibility != View.VISIBLE) {
                displaySnackUnknownErrorMessage(listener = listener)
            }
        }
    }

    // Connectivity failures (NoNetwork, Connect, ServerUnreachable, Socket) show the network
    // message. Everything else, HttpCallFailureException included, shows the unknown-error
    // message.
    fun showError(error: Throwable, listener: View.OnClickListener? = null) {
        Timber.d("showError")
        when (error) {
            is NoNetworkException -> showNetworkError(listener)
            is ConnectException -> showNetworkError(listener)
            is ServerUnreachableException -> showNetworkError(listener)
            is SocketException -> showNetworkError(listener)
            is HttpCallFailureException -> showUnknownError(listener)
            else -> showUnknownError(listener)
        }
    }
    
    // -----------------------------------------------------
    // Click
    // -----------------------------------------------------
    
    fun blockClickOnView(showProgressBar: Boolean = true) {
        // The overlay is inflated into mRootView on the first call and only made visible again on
        // later calls. For this reason showProgressBar only takes effect on that first call; a
        // reused overlay keeps the progress-bar visibility it was created with.
        Timber.d("blockClickOnView")
        // The progress overlay can only be added to a ViewGroup root
        if (mRootView !is ViewGroup) {
            return
        }
        
        mProgressViewBinding?.apply {
            shouldBlockOnBackPressed = true
            progressView.visibility = View.VISIBLE
        } ?: run {
            shouldBlockOnBackPressed = true
            mProgressViewBinding = ProgressViewBinding.inflate(layoutInflater, mRootView as ViewGroup, true)
            mProgressViewBinding?.progressViewProgressbar?.let {
                it.visibility = if (showProgressBar) View.VISIBLE else View.GONE
            }
        }
    }
    
    // Hides the overlay instead of removing it, so the next block reuses it. Calling this without
    // an earlier block only resets the back-press flag.
    fun unblockClickOnView() {
        Timber.d("unblockClickOnView")
        shouldBlockOnBackPressed = false
        if(mRootView != null) {
            mProgressViewBinding?.progressView?.apply {
                visibility = View.GONE
            }
        }
    }

    //Transparent status bar
    fun makeTransparent(lightIcons: Boolean) {
        // Lays out content behind the status bar, so a transparent bar shows the screen
        // underneath.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Clears both translucent flags, because while they are set the window does not use
        // statusBarColor.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false)
        window.statusBarColor = Color.TRANSPARENT

        changeStatusBarContrastStyle(lightIcons)
    }

    // Sets or clears the given bits and leaves the other flags untouched. For example, flags
    // 0b1110 with bits 0b0100 and on = false gives 0b1010.
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    // lightIcons = true clears the light-bar appearance, giving light icons for a dark background.
    // false sets it, giving dark icons. Below API 23 nothing changes.
    private fun changeStatusBarContrastStyle(lightIcons: Boolean) {
        when {
            // API 30 and up: the first argument is the appearance and the second is the mask, so 0
            // with the mask clears the flag and the flag with the mask sets it.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
                if (lightIcons) {
                    window.insetsController?.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                    window.insetsController?.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    window.insetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                    window.insetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                }
            }
            // API 27 to 29 change both bar flags through systemUiVisibility, keeping the other
            // flags, such as the layout flags set in makeTransparent.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.O -> {
                if (lightIcons) {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                } else {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
            // API 23 to 26 only switch the status bar, since the navigation-bar flag is not used
            // in this range.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                if (lightIcons) {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }
    
    // -----------------------------------------------------
    // Action Bar
    // -----------------------------------------------------
    
    override fun showActionBar() = supportActionBar?.show()
    
    // This and the other action-bar methods do nothing when the activity has no support action
    // bar.
    override fun hideActionBar() = supportActionBar?.hide()
    
    override fun removeActionBarShadow() {
        supportActionBar?.elevation = NO_ELEVATION
    }
    
    override fun addTitleInActionBar(title: String) {
        supportActionBar?.title = title
    }
    
    override fun addArrowBackInActionBar() = supportActionBar?.setDisplayHomeAsUpEnabled(true)
    
    // colorId is a color resource id, resolved against this activity's theme before being wrapped
    // in a drawable.
    override fun changeColorOfActionBar(colorId: Int) =
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, colorId)))
    
    override fun changeColorOfNavBar(colorId: Int) {
        window.navigationBarColor = ContextCompat.getColor(this@BaseActivity, colorId)
    }
    
    // -----------------------------------------------------
    // Fragment
    // -----------------------------------------------------
    override fun onFragmentAttached(tag: String?) {
        // Records which fragment is current; fragments report this through BaseFragment.CallBack.
        mCurrentFragment = tag
    }
    
    override fun onFragmentDetached(tag: String) {
        
    }
    
    // Only logs here; subclasses override it to close their modal fragment, with forceClose passed
    // through.
    open fun leaveFragmentModal(forceClose: Boolean = false) {
        Timber.d("leaveFragmentModal")
    }
}

/*
 * Base class for bottom sheet dialogs. It gives subclasses a binding slot, a presenter kept across
 * view recreation, a sheet height taken from initOffset, rounded top corners, and a snack message
 * and progress overlay added into the root on demand. The lifecycle sets the order: init runs in
 * onCreate, and the presenter is created or reused and then attached in onViewCreated. The height
 * is applied in onStart, and onDestroyView detaches the presenter and drops the view helpers,
 * while binding lives on until onDestroy.
 */
package io.ralsavio.job.ui.base.view

import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.ralsavio.job.databinding.ProgressViewBinding
import io.ralsavio.job.databinding.SnackMessageViewBinding
import io.ralsavio.job.databinding.SnackMessageViewNoConstraintBinding
import io.ralsavio.job.domain.entity.NoNetworkException
import io.ralsavio.job.domain.entity.ServerUnreachableException
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.viewmodel.BaseBottomSheetViewModel
import io.ralsavio.job.ui.widget.snackmessage.SnackMessageView
import io.ralsavio.job.utils.extension.displaySnackNetworkErrorMessage
import io.ralsavio.job.utils.extension.displaySnackUnknownErrorMessage
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketException
import timber.log.Timber

/**
 * Base of the bottom sheets, built like BaseFragment: the name only tags the lifecycle log lines,
 * the presenter is kept in a BaseBottomSheetViewModel, and initOffset gives the sheet's height as
 * a fraction of the screen (zero or less leaves the sheet's own height).
 */
open class BaseBottomSheetFragment<V, P>(private val moduleName: String) : BottomSheetDialogFragment(), BaseBottomSheetView {

    companion object {
        private const val CORNER_RADIUS_DP = 16f
    }

    /**
     * Renaming the setter to assignBinding keeps it from clashing on the JVM with the setBinding
     * function below.
     */
    @set:JvmName("assignBinding")
    protected var binding: ViewBinding? = null
    var mPresenter: BaseBottomSheetPresenter<BaseBottomSheetView>? = null
    private var mRootView: View? = null
    private var mProgressViewBinding: ProgressViewBinding? = null
    private var mSnackMessageBinding: SnackMessageViewBinding? = null
    private var mSnackMessageNoConstraintBinding: SnackMessageViewNoConstraintBinding? = null
    /**
     * Set only in onAttach and only when the context is a BaseActivity. Otherwise mParentActivity
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mWeakReferenceParentActivity: WeakReference<BaseActivity<V, P>>

    /**
     * Throws NullPointerException while binding is null.
     */
    val mBinding: ViewBinding
        /**
         * The JvmName gives Java the getter mBinding() so that it does not clash with the explicit
         * getMBinding function.
         */
        @JvmName("mBinding") get() = binding!!

    fun getMBinding() = mBinding

    protected fun setBinding(binding: ViewBinding?) {
        this.binding = binding
    }

    /**
     * Throws if the activity has already been collected, because get() then returns null and !!
     * fails.
     */
    val mParentActivity: BaseActivity<V, P>
        get() = mWeakReferenceParentActivity.get()!!

    override fun onAttach(context: Context) {
        Timber.d("onAttach - $moduleName")
        super.onAttach(context)
        if (context is BaseActivity<*, *>) {
            // The cast to V and P is unchecked because of erasure. A mismatch shows up only later,
            // where those types are used.
            @Suppress("UNCHECKED_CAST")
            this.mWeakReferenceParentActivity = WeakReference(context as BaseActivity<V, P>)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate - $moduleName")
        super.onCreate(savedInstanceState)
        // Runs before any view exists, as in BaseFragment.
        init(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated - $moduleName")
        super.onViewCreated(view, savedInstanceState)
        mRootView = view

        // The ViewModel is scoped to this fragment, so the presenter stored there outlives view
        // recreation and initPresenter runs only while none is stored.
        val viewModel = ViewModelProvider(this).get(BaseBottomSheetViewModel::class.java)
        if (viewModel.presenter == null) {
            viewModel.presenter = initPresenter()
        }
        // If initPresenter returns null, mPresenter stays null and no view is attached.
        viewModel.presenter?.let {
            mPresenter = it
            it.attachView(this, lifecycle)
        }
    }

    override fun onStart() {
        Timber.d("onStart - $moduleName")
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the sheet view can be found.
        // Subclasses can call the method again later with a step name.
        manageHeightOfBottomSheet()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView - $moduleName")
        // Clearing mRootView makes the snack and progress helpers do nothing until a new view
        // exists. The presenter is detached with the same lifecycle it was attached with.
        mRootView = null
        super.onDestroyView()
        mPresenter?.detachView(lifecycle)
        mPresenter = null
        mProgressViewBinding = null
        mSnackMessageBinding = null
        mSnackMessageNoConstraintBinding = null
    }

    override fun onDestroy() {
        Timber.d("onDestroy - $moduleName")
        // binding is kept past onDestroyView until this point, so mBinding keeps working between
        // the two callbacks.
        binding = null
        super.onDestroy()
    }

    protected open fun init(savedInstanceState: Bundle?) {}

    protected open fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? = null

    /**
     * @param fragmentName the step shown in the sheet, empty when none is known yet
     * @return the sheet's height as a fraction of the screen height
     */
    protected open fun initOffset(fragmentName: String): Double = -1.0
    /**
     * Example: an offset of 0.8 on a 2000 px screen gives 1600 px, which is used as both the
     * layout height and the peek height before the sheet is expanded. The default -1.0, or any
     * offset of zero or less, leaves the sheet untouched.
     */
    fun manageHeightOfBottomSheet(fragmentName: String = "") {
        val offset = initOffset(fragmentName)
        if (offset > 0) {
            (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                val height = (resources.displayMetrics.heightPixels * offset).toInt()
                // The params are changed in place and assigned back so that the view requests a
                // new layout.
                sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
                BottomSheetBehavior.from(sheet).apply {
                    peekHeight = height
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    open fun hideBottomSheet() {
        Timber.d("hideBottomSheet")
        // Allowing state loss lets the dismissal go through even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    /**
     * Rounds the top corners of view (the bottom corners are clipped past the view's bottom).
     */
    fun applyRoundedCorner(view: View) {
        // Converts 16 dp to pixels, for example 48 px at a density of 3.
        val radius = CORNER_RADIUS_DP * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline reaches radius pixels below the view, so only the top two corners
                // show as rounded.
                outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Chooses the layout from the type of the root. A ConstraintLayout root gets
     * snack_message_view and any other ViewGroup gets the no-constraint variant, and each branch
     * is skipped once the other binding exists. A root that is null or not a ViewGroup gives null.
     */
    private fun inflateSnackMessage(): SnackMessageView? {
        if (mRootView is ConstraintLayout && mSnackMessageNoConstraintBinding == null) {
            mSnackMessageBinding = SnackMessageViewBinding.inflate(layoutInflater, mRootView as ConstraintLayout)
            return mSnackMessageBinding?.snackMessage
        } else if (mRootView is ViewGroup && mSnackMessageBinding == null) {
            mSnackMessageNoConstraintBinding = SnackMessageViewNoConstraintBinding.inflate(layoutInflater, mRootView as ViewGroup)
            return mSnackMessageNoConstraintBinding?.snackMessage
        }
        return null
    }

    /**
     * Returns the snack view already added, if there is one. With shouldInflate false nothing is
     * added, so hideSnackMessage never creates a view just to hide it.
     */
    fun getSnackMessageView(shouldInflate: Boolean = true): SnackMessageView? =
        mSnackMessageBinding?.snackMessage
            ?: mSnackMessageNoConstraintBinding?.snackMessage
            ?: if (shouldInflate) inflateSnackMessage() else null

    /**
     * Reading this property can add the snack view to the root.
     */
    val snackMessageView: SnackMessageView?
        get() = getSnackMessageView()

    fun hideSnackMessage(animated: Boolean = false) {
        Timber.d("hideSnackMessage")
        getSnackMessageView(false)?.hide(animated)
    }

    fun showNetworkError(listener: View.OnClickListener? = null) {
        Timber.d("showNetworkError")
        getSnackMessageView()?.displaySnackNetworkErrorMessage(listener = listener)
    }

    fun showUnknownError(listener: View.OnClickListener? = null) {
        Timber.d("showUnknownError")
        getSnackMessageView()?.displaySnackUnknownErrorMessage(listener = listener)
    }

    fun showError(error: Throwable, listener: View.OnClickListener? = null) {
        Timber.d("showError")
        // NoNetworkException, ConnectException, ServerUnreachableException and SocketException
        // show the network message. Any other throwable shows the generic error.
        when (error) {
            is NoNetworkException, is ConnectException, is ServerUnreachableException, is SocketException -> showNetworkError(listener)
            else -> showUnknownError(listener)
        }
    }

    fun blockClickOnView(showProgressBar: Boolean = true) {
        Timber.d("blockClickOnView")
        // Only a ConstraintLayout root receives the overlay. With any other root, or none, nothing
        // is blocked.
        val root = mRootView as? ConstraintLayout ?: return
        // Later calls only make the existing overlay visible again. showProgressBar takes effect
        // only on the first call, when the overlay is inflated and attached to the root.
        mProgressViewBinding?.apply {
            progressView.visibility = View.VISIBLE
        } ?: run {
            mProgressViewBinding = ProgressViewBinding.inflate(layoutInflater, root, true).apply {
                progressViewProgressbar.visibility = if (showProgressBar) View.VISIBLE else View.GONE
            }
        }
    }

    fun unblockClickOnView() {
        Timber.d("unblockClickOnView")
        // Hides the overlay without removing it, so the next blockClickOnView reuses it.
        if (mRootView != null) {
            mProgressViewBinding?.progressView?.visibility = View.GONE
        }
    }
}

/*
 * Base fragment that logs each lifecycle step, keeps a presenter in a fragment-scoped ViewModel so
 * it survives view recreation, and lays a snack message or a click-blocking progress layer over
 * the root view. onAttach stores the host BaseActivity in a weak reference. mParentActivity, which
 * the error, blocking and action bar methods read, throws if the host was not a BaseActivity or
 * has been collected. The snack and blocking methods depend on the root view saved in
 * onViewCreated. onDestroyView detaches the presenter and clears the view-bound bindings, so the
 * next onViewCreated reattaches from the ViewModel.
 */
package io.ralsavio.job.ui.base.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import io.ralsavio.job.databinding.ProgressViewBinding
import io.ralsavio.job.databinding.SnackMessageViewBinding
import io.ralsavio.job.databinding.SnackMessageViewNoConstraintBinding
import io.ralsavio.job.domain.entity.HttpCallFailureException
import io.ralsavio.job.domain.entity.NoNetworkException
import io.ralsavio.job.domain.entity.ServerUnreachableException
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.viewmodel.BaseViewModel
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.proposal.main.view.ProposalFragment
import io.ralsavio.job.ui.widget.snackmessage.SnackMessageView
import io.ralsavio.job.utils.extension.centerTitle
import io.ralsavio.job.utils.extension.displaySnackNetworkErrorMessage
import io.ralsavio.job.utils.extension.displaySnackUnknownErrorMessage
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketException
import timber.log.Timber

open class BaseFragment<V, P> : Fragment, BaseView {

    /**
     * Label put into every lifecycle log line; it is set only by the constructor.
     */
    private val fragment: String

    companion object {
        val TAG: String = BaseFragment::class.java.simpleName
    }

    /**
     * The JvmName annotations give the property accessors other JVM names, so they do not clash
     * with the explicit getBinding and setBinding functions below; the binding is cleared in
     * onDestroy, not in onDestroyView.
     */
    @set:JvmName("assignBinding") @get:JvmName("binding")
    protected var binding: ViewBinding? = null
    /**
     * The getter is renamed so it does not clash on the JVM with the explicit getMPresenter
     * function.
     */
    @get:JvmName("mPresenter")
    var mPresenter: BasePresenter<BaseView>? = null
    private var mRootView: View? = null
    private var mProgressViewBinding: ProgressViewBinding? = null
    private var mSnackMessageBinding: SnackMessageViewBinding? = null
    private var mSnackMessageNoConstraintBinding: SnackMessageViewNoConstraintBinding? = null
    /**
     * Held weakly so the fragment does not keep the activity alive; it is set only in onAttach
     * when the host is a BaseActivity, so reading it otherwise throws.
     */
    private lateinit var mWeakReferenceParentActivity: WeakReference<BaseActivity<V, P>>

    constructor(fragment: String) {
        this.fragment = fragment
    }

    /**
     * Non-null view of binding; it throws if read before a subclass assigns the binding or after
     * onDestroy has cleared it.
     */
    val mBinding: ViewBinding
        @JvmName("mBinding") get() = binding!!

    fun getMBinding() = mBinding
    fun getMPresenter() = mPresenter
    protected fun getBinding() = binding
    protected fun setBinding(binding: ViewBinding?) {
        this.binding = binding
    }

    /**
     * Throws if onAttach stored no BaseActivity or if the activity has been garbage collected.
     */
    val mParentActivity: BaseActivity<V, P>
        get() = mWeakReferenceParentActivity.get()!!

    override fun onAttach(context: Context) {
        Timber.d("onAttach - $fragment")
        super.onAttach(context)
        // The cast to V and P is unchecked; the host is then told of the attach with this
        // fragment's tag.
        if (context is BaseActivity<*, *>) {
            this.mWeakReferenceParentActivity = WeakReference(context as BaseActivity<V, P>)
            this.mParentActivity.onFragmentAttached(tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate - $fragment")
        super.onCreate(savedInstanceState)
        init(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView - $fragment")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated - $fragment")
        super.onViewCreated(view, savedInstanceState)

        mRootView = view

        // The ViewModel is scoped to this fragment, so after a configuration change the existing
        // presenter is attached to the new view, and initPresenter runs only the first time.
        val baseViewModel: BaseViewModel = ViewModelProvider(this).get(BaseViewModel::class.java)
        if (baseViewModel.presenter == null) {
            baseViewModel.presenter = initPresenter()
        }

        baseViewModel.presenter?.let {
            mPresenter = it
            mPresenter?.attachView(this, lifecycle)
        }
    }

    override fun onStart() {
        Timber.d("onStart - $fragment")
        super.onStart()
    }

    override fun onResume() {
        Timber.d("onResume - $fragment")
        super.onResume()
    }

    override fun onPause() {
        Timber.d("onPause - $fragment")
        super.onPause()
    }

    override fun onStop() {
        Timber.d("onStop - $fragment")
        super.onStop()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView - $fragment")

        mRootView = null

        super.onDestroyView()

        // The presenter is detached after the super call, and mPresenter is nulled below so the
        // next onViewCreated takes it from the ViewModel again.
        this.mPresenter?.detachView(lifecycle)

        // The guard covers hosts that are not BaseActivity; this clears any back-press block that
        // blockClickOnView left set.
        if (this::mWeakReferenceParentActivity.isInitialized) this.mParentActivity.setShouldBlockOnBackPressed(false)
        // The snack is hidden before its bindings are nulled, because getSnackMessageView(false)
        // finds the view through those bindings.
        this.hideSnackMessage()

        this.mProgressViewBinding = null
        this.mSnackMessageBinding = null
        this.mSnackMessageNoConstraintBinding = null
        this.mPresenter = null
    }

    override fun onDestroy() {
        Timber.d("onDestroy - $fragment")
        binding = null
        super.onDestroy()
    }

    /**
     * Hook called from onCreate, before any view exists.
     */
    protected open fun init(savedInstanceState: Bundle?) {}

    /**
     * Returning null leaves mPresenter null, and the ViewModel keeps asking on each onViewCreated.
     */
    protected open fun initPresenter(): BasePresenter<BaseView>? = null

    /**
     * A ConstraintLayout root gets the constrained layout variant and any other ViewGroup the
     * plain one; a null or non-ViewGroup root gives null.
     */
    private fun inflateSnackMessage(): SnackMessageView? {
        if (mRootView is ConstraintLayout && mSnackMessageNoConstraintBinding == null) {
            mSnackMessageBinding = SnackMessageViewBinding.inflate(layoutInflater, mRootView as ConstraintLayout)
            return mSnackMessageBinding?.snackMessage
        } else if (mRootView is ViewGroup && mSnackMessageBinding == null) {
            mSnackMessageNoConstraintBinding = SnackMessageViewNoConstraintBinding.inflate(layoutInflater, mRootView as ViewGroup)
            return mSnackMessageNoConstraintBinding?.snackMessage
        } else {
            return null
        }
    }

    /**
     * Returns whichever snack binding already exists; passing false queries without creating the
     * overlay, as hideSnackMessage does.
     */
    fun getSnackMessageView(shouldInflate: Boolean = true): SnackMessageView? {
        return if (mSnackMessageBinding != null) {
            mSnackMessageBinding?.snackMessage
        } else if (mSnackMessageNoConstraintBinding != null) {
            mSnackMessageNoConstraintBinding?.snackMessage
        } else if (shouldInflate) {
            inflateSnackMessage()
        } else {
            null
        }
    }

    fun hideSnackMessage(animated: Boolean = false) {
        Timber.d("hideSnackMessage")
        getSnackMessageView(false)?.hide(animated)
    }

    fun showNetworkError() = showNetworkError(null)

    fun showNetworkError(listener: View.OnClickListener? = null) {
        Timber.d("showNetworkError")
        // The flag is true only when the host is a NavigationActivity and this fragment is not a
        // ProposalFragment; the extension decides what it changes.
        getSnackMessageView()?.displaySnackNetworkErrorMessage(mParentActivity is NavigationActivity && this !is ProposalFragment, listener)
    }

    fun showUnknownError(listener: View.OnClickListener? = null) {
        Timber.d("showUnknownError")
        getSnackMessageView()?.displaySnackUnknownErrorMessage(mParentActivity is NavigationActivity && this !is ProposalFragment, listener)
    }

    fun showError(error: Throwable) = showError(error, null)

    fun showError(error: Throwable, listener: View.OnClickListener? = null) {
        Timber.d("showError")
        // Connection-level failures get the network message, while HttpCallFailureException and
        // any other error get the unknown message. For example, a SocketException shows the
        // network message and an IllegalStateException shows the unknown one.
        when (error) {
            is NoNetworkException,
            is ConnectException,
            is ServerUnreachableException,
            is SocketException -> {
                showNetworkError(listener)
            }
            is HttpCallFailureException -> {
                showUnknownError(listener)
            }
            else -> {
                showUnknownError(listener)
            }
        }
    }

    /**
     * This acts only on a ConstraintLayout root. The first call inflates the overlay into the root
     * and applies showProgressBar; later calls only make the existing overlay visible, so
     * showProgressBar is ignored. Every call blocks back presses on the host.
     */
    fun blockClickOnView(showProgressBar: Boolean = true) {
        Timber.d("blockClickOnView")

        if (mRootView is ConstraintLayout) {
            if (mProgressViewBinding == null) {
                mParentActivity.setShouldBlockOnBackPressed(true)
                mProgressViewBinding = ProgressViewBinding.inflate(layoutInflater, mRootView as ConstraintLayout, true).apply {
                    progressViewProgressbar.visibility = if (!showProgressBar) View.GONE else View.VISIBLE
                }
            } else {
                mParentActivity.setShouldBlockOnBackPressed(true)
                mProgressViewBinding?.let {
                    it.progressView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Back presses are unblocked even when no overlay exists; the overlay is only hidden, so the
     * next blockClickOnView reuses it.
     */
    fun unblockClickOnView() {
        Timber.d("unblockClickOnView")
        mParentActivity.setShouldBlockOnBackPressed(false)
        if (this.mRootView != null) {
            mProgressViewBinding?.let {
                it.progressView.visibility = View.GONE;
            }
        }
    }

    // BaseView

    override fun hideActionBar() = mParentActivity.supportActionBar?.hide()

    override fun showActionBar() = mParentActivity.supportActionBar?.show()

    override fun removeActionBarShadow() {
        mParentActivity.supportActionBar?.elevation = 0f
    }

    override fun addTitleInActionBar(title: String) {
        mParentActivity.supportActionBar?.title = title
        mParentActivity.supportActionBar?.centerTitle(mParentActivity)
    }

    override fun addArrowBackInActionBar() = mParentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    /**
     * colorId is a color resource id, resolved against the host activity.
     */
    override fun changeColorOfActionBar(colorId: Int) =
        mParentActivity.supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mParentActivity, colorId)))

    override fun changeColorOfNavBar(colorId: Int) {
        mParentActivity.window.navigationBarColor = ContextCompat.getColor(mParentActivity, colorId)
    }

    /**
     * Hook that does nothing here; subclasses override it to handle an incoming intent.
     */
    open fun manageDeeplink(newIntent: Intent?) {
        Timber.d("manageDeeplink")
    }

    // Callback

    interface CallBack {
        /**
         * In this file BaseFragment calls it from onAttach with the fragment's tag, which may be
         * null.
         */
        fun onFragmentAttached(tag: String?)
        fun onFragmentDetached(tag: String)
    }

}

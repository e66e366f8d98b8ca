package io.ralsavio.job.ui.base.presenter

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.interactor.Interactor
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.utils.rx.SchedulerProvider

import timber.log.Timber

/**
 * Presenter base for bottom sheets; it observes the view lifecycle between attachView and
 * detachView.
 */
abstract class BaseBottomSheetPresenter<V : BaseBottomSheetView> : BottomSheetPresenter<V>, LifecycleObserver {

	var mView: V? = null
	private var mStateBundle: Bundle? = null
	val mInteractor: Interactor = StudentApplication.instance.mInteractor
	/**
	 * Assigned in attachView; reading it before the first attach throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var mCompositeDisposable: CompositeDisposable
	lateinit var mSchedulerProvider: SchedulerProvider

	override fun isViewAttached(): Boolean {
		return mView != null
	}

	override fun attachView(view: V, viewLifecycle: Lifecycle) {
		Timber.d("attachView")
		viewLifecycle.addObserver(this)
		mView = view
		// A fresh container when none exists or the last one was disposed, because a disposed one cannot hold new subscriptions.
		if (!::mCompositeDisposable.isInitialized || mCompositeDisposable.isDisposed) {
			mCompositeDisposable = CompositeDisposable()
		}
		mSchedulerProvider = SchedulerProvider()
	}

	override fun detachView(viewLifecycle: Lifecycle) {
		Timber.d("detachView")
		mView = null
		viewLifecycle.removeObserver(this)
	}

	override fun getStateBundle(): Bundle {
		Timber.d("getStateBundle")
		// mStateBundle is created on first use and kept, so later calls return the same Bundle.
		return mStateBundle ?: Bundle().also { mStateBundle = it }
	}

	//LifeCycle
	override fun onPresenterDestroy() {
		Timber.d("onPresenterDestroy")
		mCompositeDisposable.dispose()
		mCompositeDisposable.clear()
		// A null bundle is skipped.
		mStateBundle?.let {
			if (!it.isEmpty) {
				it.clear()
			}
		}
	}

}

/*
 * Base presenter that holds the attached view, the app-wide interactor and an Rx subscription
 * container. attachView registers the presenter as an observer of the view's Lifecycle and stores
 * the view, and detachView undoes both steps. onPresenterDestroy disposes the container. mView is
 * null outside an attach/detach pair, so isViewAttached shows whether calling into the view is
 * possible.
 */
package io.ralsavio.job.ui.base.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.interactor.Interactor
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.rx.SchedulerProvider

import timber.log.Timber

abstract class BasePresenter<V : BaseView> : Presenter<V>, LifecycleObserver {

	var mView: V? = null
	val mInteractor: Interactor = StudentApplication.instance.mInteractor
	lateinit var mCompositeDisposable: CompositeDisposable
	lateinit var mSchedulerProvider: SchedulerProvider

	override fun isViewAttached(): Boolean {
		return mView != null
	}

	override fun attachView(view: V, viewLifecycle: Lifecycle) {
		Timber.d("attachView")
		viewLifecycle.addObserver(this)
		mView = view
		// A new container when none is live, because onPresenterDestroy disposes the previous one.
		if (!this::mCompositeDisposable.isInitialized || mCompositeDisposable.isDisposed) {
			mCompositeDisposable = CompositeDisposable()
		}
		// Creates a new SchedulerProvider on every attach, whereas the container is reused while
		// it is still live.
		mSchedulerProvider = SchedulerProvider()
	}

	override fun detachView(viewLifecycle: Lifecycle) {
		Timber.d("detachView")
		mView = null
		viewLifecycle.removeObserver(this)
	}

	//LifeCycle
	override fun onPresenterDestroy() {
		Timber.d("onPresenterDestroy")
		// Requires attachView to have run first, because reading an uninitialized lateinit
		// property throws.
		mCompositeDisposable.dispose()
		mCompositeDisposable.clear()
	}

}

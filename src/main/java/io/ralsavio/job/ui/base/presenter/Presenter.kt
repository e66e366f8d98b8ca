/*
 * Contract for presenters bound to a BaseView: attach or detach against a Lifecycle, query
 * attachment, and destroy.
 */
package io.ralsavio.job.ui.base.presenter

import androidx.lifecycle.Lifecycle

import io.ralsavio.job.ui.base.view.BaseView

interface Presenter<V : BaseView> {

	fun onPresenterDestroy()
	fun isViewAttached(): Boolean
	fun attachView(view: V, viewLifecycle: Lifecycle)
	fun detachView(viewLifecycle: Lifecycle)

}

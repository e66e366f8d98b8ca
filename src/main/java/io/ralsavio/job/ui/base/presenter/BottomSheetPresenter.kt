/*
 * Declares the attach, detach, attachment-query and destroy methods that Presenter has, bound to
 * BaseBottomSheetView, plus getStateBundle, which returns a Bundle for state.
 */
package io.ralsavio.job.ui.base.presenter

import android.os.Bundle

import androidx.lifecycle.Lifecycle

import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetPresenter<V: BaseBottomSheetView> {

    fun onPresenterDestroy()
    fun isViewAttached(): Boolean
    fun attachView(view: V, viewLifecycle: Lifecycle)
    fun detachView(viewLifecycle: Lifecycle)
    fun getStateBundle(): Bundle
}

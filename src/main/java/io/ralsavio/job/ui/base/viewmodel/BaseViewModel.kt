/*
 * Keeps one BasePresenter in a ViewModel across view recreation, then calls onPresenterDestroy and
 * drops it when the ViewModel is cleared.
 */
package io.ralsavio.job.ui.base.viewmodel

import androidx.lifecycle.ViewModel

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseView

class BaseViewModel : ViewModel() {
    private var mPresenter : BasePresenter<BaseView>? = null

    var presenter : BasePresenter<BaseView>?
        get() = mPresenter
        set(value) {
            // Once a presenter is set, it cannot be replaced here and is only dropped in
            // onCleared.
            if (mPresenter == null) {
                mPresenter = value
            }
        }

    override fun onCleared() {
        super.onCleared()
        mPresenter?.onPresenterDestroy()
        mPresenter = null
    }
}

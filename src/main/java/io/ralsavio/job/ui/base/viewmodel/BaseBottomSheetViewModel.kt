/*
 * Holds a bottom-sheet presenter in a ViewModel so that it outlives the view, and destroys it once
 * the ViewModel is cleared.
 */
package io.ralsavio.job.ui.base.viewmodel

import androidx.lifecycle.ViewModel

import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetView

class BaseBottomSheetViewModel : ViewModel() {
    private var mPresenter : BaseBottomSheetPresenter<BaseBottomSheetView>? = null

    var presenter : BaseBottomSheetPresenter<BaseBottomSheetView>?
        get() = mPresenter
        set(value) {
            // Only the first non-null presenter sticks, and later assignments are ignored until
            // onCleared resets the field.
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

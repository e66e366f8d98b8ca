/*
 * Callbacks reporting success or failure of unsubscribe and pause requests; each failure passes
 * its Throwable.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.pause.view

import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetPauseView : BaseBottomSheetView {

    fun onUnsubscribeSuccess()

    fun onUnsubscribeError(error: Throwable)

    fun onPauseSuccess()

    fun onPauseError(error: Throwable)

}

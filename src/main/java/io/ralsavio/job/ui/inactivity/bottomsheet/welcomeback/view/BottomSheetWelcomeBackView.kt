/*
 * Callbacks the welcome-back presenter uses to report the request's success or failure.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.welcomeback.view

import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetWelcomeBackView : BaseBottomSheetView {
    fun onWelcomeBackSuccess()

    fun showErrorMessage(error: Throwable)
}

/*
 * Callbacks the infos presenter calls, one per successful operation, plus a shared error handler.
 */
package io.ralsavio.job.ui.missions.bottomsheet.infos.view

import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetInfosView: BaseBottomSheetView {

    fun notAvailableToBeBackupOnSuccess()
    fun withdrawOnSuccess()
    fun cancelApplicationOnSuccess()
    fun showErrorMessage(error: Throwable)
}

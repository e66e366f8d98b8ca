/*
 * Callbacks the billing presenter drives: close the sheet, optionally finishing its activity, or
 * show a failed send.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.billing.view

import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetReportHoursBillingView: BaseBottomSheetView {

    fun closeBottomSheet(shouldCloseActivity: Boolean = false)

    fun showErrorMessage(error: Throwable)
}

/*
 * Declares the callbacks a presenter uses to drive the report-hours sheet: toggling saving with an
 * optional time, showing break time, going to the explanation screen, reporting network errors and
 * closing.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view

import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetReportHoursView : BaseBottomSheetView {
    fun enableSaveButton(time: Int? = null)
    fun disableSaveButton(time: Int? = null)
    fun updateBreakTimeView(breakTime: Int)
    fun navigateToExplanationScreen(newBillingInfos: BillingInfos, shouldShowContact: Boolean)
    fun showNetworkError(error: Throwable)
    fun closeBottomSheet()
}

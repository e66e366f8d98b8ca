/*
 * Presenter callbacks reporting a cancelled interview or its failure to the sheet.
 */
package io.ralsavio.job.ui.proposal.interview.view

import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetInterviewModificationView : BaseBottomSheetView {

    fun showMessageError(error: Throwable)

    fun navigateToPoolOpenScreen()

}

/*
 * Callbacks through which the alarm presenter reports whether confirming the chosen alarm time
 * succeeded or failed.
 */
package io.ralsavio.job.ui.missions.bottomsheet.alarm.view

import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetAlarmView : BaseBottomSheetView {

    fun readyForTomorrowSuccess(userJobDetail: UserJobDetail)

    fun showErrorMessage(error: Throwable)
}

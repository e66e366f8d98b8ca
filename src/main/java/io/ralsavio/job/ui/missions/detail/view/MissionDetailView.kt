/*
 * Declares the callbacks the mission detail screen exposes. Through them it receives errors, light
 * and full job detail data, the result of each status confirmation step, a report-hours summary,
 * compression failures and user updates.
 */
package io.ralsavio.job.ui.missions.detail.view

import io.ralsavio.job.domain.entity.ReportHoursResume
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.view.BaseView

interface MissionDetailView : BaseView {

    // Error handlings
    fun displayError(error: Throwable)

    fun displayUserError(error: Throwable)

    fun dismissError()

    // Shimmer
    fun stopShimmer()

    // UserJobDetail handlings
    fun showLightUserJobDetail(userJobDetail: UserJobDetail)

    /**
     * Callers going through this interface that omit isFromNetwork pass true; implementations
     * cannot redeclare that default.
     */
    fun showUserJobDetail(userJobDetail: UserJobDetail, isFromNetwork: Boolean = true)

    // Confirmed handlings
    fun onConfirmedOnMyWaySuccess(userJobDetail: UserJobDetail, isLate: Boolean)

    fun onConfirmedOnSiteSuccess(userJobDetail: UserJobDetail)

    fun onConfirmedReadyForTomorrowSuccess(userJobDetail: UserJobDetail)

    fun onConfirmedOnFinishedSuccess(userJobDetail: UserJobDetail)

    fun onConfirmedBillSuccess(userJobDetail: UserJobDetail)

    fun onConfirmedError(error: Throwable)

    // Report hours handlings
    fun onConfirmReportHoursGot(reportHoursResume: ReportHoursResume)

    // Compression failed
    fun compressionFailed()

    fun onUserUpdated(user: User)
}

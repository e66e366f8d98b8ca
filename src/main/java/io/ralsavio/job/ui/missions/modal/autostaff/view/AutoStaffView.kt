package io.ralsavio.job.ui.missions.modal.autostaff.view

import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.view.BaseView

/**
 * View contract of [AutoStaffFragment].
 */
interface AutoStaffView : BaseView {
    /**
     * Display User Job Detail Screen [MissionDetailFragment]
     *
     * @param userJobDetail - [UserJobDetail] to display information about the mission
     * @param error - last error to display in [MissionDetailFragment] if present
     */
    fun displayUserJobDetailScreen(userJobDetail: UserJobDetail, error: String? = null)

    /**
     * Show message according to [error]
     *
     * @param error - error to display
     */
    fun showErrorMessage(error: Throwable)

    /**
     * Show the UserJob List Screen
     */
    fun showUserJobListScreen()
}

/*
 * Callbacks the backup acceptation screen implements to open the job list or a job detail, or to
 * show an error.
 */
package io.ralsavio.job.ui.missions.modal.backupacceptation.view

import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.view.BaseView

interface BackupAcceptationView : BaseView {
    fun showUserJobListScreen()
    fun showUserJobDetailScreen(userJobDetail: UserJobDetail)
    fun showErrorMessage(error: Throwable)
}

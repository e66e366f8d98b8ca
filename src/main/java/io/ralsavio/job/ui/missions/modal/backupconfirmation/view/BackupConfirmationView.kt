/*
 * Callbacks for the backup confirmation screen: the confirmed detail on success, or the network
 * error.
 */
package io.ralsavio.job.ui.missions.modal.backupconfirmation.view

import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.view.BaseView

interface BackupConfirmationView : BaseView {
    fun onConfirmedBackupTomorrowSuccess(userJobDetail: UserJobDetail)

    fun showNetworkError(error: Throwable)
}

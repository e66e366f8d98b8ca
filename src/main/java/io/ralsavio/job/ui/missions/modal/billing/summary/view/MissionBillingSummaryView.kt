/*
 * Callbacks the billing summary presenter uses to show loaded job details, close the screen, or
 * report an error.
 */
package io.ralsavio.job.ui.missions.modal.billing.summary.view

import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.view.BaseView

interface MissionBillingSummaryView : BaseView {
    fun updateUserJobDetails(userJobDetail: UserJobDetail)
    fun closeThisView()
    fun showErrorMessage(error: Throwable)
}

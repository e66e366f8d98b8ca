/*
 * Callbacks through which the billing contest presenter reports errors or success.
 */
package io.ralsavio.job.ui.missions.modal.billing.contest.view

import io.ralsavio.job.ui.base.view.BaseView

interface MissionBillingContestView : BaseView {
    fun showNetworkError(error: Throwable)

    fun returnToJobList()
}

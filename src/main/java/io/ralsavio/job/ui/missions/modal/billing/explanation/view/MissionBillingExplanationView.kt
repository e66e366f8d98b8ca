/*
 * Lets the billing presenter close the screen or report a failed request.
 */
package io.ralsavio.job.ui.missions.modal.billing.explanation.view

import io.ralsavio.job.ui.base.view.BaseView

interface MissionBillingExplanationView : BaseView {
    fun closeScreen()
    fun showNetworkError(error: Throwable)
}

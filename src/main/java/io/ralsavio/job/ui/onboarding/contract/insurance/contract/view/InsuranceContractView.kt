/*
 * The callbacks that the insurance contract presenter invokes to scroll, set button state, and
 * report results.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.contract.view

import io.ralsavio.job.ui.base.view.BaseView

interface InsuranceContractView : BaseView {
    fun scrollDownWebview(heightPosition: Int)
    fun showAgreeButton()
    fun showAgreeButtonWaitingAcceptation()
    fun showErrorMessage(error: Throwable)
    fun showEndScreen()
}

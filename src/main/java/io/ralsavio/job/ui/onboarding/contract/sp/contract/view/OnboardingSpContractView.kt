/*
 * Lists the screen operations that the contract presenter calls on its view.
 */
package io.ralsavio.job.ui.onboarding.contract.sp.contract.view

import io.ralsavio.job.ui.base.view.BaseView

interface OnboardingSpContractView : BaseView {
    fun scrollDownWebview(heightPosition: Int)
    fun showAgreeButton()
    fun showAgreeButtonWaitingAcceptation()
    fun navigateToNextScreen()
    /**
     * The flag defaults to false, and the presenter passes true only when fetching the summary
     * fails.
     */
    fun showErrorMessage(
        error: Throwable,
        isOnboardingSummary: Boolean = false
    )
}

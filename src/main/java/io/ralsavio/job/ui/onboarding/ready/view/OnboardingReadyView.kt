/*
 * Defines the callbacks the ready presenter uses to report a successful summary load or a failure.
 */
package io.ralsavio.job.ui.onboarding.ready.view

import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.ui.base.view.BaseView

interface OnboardingReadyView : BaseView {

    fun showSummaryScreen(onboardingSummaries: OnboardingSummaries)
    fun showErrorMessage(error: Throwable)
}

/*
 * Callbacks a SIRET entry screen exposes: navigation to the summary or hidden fragment, closing,
 * and reporting a SIRET request's success, error or message.
 */
package io.ralsavio.job.ui.onboarding.siret.fill.view

import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.ui.base.view.BaseView

interface OnboardingSiretFillView : BaseView {

    fun showSummaryScreen(onboardingSummaries: OnboardingSummaries)
    fun navigateToHiddenFragment()
    fun closeActivity()

    fun onSiretRequestSuccess()
    fun onSiretRequestError(error: Throwable)
    fun showErrorMessage(error: Throwable)
}

/*
 * Declares two screen actions: show the end screen, or show an error.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.presentation.view

import io.ralsavio.job.ui.base.view.BaseView

interface InsurancePresentationView : BaseView {
    fun showEndScreen()
    fun showErrorMessage(error: Throwable)
}

/*
 * Callbacks the presenter uses to report the outcome of onboarding validation.
 */
package io.ralsavio.job.ui.onboarding.ending.view

import io.ralsavio.job.ui.base.view.BaseView

interface OnboardingEndingView: BaseView {

    fun navigateToNavigationScreen()
    fun showErrorMessage(error: Throwable)

}

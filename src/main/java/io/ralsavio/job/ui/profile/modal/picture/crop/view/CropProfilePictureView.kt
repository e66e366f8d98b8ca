/*
 * Lists what a crop picture screen must do: open the summary screen, report a network error
 * flagged with its onboarding flow, or close its activity.
 */
package io.ralsavio.job.ui.profile.modal.picture.crop.view

import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.ui.base.view.BaseView

interface CropProfilePictureView : BaseView {

    fun showSummaryScreen(onboardingSummaries: OnboardingSummaries)

    fun showNetworkError(error: Throwable,
                         fromOnboarding: Boolean = false,
                         fromOnboardingValidation: Boolean = false)

    fun closeActivity()

}

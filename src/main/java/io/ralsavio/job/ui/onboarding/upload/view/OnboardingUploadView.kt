/*
 * Lists the callbacks that the onboarding upload screen's logic calls on its view: navigation,
 * snackbars for upload errors, loading state, closing, and network errors.
 */
package io.ralsavio.job.ui.onboarding.upload.view

import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.ui.base.view.BaseView

interface OnboardingUploadView : BaseView {
  fun navigateToSignupFreelanceScreen()
  fun navigateToUpdateContractFragment()
  fun navigateToOnboardingStepsSummaryFragment(onboardingSummaries: OnboardingSummaries)
  fun showSnackFileTooBig()
  fun showSnackBadFormat()
  fun compressionFailed()
  fun showVerso()
  fun showLoading()
  fun hideLoading()
  fun closeActivity()
  /**
   * All four flags default to false, so a caller passes only the ones that describe the failed
   * operation.
   */
  fun showNetworkError(error: Throwable, uploadMedia : Boolean = false, updateAdministrative : Boolean = false, onboarding : Boolean = false, onboardingValidation : Boolean = false)
}

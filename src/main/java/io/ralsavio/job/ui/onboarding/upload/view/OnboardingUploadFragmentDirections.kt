/*
 * Supplies the single navigation action out of the onboarding upload screen, which leads to the
 * update-contract screen and passes no arguments.
 */
package io.ralsavio.job.ui.onboarding.upload.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

public class OnboardingUploadFragmentDirections private constructor() {
  public companion object {
    public fun actionOnboardingUploadFragmentToUpdateContractFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingUploadFragment_to_updateContractFragment)
  }
}

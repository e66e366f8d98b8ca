/*
 * Builds the navigation action from the fullscreen profile picture screen to the brief one,
 * carrying the onboarding flag in the argument bundle.
 */
package io.ralsavio.job.ui.profile.modal.picture.fullscreen.view

import android.os.Bundle
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class FullScreenProfilePictureFragmentDirections private constructor() {
  private data class ActionOnboardingFullscreenProfilePictureFragmentToOnboardingBriefProfilePictureFragment(
    val argFromOnboarding: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_onboardingFullscreenProfilePictureFragment_to_onboardingBriefProfilePictureFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving screen reads the flag under this exact key, so renaming it on one side
        // only loses the value.
        result.putBoolean("arg_from_onboarding", this.argFromOnboarding)
        return result
      }
  }

  companion object {
    public fun
        actionOnboardingFullscreenProfilePictureFragmentToOnboardingBriefProfilePictureFragment(argFromOnboarding:
        Boolean): NavDirections =
        ActionOnboardingFullscreenProfilePictureFragmentToOnboardingBriefProfilePictureFragment(argFromOnboarding)
  }
}

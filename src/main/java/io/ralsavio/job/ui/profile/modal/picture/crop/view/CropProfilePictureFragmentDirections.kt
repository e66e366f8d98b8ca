/*
 * Builds the navigation action that leaves the crop screen for the onboarding steps summary,
 * carrying an optional OnboardingSummaries. The outer constructor is private, so the companion
 * factory is the only way to get an instance; the NavDirections it returns pairs a fixed action id
 * with a Bundle built from the argument on each read.
 */
package io.ralsavio.job.ui.profile.modal.picture.crop.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

class CropProfilePictureFragmentDirections private constructor() {

  companion object {
    fun actionOnboardingCropProfilePictureFragmentToOnboardingStepsSummaryFragment(
        argOnboardingSummaries: OnboardingSummaries? = null
    ): NavDirections = ActionOnboardingCropProfilePictureFragmentToOnboardingStepsSummaryFragment(
      argOnboardingSummaries)
  }

  private data class ActionOnboardingCropProfilePictureFragmentToOnboardingStepsSummaryFragment(
      public val argOnboardingSummaries: OnboardingSummaries? = null
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_onboardingCropProfilePictureFragment_to_onboardingStepsSummaryFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Which Bundle method stores the summaries depends on whether OnboardingSummaries
        // implements Parcelable or Serializable, checked by reflection on every read; Parcelable
        // wins if both apply, and if neither applies the Bundle comes back empty, so the
        // destination sees no summaries.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Serializable?)
        }
        return result
      }
  }
}

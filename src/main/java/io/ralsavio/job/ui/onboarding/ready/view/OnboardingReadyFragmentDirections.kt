/*
 * Builds the navigation action from the ready screen to the onboarding steps summary screen. It
 * packs an optional OnboardingSummaries argument into a Bundle under the
 * "arg_onboarding_summaries" key. The private constructor leaves the companion factory as the only
 * entry point.
 */
package io.ralsavio.job.ui.onboarding.ready.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

class OnboardingReadyFragmentDirections private constructor() {
  private data class ActionOnboardingReadyFragmentToOnboardingStepsSummaryFragment(
    public val argOnboardingSummaries: OnboardingSummaries? = null
  ) : NavDirections {
    /**
     * This id must match the action declared in the navigation graph.
     */
    public override val actionId: Int =
        R.id.action_onboardingReadyFragment_to_onboardingStepsSummaryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. If OnboardingSummaries is neither, the bundle
        // is returned empty. A null argument is stored as null under the key.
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

  public companion object {
    public
        /**
         * The argument defaults to null, so the action can be built without summaries.
         */
        fun actionOnboardingReadyFragmentToOnboardingStepsSummaryFragment(argOnboardingSummaries: OnboardingSummaries? = null):
        NavDirections = ActionOnboardingReadyFragmentToOnboardingStepsSummaryFragment(argOnboardingSummaries)
  }
}

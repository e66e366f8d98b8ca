/*
 * Describes the navigation action from the insurance contract screen to the onboarding ending
 * screen. It optionally carries summaries under the same "arg_onboarding_summaries" key that the
 * argument class reads.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.contract.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get the action.
 */
class InsuranceContractFragmentDirections private constructor() {
  companion object {
    fun actionInsuranceContractFragmentToOnboardingEndingFragment(argOnboardingSummaries: OnboardingSummaries? = null): NavDirections = ActionInsuranceContractFragmentToOnboardingEndingFragment(argOnboardingSummaries)
  }

  private data class ActionInsuranceContractFragmentToOnboardingEndingFragment(val argOnboardingSummaries: OnboardingSummaries? = null) : NavDirections {

    /**
     * The action is tied to one resource id, which the navigation graph has to define.
     */
    override val actionId: Int = R.id.action_insuranceContractFragment_to_onboardingEndingFragment

    /**
     * A new Bundle is built on every access. As in toBundle, a summaries class that is neither
     * Parcelable nor Serializable leaves the key out.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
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

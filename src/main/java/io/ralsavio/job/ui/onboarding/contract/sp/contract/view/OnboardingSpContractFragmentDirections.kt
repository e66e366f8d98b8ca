/*
 * Builds the two navigation actions that leave the contract screen, one to the insurance
 * presentation screen and one to the ending screen. The class cannot be instantiated, so callers
 * use the companion factories. These return each action as NavDirections, pairing a resource
 * action id with an arguments Bundle. The Bundle is rebuilt on every read of arguments, and
 * putParcelable or putSerializable is chosen by checking at run time which interface the
 * argument's class implements.
 */
package io.ralsavio.job.ui.onboarding.contract.sp.contract.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import java.io.Serializable

class OnboardingSpContractFragmentDirections private constructor() {
  private data class ActionOnboardingSpContractFragmentToOnboardingInsurancePresentationFragment(
    val argOnboardingSummaryType: OnboardingSummaryType,
    val argOnboardingSummaries: OnboardingSummaries? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_onboardingSpContractFragment_to_onboardingInsurancePresentationFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // If OnboardingSummaries implements neither interface, the optional summaries argument is
      // simply left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
        result.putParcelable("arg_onboarding_summaries",
            this.argOnboardingSummaries as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
        result.putSerializable("arg_onboarding_summaries",
            this.argOnboardingSummaries as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
        result.putParcelable("arg_onboarding_summary_type", this.argOnboardingSummaryType as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
        // An enum type takes this branch, since Java enums implement Serializable.
        result.putSerializable("arg_onboarding_summary_type", this.argOnboardingSummaryType as
            Serializable)
      } else {
        // The summary type is required, so a type that cannot be stored fails here when arguments
        // is read, not when the action is built.
        throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionOnboardingSpContractFragmentToOnboardingEndingFragment(
    val argOnboardingSummaries: OnboardingSummaries? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_onboardingSpContractFragment_to_onboardingEndingFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Summaries are handled the same way as in the insurance action: parcelable first, then
      // serializable, otherwise omitted. A null value is still stored under the key.
      if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
        result.putParcelable("arg_onboarding_summaries",
            this.argOnboardingSummaries as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
        result.putSerializable("arg_onboarding_summaries",
            this.argOnboardingSummaries as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionOnboardingSpContractFragmentToOnboardingInsurancePresentationFragment(
      argOnboardingSummaryType: OnboardingSummaryType,
      argOnboardingSummaries: OnboardingSummaries? = null
    ): NavDirections =
        ActionOnboardingSpContractFragmentToOnboardingInsurancePresentationFragment(argOnboardingSummaryType,
        argOnboardingSummaries)

    fun actionOnboardingSpContractFragmentToOnboardingEndingFragment(
      argOnboardingSummaries: OnboardingSummaries? = null
    ): NavDirections =
        ActionOnboardingSpContractFragmentToOnboardingEndingFragment(argOnboardingSummaries)
  }
}

/*
 * Builds the navigation actions that leave the insurance presentation screen. One leads to the
 * insurance contract screen and carries the summary type plus optional summaries. The other leads
 * to the onboarding ending screen and carries only the optional summaries. Callers get both
 * actions through the companion factories, typed as NavDirections. Each action pairs a resource
 * action id with a Bundle. That Bundle uses the same key strings and the same
 * Parcelable-then-Serializable rule as InsurancePresentationFragmentArgs.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import java.io.Serializable

/**
 * The constructor is private, so this class is never instantiated and only its companion functions
 * are used.
 */
class InsurancePresentationFragmentDirections private constructor() {
    private data class ActionOnboardingInsurancePresentationFragmentToInsuranceContractFragment(
        public val argOnboardingSummaryType: OnboardingSummaryType,
        public val argOnboardingSummaries: OnboardingSummaries? = null,
    ) : NavDirections {
        /**
         * The navigator resolves the destination from this action id in the navigation graph
         * resources.
         */
        public override val actionId: Int =
            R.id.action_onboardingInsurancePresentationFragment_to_insuranceContractFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    result.putParcelable("arg_onboarding_summaries",
                        this.argOnboardingSummaries as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    result.putSerializable("arg_onboarding_summaries",
                        this.argOnboardingSummaries as Serializable?)
                }
                // A type class that is neither Parcelable nor Serializable throws when arguments
                // is read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
                    result.putParcelable("arg_onboarding_summary_type",
                        this.argOnboardingSummaryType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
                    result.putSerializable("arg_onboarding_summary_type",
                        this.argOnboardingSummaryType as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionOnboardingInsurancePresentationFragmentToOnboardingEndingFragment(
        public val argOnboardingSummaries: OnboardingSummaries? = null,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_onboardingInsurancePresentationFragment_to_onboardingEndingFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Only the summaries key is written. A null value is still stored as a null entry
                // when the class is Parcelable or Serializable.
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

    public companion object {
        /**
         * The factory returns NavDirections, which keeps the private data class hidden from
         * callers.
         */
        public
                fun actionOnboardingInsurancePresentationFragmentToInsuranceContractFragment(argOnboardingSummaryType: OnboardingSummaryType,
                argOnboardingSummaries: OnboardingSummaries? = null):
                NavDirections =
                ActionOnboardingInsurancePresentationFragmentToInsuranceContractFragment(argOnboardingSummaryType,
                argOnboardingSummaries)

        public
                /**
                 * For example, calling this with no argument gives an action whose Bundle maps
                 * arg_onboarding_summaries to null.
                 */
                fun actionOnboardingInsurancePresentationFragmentToOnboardingEndingFragment(argOnboardingSummaries: OnboardingSummaries? = null):
                NavDirections =
                ActionOnboardingInsurancePresentationFragmentToOnboardingEndingFragment(argOnboardingSummaries)
    }
}

/*
 * Builds the navigation action from the paper-type screen to the expiration-date screen. The
 * companion factory wraps the three arguments in a private NavDirections. Its actionId names the
 * resource action, and its arguments are built with the same keys and the same Parcelable or
 * Serializable selection as OnboardingPaperTypeFragmentArgs.toBundle.
 */
package io.ralsavio.job.ui.onboarding.identity.papertype.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated. Callers use only the companion
 * factory.
 */
class OnboardingPaperTypeFragmentDirections private constructor() {
    private data class ActionOnboardingPaperTypeFragmentToOnboardingExpirationDateFragment(
        val argAdministrative: ArgAdministrative,
        val argOnboardingSummaries: OnboardingSummaries? = null,
        val argFromDeeplink: Boolean = false,
    ) : NavDirections {
        /**
         * The navigation controller resolves this id to the action, which determines the
         * destination screen.
         */
        override val actionId: Int = R.id.action_onboardingPaperTypeFragment_to_onboardingExpirationDateFragment

        /**
         * A new Bundle is built on every read. An ArgAdministrative that is neither Parcelable nor
         * Serializable therefore throws at that read, not when the object is constructed.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    // A null summaries value is still written under its key, which the reading
                    // side treats the same as an absent key.
                    result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
                }

                if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    result.putParcelable("arg_administrative", this.argAdministrative as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    result.putSerializable("arg_administrative", this.argAdministrative as Serializable)
                } else {
                    throw UnsupportedOperationException(ArgAdministrative::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putBoolean("arg_from_deeplink", this.argFromDeeplink)
                return result
            }
    }

    companion object {
        /**
         * The defaults match those of OnboardingPaperTypeFragmentArgs, so callers may pass only
         * the administrative argument.
         */
        fun actionOnboardingPaperTypeFragmentToOnboardingExpirationDateFragment(
            argAdministrative: ArgAdministrative,
            argOnboardingSummaries: OnboardingSummaries? = null,
            argFromDeeplink: Boolean = false,
        ): NavDirections {
            // Returned as the NavDirections interface, so the private data class never reaches
            // callers.
            return ActionOnboardingPaperTypeFragmentToOnboardingExpirationDateFragment(argAdministrative, argOnboardingSummaries, argFromDeeplink)
        }
    }
}

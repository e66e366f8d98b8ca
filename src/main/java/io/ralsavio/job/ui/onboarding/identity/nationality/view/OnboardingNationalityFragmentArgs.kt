/*
 * Holds the three navigation arguments of the nationality onboarding screen and converts them to
 * and from a Bundle or a SavedStateHandle under fixed string keys. The to and from methods are
 * paired, so the key strings must match on both sides. The summaries object is stored as
 * Parcelable or Serializable depending on which interface OnboardingSummaries implements, and that
 * is checked by reflection on each call. Absent keys fall back to the constructor defaults of null
 * and false.
 */
package io.ralsavio.job.ui.onboarding.identity.nationality.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

data class OnboardingNationalityFragmentArgs(
    val argOnboardingSummaries: OnboardingSummaries? = null,
    val argFromOnboardingValidation: Boolean = false,
    val argFromDeeplink: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; a type implementing neither gets no summaries entry.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
        }
        // Both flags are written even when false, so the reader finds the keys present.
        result.putBoolean("arg_from_onboarding_validation", this.argFromOnboardingValidation)
        result.putBoolean("arg_from_deeplink", this.argFromDeeplink)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same branch order as toBundle, so both containers store summaries the same way.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
        }
        result.set("arg_from_onboarding_validation", this.argFromOnboardingValidation)
        result.set("arg_from_deeplink", this.argFromDeeplink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingNationalityFragmentArgs {
            // Lets the bundle load the app's classes when it unparcels OnboardingSummaries.
            bundle.classLoader = OnboardingNationalityFragmentArgs::class.java.classLoader
            val summaries = if (bundle.containsKey("arg_onboarding_summaries")) {
                // Throws when OnboardingSummaries is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) && !Serializable::class.java.isAssignableFrom(
                        OnboardingSummaries::class.java
                    )
                ) {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // An untyped get followed by a cast; a stored null gives null summaries.
                bundle["arg_onboarding_summaries"] as OnboardingSummaries?
            } else {
                null
            }

            // A missing key keeps the default false.
            val fromOnboardingValidation = if (bundle.containsKey("arg_from_onboarding_validation")) {
                bundle.getBoolean("arg_from_onboarding_validation")
            } else {
                false
            }

            val fromDeeplink = if (bundle.containsKey("arg_from_deeplink")) {
                bundle.getBoolean("arg_from_deeplink")
            } else {
                false
            }

            return OnboardingNationalityFragmentArgs(summaries, fromOnboardingValidation, fromDeeplink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingNationalityFragmentArgs {

            // Same guard as in fromBundle, but the value is read directly from the handle.
            val summaries = if (savedStateHandle.contains("arg_onboarding_summaries")) {
                if (!Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) && !Serializable::class.java.isAssignableFrom(
                        OnboardingSummaries::class.java
                    )
                ) {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                savedStateHandle.get<OnboardingSummaries>("arg_onboarding_summaries")
            } else {
                null
            }

            var fromOnboardingValidation = false
            if (savedStateHandle.contains("arg_from_onboarding_validation")) {
                // A present key holding null throws IllegalArgumentException instead of falling
                // back to false.
                fromOnboardingValidation = savedStateHandle.get<Boolean>("arg_from_onboarding_validation") ?: throw IllegalArgumentException("Argument \"arg_from_onboarding_validation\" of type boolean does not support null values")
            }

            var fromDeeplink = false
            if (savedStateHandle.contains("arg_from_deeplink")) {
                // Same null rule as for the validation flag.
                fromDeeplink = savedStateHandle.get<Boolean>("arg_from_deeplink") ?: throw IllegalArgumentException("Argument \"arg_from_deeplink\" of type boolean does not support null values")
            }

            return OnboardingNationalityFragmentArgs(summaries, fromOnboardingValidation, fromDeeplink)
        }
    }
}

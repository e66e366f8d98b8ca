/*
 * Carries the two navigation arguments of the SIRET fill screen and converts them to and from a
 * Bundle or a SavedStateHandle. The keys arg_onboarding_summaries and
 * arg_from_onboarding_validation are fixed strings that the writers and readers must share, so a
 * rename has to be made in all four methods. Both arguments are optional: a missing summaries
 * entry reads back as null and a missing flag as false.
 */
package io.ralsavio.job.ui.onboarding.siret.fill.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

data class OnboardingSiretFillFragmentArgs(
        val argOnboardingSummaries: OnboardingSummaries? = null,
        val argFromOnboardingValidation: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable. If OnboardingSummaries implements neither, the
        // summaries key is not written at all, and fromBundle later yields null for it.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
        }

        // The flag is written unconditionally. A round trip of
        // OnboardingSiretFillFragmentArgs(null, true) through toBundle and fromBundle gives back
        // null summaries and true, because the null summaries value is still stored under its key.
        result.putBoolean("arg_from_onboarding_validation", this.argFromOnboardingValidation)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            // SavedStateHandle takes the same branch order as toBundle, so both targets hold the
            // summaries under the same key in the same form.
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
        }

        result.set("arg_from_onboarding_validation", this.argFromOnboardingValidation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingSiretFillFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes
            // when get is called below.
            bundle.setClassLoader(OnboardingSiretFillFragmentArgs::class.java.classLoader)
            val `__argOnboardingSummaries`: OnboardingSummaries? 
            if (bundle.containsKey("arg_onboarding_summaries")) {
                // A present key whose declared type supports neither mechanism is rejected with
                // UnsupportedOperationException instead of being read.
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) || Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    `__argOnboardingSummaries` = bundle.get("arg_onboarding_summaries") as OnboardingSummaries?
                } else {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `__argOnboardingSummaries` = null
            }

            // The flag is read only when its key exists; otherwise it falls back to false,
            // matching the constructor default.
            val `__argFromOnboardingValidation`: Boolean = if (bundle.containsKey("arg_from_onboarding_validation")) {
                bundle.getBoolean("arg_from_onboarding_validation")
            } else {
                false
            }
            return OnboardingSiretFillFragmentArgs(__argOnboardingSummaries, `__argFromOnboardingValidation`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingSiretFillFragmentArgs {
            val `__argOnboardingSummaries`: OnboardingSummaries? 
            if (savedStateHandle.contains("arg_onboarding_summaries")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) || Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    `__argOnboardingSummaries` = savedStateHandle.get<OnboardingSummaries?>("arg_onboarding_summaries")
                } else {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `__argOnboardingSummaries` = null
            }

            val `__argFromOnboardingValidation`: Boolean = if (savedStateHandle.contains("arg_from_onboarding_validation")) {
                // Unlike fromBundle, a key that is present but holds null fails here with
                // IllegalArgumentException instead of reading as false.
                savedStateHandle.get<Boolean?>("arg_from_onboarding_validation") ?: throw IllegalArgumentException("Argument \"arg_from_onboarding_validation\" of type boolean does not support null values")
            } else {
                false
            }
            return OnboardingSiretFillFragmentArgs(__argOnboardingSummaries, `__argFromOnboardingValidation`)
        }
    }
}

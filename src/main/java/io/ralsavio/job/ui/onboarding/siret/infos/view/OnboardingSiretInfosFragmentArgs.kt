/*
 * Carries the two navigation arguments of the SIRET how-to screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both directions use the keys arg_onboarding_summaries and
 * arg_from_onboarding_validation. OnboardingSiretInfosFragment also reads these keys directly, so
 * renaming one side breaks the other. Missing entries fall back to null summaries and a false
 * flag.
 */
package io.ralsavio.job.ui.onboarding.siret.infos.view

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import io.ralsavio.job.domain.entity.OnboardingSummaries

import java.io.Serializable

/**
 * These defaults match what fromBundle and fromSavedStateHandle use when a key is absent.
 */
data class OnboardingSiretInfosFragmentArgs(
    val argOnboardingSummaries: OnboardingSummaries? = null,
    val argFromOnboardingValidation: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The runtime type check picks the storage call, trying Parcelable first and then
        // Serializable; if OnboardingSummaries were neither, the summaries would not be written.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putSerializable("arg_onboarding_summaries",
                this.argOnboardingSummaries as Serializable?)
        }

        // The flag is written every time, even when it is false.
        result.putBoolean("arg_from_onboarding_validation", this.argFromOnboardingValidation)
        return result
    }

    /**
     * Works like toBundle but stores into a SavedStateHandle, with the same keys and the same
     * Parcelable-then-Serializable choice.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
        }

        result["arg_from_onboarding_validation"] = this.argFromOnboardingValidation
        return result
    }

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): OnboardingSiretInfosFragmentArgs {
            var argOnboardingSummaries: OnboardingSummaries? = null
            var argFromOnboardingValidation = false
            // The class loader is set before reading so the app's OnboardingSummaries class can be
            // unmarshalled from the bundle.
            bundle.classLoader = OnboardingSiretInfosFragmentArgs::class.java.classLoader
            // An absent key keeps the null default, and a present key holding null also yields
            // null.
            if (bundle.containsKey("arg_onboarding_summaries")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    argOnboardingSummaries = bundle.get("arg_onboarding_summaries") as OnboardingSummaries?
                } else {
                    // Reached only when the key is present and OnboardingSummaries is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            if (bundle.containsKey("arg_from_onboarding_validation")) {
                argFromOnboardingValidation = bundle.getBoolean("arg_from_onboarding_validation")
            }
            return OnboardingSiretInfosFragmentArgs(argOnboardingSummaries, argFromOnboardingValidation)
        }

        @JvmStatic fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingSiretInfosFragmentArgs {
            var argOnboardingSummaries: OnboardingSummaries? = null
            var argFromOnboardingValidation = false
            if (savedStateHandle.contains("arg_onboarding_summaries")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    argOnboardingSummaries = savedStateHandle["arg_onboarding_summaries"]
                } else {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            if (savedStateHandle.contains("arg_from_onboarding_validation")) {
                // Unlike the summaries, a key present with a null value is rejected here, while a
                // missing key still leaves the flag false.
                argFromOnboardingValidation = savedStateHandle["arg_from_onboarding_validation"] ?:
                    throw IllegalArgumentException("Argument \"arg_from_onboarding_validation\" of type boolean does not support null values")
            }
            return OnboardingSiretInfosFragmentArgs(argOnboardingSummaries, argFromOnboardingValidation)
        }
    }
}

/*
 * Moves the optional onboarding summaries argument of the ending screen between a Bundle or
 * SavedStateHandle and a typed object, always under the key arg_onboarding_summaries, which the
 * fragment also reads directly. Writing checks the class of OnboardingSummaries at runtime and
 * picks Parcelable first, then Serializable. Reading accepts either kind and throws for a type
 * that is neither. An absent key yields null.
 */
package io.ralsavio.job.ui.onboarding.ending.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

data class OnboardingEndingFragmentArgs(
    val argOnboardingSummaries: OnboardingSummaries? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If OnboardingSummaries is neither Parcelable nor Serializable, nothing is written and
        // the empty Bundle later reads back as null.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingEndingFragmentArgs {
            // The class loader is set before reading so that a parcelled OnboardingSummaries can
            // be rebuilt with the app's classes.
            bundle.classLoader = OnboardingEndingFragmentArgs::class.java.classLoader
            val __argOnboardingSummaries : OnboardingSummaries?
            if (bundle.containsKey("arg_onboarding_summaries")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    // A present key holding null gives null; a value of another type fails at this
                    // cast with a ClassCastException.
                    __argOnboardingSummaries = bundle.get("arg_onboarding_summaries") as OnboardingSummaries?
                } else {
                    // This is reached only when the key exists but the type cannot be stored in a
                    // Bundle.
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argOnboardingSummaries = null
            }
            return OnboardingEndingFragmentArgs(__argOnboardingSummaries)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingEndingFragmentArgs {
            val __argOnboardingSummaries : OnboardingSummaries?
            if (savedStateHandle.contains("arg_onboarding_summaries")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    // The typed get casts unchecked, so a mismatched stored value surfaces only
                    // where the argument is used.
                    __argOnboardingSummaries = savedStateHandle["arg_onboarding_summaries"]
                } else {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argOnboardingSummaries = null
            }
            return OnboardingEndingFragmentArgs(__argOnboardingSummaries)
        }
    }
}

/*
 * Holds the three navigation arguments of the paper-type onboarding screen and converts them to
 * and from a Bundle or a SavedStateHandle under fixed string keys. The two writers put every key,
 * and the two readers take them back: "arg_administrative" is required and must be non-null, while
 * the summaries and the deeplink flag fall back to null and false when their keys are absent. How
 * each object value is stored is chosen at runtime from whether its class is Parcelable or
 * Serializable. The key strings must stay identical in writers and readers, and in
 * OnboardingPaperTypeFragmentDirections, which writes the same keys.
 */
package io.ralsavio.job.ui.onboarding.identity.papertype.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

/**
 * The defaults for the summaries and the deeplink flag match what both readers use when those keys
 * are missing, so a default-built instance survives a write and read unchanged.
 */
data class OnboardingPaperTypeFragmentArgs(
    val argAdministrative: ArgAdministrative,
    val argOnboardingSummaries: OnboardingSummaries? = null,
    val argFromDeeplink: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable. If OnboardingSummaries were neither, this key would not be written at all,
        // whereas the administrative argument throws in that case.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            // A null summaries value is still written under its key, so fromBundle finds the key
            // and reads back null.
            result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            result.putParcelable("arg_administrative", this.argAdministrative as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            result.putSerializable("arg_administrative", this.argAdministrative as Serializable)
        } else {
            // Reached only if ArgAdministrative implements neither interface, so the failure comes
            // at write time, before any navigation.
            throw UnsupportedOperationException(ArgAdministrative::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The flag is always written, so a round trip never needs its false default.
        result.putBoolean("arg_from_deeplink", this.argFromDeeplink)
        return result
    }

    /**
     * Uses the same keys and type selection as toBundle, so the handle built here is read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            result.set("arg_administrative", this.argAdministrative as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            result.set("arg_administrative", this.argAdministrative as Serializable)
        } else {
            throw UnsupportedOperationException(ArgAdministrative::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.set("arg_from_deeplink", this.argFromDeeplink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingPaperTypeFragmentArgs {
            // Sets the class loader before any value is read, so that the app's own Parcelable
            // classes can be instantiated from the bundle.
            bundle.classLoader = OnboardingPaperTypeFragmentArgs::class.java.classLoader
            val summaries: OnboardingSummaries?
            var summariesValue: OnboardingSummaries?
            if (bundle.containsKey("arg_onboarding_summaries")) {
                // This type check runs only when the key is present, so an absent summaries key
                // never throws.
                if (!Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) && !Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast allows null, so a key that holds null gives the same result as a
                // missing key.
                summariesValue = bundle["arg_onboarding_summaries"] as OnboardingSummaries?
            } else {
                summariesValue = null
            }

            summaries = summariesValue
            // A missing key throws here. A key that is present but holds null passes this check
            // and is rejected by requireNotNull below, which also throws IllegalArgumentException.
            if (!bundle.containsKey("arg_administrative")) {
                throw IllegalArgumentException("Required argument \"arg_administrative\" is missing and does not have an android:defaultValue")
            } else {
                val administrative: ArgAdministrative?
                if (!Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java) && !Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    throw UnsupportedOperationException(ArgAdministrative::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    administrative = bundle["arg_administrative"] as ArgAdministrative?
                    requireNotNull(administrative) { "Argument \"arg_administrative\" is marked as non-null but was passed a null value." }
                    val fromDeeplink: Boolean
                    if (bundle.containsKey("arg_from_deeplink")) {
                        // The flag is read only when its key exists; otherwise it keeps the same
                        // false default as the constructor.
                        fromDeeplink = bundle.getBoolean("arg_from_deeplink")
                    } else {
                        fromDeeplink = false
                    }

                    // The constructor takes the administrative argument first, which is a
                    // different order from the reads above.
                    return OnboardingPaperTypeFragmentArgs(administrative, summaries, fromDeeplink)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingPaperTypeFragmentArgs {
            val summaries: OnboardingSummaries?
            var summariesValue: OnboardingSummaries?
            if (savedStateHandle.contains("arg_onboarding_summaries")) {
                if (!Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) && !Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                summariesValue = savedStateHandle.get<OnboardingSummaries?>("arg_onboarding_summaries")
            } else {
                summariesValue = null
            }

            summaries = summariesValue
            if (!savedStateHandle.contains("arg_administrative")) {
                throw IllegalArgumentException("Required argument \"arg_administrative\" is missing and does not have an android:defaultValue")
            } else {
                val administrative: ArgAdministrative?
                if (!Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java) && !Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    throw UnsupportedOperationException(ArgAdministrative::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    administrative = savedStateHandle.get<ArgAdministrative?>("arg_administrative")
                    requireNotNull(administrative) { "Argument \"arg_administrative\" is marked as non-null but was passed a null value" }
                    val fromDeeplink: Boolean
                    if (savedStateHandle.contains("arg_from_deeplink")) {
                        val fromDeeplinkValue: Boolean? = savedStateHandle.get("arg_from_deeplink")
                        // If the key holds null, this throws instead of falling back to false,
                        // whereas a missing key does default to false.
                        requireNotNull(fromDeeplinkValue) { "Argument \"arg_from_deeplink\" of type boolean does not support null values" }
                        fromDeeplink = fromDeeplinkValue
                    } else {
                        fromDeeplink = false
                    }

                    return OnboardingPaperTypeFragmentArgs(administrative, summaries, fromDeeplink)
                }
            }
        }
    }
}

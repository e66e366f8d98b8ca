/*
 * Holds the navigation arguments of the expiration-date onboarding screen and converts them to and
 * from a Bundle or a SavedStateHandle under three string keys. When writing, the code checks at
 * run time which interface each entity class implements and uses putParcelable or putSerializable
 * to match. When reading, it casts the stored value back to the entity type. Only
 * arg_administrative is required: both readers throw if its key is absent or its value is null. A
 * missing summaries key gives null, and a missing deeplink key gives false.
 */
package io.ralsavio.job.ui.onboarding.identity.expiration.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

public data class OnboardingExpirationDateFragmentArgs(
    public val argAdministrative: ArgAdministrative,
    public val argOnboardingSummaries: OnboardingSummaries? = null,
    public val argFromDeeplink: Boolean = false,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces goes through
        // putParcelable; the nullable cast lets a null summaries value still be written under its
        // key.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as
                    Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as
                    Serializable?)
        }
        // Unlike the optional summaries, the administrative argument is required, so a class that
        // is neither Parcelable nor Serializable throws here instead of being left out.
        if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            result.putParcelable("arg_administrative", this.argAdministrative as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
            result.putSerializable("arg_administrative", this.argAdministrative as Serializable)
        } else {
            throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always written, so fromBundle finds the key for any bundle built here and
        // never needs its false default.
        result.putBoolean("arg_from_deeplink", this.argFromDeeplink)
        return result
    }

    /**
     * Uses the same keys as toBundle so that fromSavedStateHandle can read either form; the
     * interface checks only choose which cast is applied before set.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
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
            throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("arg_from_deeplink", this.argFromDeeplink)
        return result
    }

    public companion object {
        @JvmStatic
        @JvmName("fromBundle")
        public fun fromBundle(bundle: Bundle): OnboardingExpirationDateFragmentArgs {
            // Setting this class's loader before any get lets the Bundle unparcel the app's own
            // entity classes rather than only framework types.
            bundle.setClassLoader(OnboardingExpirationDateFragmentArgs::class.java.getClassLoader())
            val __argOnboardingSummaries : OnboardingSummaries?
            if (bundle.containsKey("arg_onboarding_summaries")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    __argOnboardingSummaries = bundle.get("arg_onboarding_summaries") as
                            OnboardingSummaries?
                } else {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argOnboardingSummaries = null
            }
            // Presence is checked separately from nullness, so a missing key and a key mapped to
            // null both throw IllegalArgumentException, but with different messages.
            if (!bundle.containsKey("arg_administrative")) {
                throw IllegalArgumentException("Required argument \"arg_administrative\" is missing and does not have an android:defaultValue")
            }
            val __argAdministrative : ArgAdministrative?
            if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                // Bundle.get returns an untyped value, so a value of another type under this key
                // fails this cast with ClassCastException.
                __argAdministrative = bundle.get("arg_administrative") as ArgAdministrative?
                if (__argAdministrative == null) {
                    throw IllegalArgumentException("Argument \"arg_administrative\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val __argFromDeeplink : Boolean
            // A bundle without the key gives false; a bundle built by toBundle always carries the
            // stored value.
            if (bundle.containsKey("arg_from_deeplink")) {
                __argFromDeeplink = bundle.getBoolean("arg_from_deeplink")
            } else {
                __argFromDeeplink = false
            }
            return OnboardingExpirationDateFragmentArgs(__argAdministrative,
                __argOnboardingSummaries, __argFromDeeplink)
        }

        @JvmStatic
        @JvmName("fromSavedStateHandle")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OnboardingExpirationDateFragmentArgs {
            val __argOnboardingSummaries : OnboardingSummaries?
            if (savedStateHandle.contains("arg_onboarding_summaries")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    __argOnboardingSummaries = savedStateHandle.get<OnboardingSummaries?>("arg_onboarding_summaries")
                } else {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argOnboardingSummaries = null
            }
            if (!savedStateHandle.contains("arg_administrative")) {
                throw IllegalArgumentException("Required argument \"arg_administrative\" is missing and does not have an android:defaultValue")
            }
            val __argAdministrative : ArgAdministrative?
            if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                // SavedStateHandle.get is unchecked, so a wrong type under this key surfaces only
                // where the value is later used as ArgAdministrative.
                __argAdministrative = savedStateHandle.get<ArgAdministrative?>("arg_administrative")
                if (__argAdministrative == null) {
                    throw IllegalArgumentException("Argument \"arg_administrative\" is marked as non-null but was passed a null value")
                }
            } else {
                throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike fromBundle, a key that is present but holds null throws here instead of being
            // read as false: a handle with the key set to null reaches the throw, while a handle
            // without the key yields false.
            val __argFromDeeplink : Boolean?
            if (savedStateHandle.contains("arg_from_deeplink")) {
                __argFromDeeplink = savedStateHandle["arg_from_deeplink"]
                if (__argFromDeeplink == null) {
                    throw IllegalArgumentException("Argument \"arg_from_deeplink\" of type boolean does not support null values")
                }
            } else {
                __argFromDeeplink = false
            }
            return OnboardingExpirationDateFragmentArgs(__argAdministrative,
                __argOnboardingSummaries, __argFromDeeplink)
        }
    }
}

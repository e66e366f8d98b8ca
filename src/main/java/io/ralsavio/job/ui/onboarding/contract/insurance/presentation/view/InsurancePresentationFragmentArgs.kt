/*
 * Holds the arguments for the insurance presentation screen and converts them to and from a Bundle
 * or a SavedStateHandle. The summary type is required, and the summaries are optional with a
 * default of null. Each writer checks at runtime whether the declared class is Parcelable, and
 * otherwise whether it is Serializable, then stores the value under a fixed string key. Each
 * reader runs the same check and casts the stored value back. Writers and readers must use the
 * same two keys: if a key is renamed on only one side, the reader treats that argument as missing.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import java.io.Serializable

/**
 * The constructor takes the type first and the summaries second, and both readers below build the
 * result in that order.
 */
data class InsurancePresentationFragmentArgs(
    public val argOnboardingSummaryType: OnboardingSummaryType,
    public val argOnboardingSummaries: OnboardingSummaries? = null,
) : NavArgs {
    /**
     * Returns a new Bundle on each call, holding the two arguments under the keys that fromBundle
     * reads.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on the declared class, never on the value. Parcelable is tested
        // first, so a class that implements both interfaces is stored with putParcelable. A null
        // value is still written as a null entry under the key. If the class is neither type,
        // nothing is written, and fromBundle later returns null as if the argument were absent.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putParcelable("arg_onboarding_summaries",
                this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.putSerializable("arg_onboarding_summaries",
                this.argOnboardingSummaries as Serializable?)
        }
        // The required type has no silent fallback. A class that is neither Parcelable nor
        // Serializable fails here with UnsupportedOperationException.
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

    /**
     * Writes the same keys with the same branching as toBundle, so fromSavedStateHandle can read
     * the result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries",
                this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
            result.set("arg_onboarding_summaries",
                this.argOnboardingSummaries as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
            result.set("arg_onboarding_summary_type",
                this.argOnboardingSummaryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
            result.set("arg_onboarding_summary_type",
                this.argOnboardingSummaryType as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): InsurancePresentationFragmentArgs {
            // The class loader is set before any read so that Parcelable values of this app's
            // classes can be recreated when the bundle is unparcelled.
            bundle.setClassLoader(InsurancePresentationFragmentArgs::class.java.getClassLoader())
            val __argOnboardingSummaries : OnboardingSummaries?
            if (bundle.containsKey("arg_onboarding_summaries")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    __argOnboardingSummaries =
                            bundle.get("arg_onboarding_summaries") as OnboardingSummaries?
                } else {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argOnboardingSummaries = null
            }
            val __argOnboardingSummaryType : OnboardingSummaryType?
            if (bundle.containsKey("arg_onboarding_summary_type")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
                    __argOnboardingSummaryType =
                            bundle.get("arg_onboarding_summary_type") as OnboardingSummaryType?
                    if (__argOnboardingSummaryType == null) {
                        throw IllegalArgumentException("Argument \"arg_onboarding_summary_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_onboarding_summary_type\" is missing and does not have an android:defaultValue")
            }
            return InsurancePresentationFragmentArgs(__argOnboardingSummaryType, __argOnboardingSummaries)
        }

        /**
         * Follows the same rules and keys as fromBundle, reading through SavedStateHandle.get.
         * There is no class loader step here.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InsurancePresentationFragmentArgs {
            val __argOnboardingSummaries : OnboardingSummaries?
            if (savedStateHandle.contains("arg_onboarding_summaries")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    __argOnboardingSummaries =
                            savedStateHandle.get<OnboardingSummaries?>("arg_onboarding_summaries")
                } else {
                    throw UnsupportedOperationException(OnboardingSummaries::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argOnboardingSummaries = null
            }
            val __argOnboardingSummaryType : OnboardingSummaryType?
            if (savedStateHandle.contains("arg_onboarding_summary_type")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
                    __argOnboardingSummaryType =
                            savedStateHandle.get<OnboardingSummaryType?>("arg_onboarding_summary_type")
                    if (__argOnboardingSummaryType == null) {
                        throw IllegalArgumentException("Argument \"arg_onboarding_summary_type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_onboarding_summary_type\" is missing and does not have an android:defaultValue")
            }
            return InsurancePresentationFragmentArgs(__argOnboardingSummaryType, __argOnboardingSummaries)
        }
    }
}

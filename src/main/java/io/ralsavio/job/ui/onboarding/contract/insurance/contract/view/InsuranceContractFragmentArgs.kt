/*
 * Holds the insurance contract screen's navigation arguments: a required summary type and optional
 * summaries. It turns them into a Bundle or a SavedStateHandle, and reads them back, using the
 * string keys "arg_onboarding_summary_type" and "arg_onboarding_summaries". When writing, it
 * chooses Parcelable or Serializable storage by testing each declared class at runtime, not each
 * value. When reading, it checks that the required key is present and not null, and throws if it
 * is not. Both directions must use the same keys, or a round trip loses the values.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.contract.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import java.io.Serializable

/**
 * The summary type has no default and must be supplied; the summaries default to null when left
 * out.
 */
data class InsuranceContractFragmentArgs(
  val argOnboardingSummaryType: OnboardingSummaryType,
  val argOnboardingSummaries: OnboardingSummaries? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class, so a null summaries value is still written under its key as null.
    // If the class is neither Parcelable nor Serializable, the key is left out without any error.
    if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as
          Serializable?)
    }
    // Unlike the optional summaries, the required type throws when its class fits neither storage
    // form, so no Bundle is ever built without it.
    if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
      result.putParcelable("arg_onboarding_summary_type", this.argOnboardingSummaryType as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
      result.putSerializable("arg_onboarding_summary_type", this.argOnboardingSummaryType as
          Serializable)
    } else {
      throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This mirrors toBundle, but sets entries on a new SavedStateHandle, with the same class tests
   * and the same exception.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
      result.set("arg_onboarding_summary_type", this.argOnboardingSummaryType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
      result.set("arg_onboarding_summary_type", this.argOnboardingSummaryType as Serializable)
    } else {
      throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InsuranceContractFragmentArgs {
      // The Bundle needs this class loader to create the app's own Parcelable or Serializable
      // classes when it reads them.
      bundle.setClassLoader(InsuranceContractFragmentArgs::class.java.classLoader)
      val __argOnboardingSummaries : OnboardingSummaries?
      if (bundle.containsKey("arg_onboarding_summaries")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          // If the stored value has some other type, this cast throws ClassCastException.
          __argOnboardingSummaries = bundle.get("arg_onboarding_summaries") as OnboardingSummaries?
        } else {
          throw UnsupportedOperationException(OnboardingSummaries::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argOnboardingSummaries = null
      }
      // Presence is checked before the value is read, so a missing key gives its own message,
      // separate from a null value.
      if (!bundle.containsKey("arg_onboarding_summary_type")) {
        throw IllegalArgumentException("Required argument \"arg_onboarding_summary_type\" is missing and does not have an android:defaultValue")
      }
      val __argOnboardingSummaryType : OnboardingSummaryType?
      if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java) ||
          Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
        __argOnboardingSummaryType = bundle.get("arg_onboarding_summary_type") as OnboardingSummaryType?
      } else {
        throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null is also rejected. For example, a Bundle built by
      // toBundle from (type T, summaries null) passes both checks and gives back (T, null).
      if (__argOnboardingSummaryType == null) {
        throw IllegalArgumentException("Argument \"arg_onboarding_summary_type\" is marked as non-null but was passed a null value.")
      }
      return InsuranceContractFragmentArgs(__argOnboardingSummaryType, __argOnboardingSummaries)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InsuranceContractFragmentArgs {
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
      if (!savedStateHandle.contains("arg_onboarding_summary_type")) {
        throw IllegalArgumentException("Required argument \"arg_onboarding_summary_type\" is missing and does not have an android:defaultValue")
      }
      val __argOnboardingSummaryType : OnboardingSummaryType?
      if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java) ||
          Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
        __argOnboardingSummaryType = savedStateHandle.get<OnboardingSummaryType?>("arg_onboarding_summary_type")
      } else {
        throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null stored under the required key throws here, just as it does in fromBundle.
      if (__argOnboardingSummaryType == null) {
        throw IllegalArgumentException("Argument \"arg_onboarding_summary_type\" is marked as non-null but was passed a null value")
      }
      return InsuranceContractFragmentArgs(__argOnboardingSummaryType, __argOnboardingSummaries)
    }
  }
}

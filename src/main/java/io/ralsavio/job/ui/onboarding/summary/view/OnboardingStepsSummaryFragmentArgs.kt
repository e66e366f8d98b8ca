/*
 * Carries an optional OnboardingSummaries value between a typed data class and either a Bundle or
 * a SavedStateHandle, always under the key "arg_onboarding_summaries". toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back. When
 * the key is absent on reading, the result holds null. How the value is stored is decided at
 * runtime: Parcelable is tried first, then Serializable.
 */
package io.ralsavio.job.ui.onboarding.summary.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

data class OnboardingStepsSummaryFragmentArgs(
  val argOnboardingSummaries: OnboardingSummaries? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // If OnboardingSummaries implements neither interface, no key is written, so reading this
    // bundle back gives null rather than an error.
    if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
    }
    return result
  }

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
    public fun fromBundle(bundle: Bundle): OnboardingStepsSummaryFragmentArgs {
      // The bundle gets this class's loader so it can rebuild an OnboardingSummaries instance when
      // the value is read.
      bundle.setClassLoader(OnboardingStepsSummaryFragmentArgs::class.java.classLoader)
      val __argOnboardingSummaries : OnboardingSummaries?
      if (bundle.containsKey("arg_onboarding_summaries")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          // A value of some other type stored under the key makes this cast throw
          // ClassCastException; a stored null gives null.
          __argOnboardingSummaries = bundle.get("arg_onboarding_summaries") as OnboardingSummaries?
        } else {
          // Reached only when the key is present but OnboardingSummaries implements neither
          // Parcelable nor Serializable.
          throw UnsupportedOperationException(OnboardingSummaries::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argOnboardingSummaries = null
      }
      return OnboardingStepsSummaryFragmentArgs(__argOnboardingSummaries)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingStepsSummaryFragmentArgs {
      val __argOnboardingSummaries : OnboardingSummaries?
      if (savedStateHandle.contains("arg_onboarding_summaries")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          __argOnboardingSummaries = savedStateHandle.get("arg_onboarding_summaries") as OnboardingSummaries?
        } else {
          throw UnsupportedOperationException(OnboardingSummaries::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argOnboardingSummaries = null
      }
      return OnboardingStepsSummaryFragmentArgs(__argOnboardingSummaries)
    }
  }
}

/*
 * Holds the two navigation arguments for the SIRET question screen, a nullable OnboardingSummaries
 * and a Boolean flag that defaults to false. It converts them to and from a Bundle or a
 * SavedStateHandle under the keys "arg_onboarding_summaries" and "arg_from_onboarding_validation".
 * toBundle pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so
 * renaming a key on one side breaks the other. The summaries value is stored as Parcelable or
 * Serializable, depending on which interface OnboardingSummaries implements, checked by reflection
 * at run time.
 */
package io.ralsavio.job.ui.onboarding.siret.question.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

data class OnboardingSiretQuestionFragmentArgs(
  val argOnboardingSummaries: OnboardingSummaries? = null,
  val argFromOnboardingValidation: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a type implementing both is stored as Parcelable; if it
    // implements neither, the key is not written and fromBundle later yields null.
    if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.putSerializable("arg_onboarding_summaries",
          this.argOnboardingSummaries as Serializable?)
    }
    // The flag is written unconditionally, so fromBundle on this Bundle always finds its key.
    result.putBoolean("arg_from_onboarding_validation", this.argFromOnboardingValidation)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.set("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
    }
    result.set("arg_from_onboarding_validation", this.argFromOnboardingValidation)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingSiretQuestionFragmentArgs {
      // Points the Bundle at this class's loader so it can unparcel OnboardingSummaries, an app
      // class.
      bundle.setClassLoader(OnboardingSiretQuestionFragmentArgs::class.java.getClassLoader())
      val __argOnboardingSummaries : OnboardingSummaries?
      if (bundle.containsKey("arg_onboarding_summaries")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          __argOnboardingSummaries = bundle.get("arg_onboarding_summaries") as OnboardingSummaries?
        } else {
          // Reached only when the key is present but OnboardingSummaries implements neither
          // Parcelable nor Serializable.
          throw UnsupportedOperationException(OnboardingSummaries::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argOnboardingSummaries = null
      }
      val __argFromOnboardingValidation : Boolean
      if (bundle.containsKey("arg_from_onboarding_validation")) {
        __argFromOnboardingValidation = bundle.getBoolean("arg_from_onboarding_validation")
      } else {
        // Absent key falls back to false, the same default the constructor declares.
        __argFromOnboardingValidation = false
      }
      return OnboardingSiretQuestionFragmentArgs(__argOnboardingSummaries,
          __argFromOnboardingValidation)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingSiretQuestionFragmentArgs
        {
      val __argOnboardingSummaries : OnboardingSummaries?
      if (savedStateHandle.contains("arg_onboarding_summaries")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          // The Parcelable type argument is erased at run time, so a stored Serializable also
          // passes; the cast to OnboardingSummaries? is the real type check.
          __argOnboardingSummaries =
              savedStateHandle.get<Parcelable?>("arg_onboarding_summaries") as OnboardingSummaries?
        } else {
          throw UnsupportedOperationException(OnboardingSummaries::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argOnboardingSummaries = null
      }
      // Nullable here because a SavedStateHandle can hold an explicit null: present-but-null
      // throws, while absent means false.
      val __argFromOnboardingValidation : Boolean?
      if (savedStateHandle.contains("arg_from_onboarding_validation")) {
        __argFromOnboardingValidation = savedStateHandle["arg_from_onboarding_validation"]
        if (__argFromOnboardingValidation == null) {
          throw IllegalArgumentException("Argument \"arg_from_onboarding_validation\" of type boolean does not support null values")
        }
      } else {
        __argFromOnboardingValidation = false
      }
      return OnboardingSiretQuestionFragmentArgs(__argOnboardingSummaries,
          __argFromOnboardingValidation)
    }
  }
}

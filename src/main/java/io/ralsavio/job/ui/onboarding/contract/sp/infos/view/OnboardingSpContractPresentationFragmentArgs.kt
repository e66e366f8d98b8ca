/*
 * Holds this screen's arguments and converts them to and from a Bundle or a SavedStateHandle. It
 * uses the keys "arg_onboarding_summaries" and "arg_onboarding_summary_type", the same keys the
 * fragment reads directly. The summary type is required and non-null, while the summaries are
 * optional and default to null. Writing checks at runtime whether each class is Parcelable or
 * Serializable to pick how the value is stored. Reading accepts either and enforces the required
 * and non-null rules with exceptions.
 */
package io.ralsavio.job.ui.onboarding.contract.sp.infos.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import java.io.Serializable

data class OnboardingSpContractPresentationFragmentArgs(
  val argOnboardingSummaryType: OnboardingSummaryType,
  val argOnboardingSummaries: OnboardingSummaries? = null
) : NavArgs {
  /**
   * If the summaries class is neither Parcelable nor Serializable, it is silently left out. The
   * summary type instead throws UnsupportedOperationException in that case.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      // A null summaries value is still stored under its key, so on read containsKey is true and
      // fromBundle returns null for it.
      result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
      result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
      result.putParcelable("arg_onboarding_summary_type", this.argOnboardingSummaryType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
      result.putSerializable("arg_onboarding_summary_type", this.argOnboardingSummaryType as Serializable)
    } else {
      // An enum implements Serializable and so takes the branch above. This throw is reached only
      // by a type that is neither Parcelable nor Serializable.
      throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows the same branch rules as toBundle, but writes into a new SavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): OnboardingSpContractPresentationFragmentArgs {
      // Sets this class's class loader so that Parcelable values of app classes can be read back
      // from the bundle.
      bundle.classLoader = OnboardingSpContractPresentationFragmentArgs::class.java.classLoader
      val __argOnboardingSummaries : OnboardingSummaries?
      if (bundle.containsKey("arg_onboarding_summaries")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          // A value of another type under this key fails the cast with ClassCastException. An
          // absent key gives null through the else branch below.
          __argOnboardingSummaries = bundle.get("arg_onboarding_summaries") as OnboardingSummaries?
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
          __argOnboardingSummaryType = bundle.get("arg_onboarding_summary_type") as
              OnboardingSummaryType?
          if (__argOnboardingSummaryType == null) {
            // A key that is present but null is rejected here. An absent key is rejected further
            // down with a different message. The fragment's CONTRACT_INSURANCE fallback does not
            // apply through this path.
            throw IllegalArgumentException("Argument \"arg_onboarding_summary_type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_onboarding_summary_type\" is missing and does not have an android:defaultValue")
      }
      return OnboardingSpContractPresentationFragmentArgs(__argOnboardingSummaryType,
          __argOnboardingSummaries)
    }

    /**
     * Applies the same presence, null and type rules as fromBundle, but reads from a
     * SavedStateHandle, so no class loader step is needed.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingSpContractPresentationFragmentArgs {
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
      val __argOnboardingSummaryType : OnboardingSummaryType?
      if (savedStateHandle.contains("arg_onboarding_summary_type")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
          __argOnboardingSummaryType = savedStateHandle.get<OnboardingSummaryType?>("arg_onboarding_summary_type")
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
      return OnboardingSpContractPresentationFragmentArgs(__argOnboardingSummaryType,
          __argOnboardingSummaries)
    }
  }
}

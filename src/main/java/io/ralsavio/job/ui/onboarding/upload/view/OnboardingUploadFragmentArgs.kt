/*
 * Carries one required ArgAdministrative value under the key "arg_administrative", both in a
 * Bundle and in a SavedStateHandle. toBundle and toSavedStateHandle write the value, and
 * fromBundle and fromSavedStateHandle read it back under the same key, so the key string must
 * match on both sides. Reading throws IllegalArgumentException when the key is absent or holds
 * null. Every method throws UnsupportedOperationException if ArgAdministrative is neither
 * Parcelable nor Serializable.
 */
package io.ralsavio.job.ui.onboarding.upload.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.ArgAdministrative
import java.io.Serializable

data class OnboardingUploadFragmentArgs(
  val argAdministrative: ArgAdministrative
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the runtime value, so every instance takes the
    // same branch. Parcelable is tried first, so a class that implements both interfaces is stored
    // as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
      result.putParcelable("arg_administrative", this.argAdministrative as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
      result.putSerializable("arg_administrative", this.argAdministrative as Serializable)
    } else {
      throw UnsupportedOperationException(ArgAdministrative::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
      result.set("arg_administrative", this.argAdministrative as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
      result.set("arg_administrative", this.argAdministrative as Serializable)
    } else {
      throw UnsupportedOperationException(ArgAdministrative::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnboardingUploadFragmentArgs {
      // The bundle uses this class's loader so that it can find the app's own classes when it
      // unparcels the value.
      bundle.classLoader = OnboardingUploadFragmentArgs::class.java.classLoader
      val __argAdministrative : ArgAdministrative?
      if (bundle.containsKey("arg_administrative")) {
        if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java) ||
            Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
          // Bundle.get is untyped, so the value is cast to the nullable type and then checked. A
          // key that is present but maps to null is rejected in the same way as a missing key.
          __argAdministrative = bundle.get("arg_administrative") as ArgAdministrative?
          if (__argAdministrative == null) {
            throw IllegalArgumentException("Argument \"arg_administrative\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ArgAdministrative::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no default to fall back on, so an absent key is an error, not a null argument.
        throw IllegalArgumentException("Required argument \"arg_administrative\" is missing and does not have an android:defaultValue")
      }
      return OnboardingUploadFragmentArgs(__argAdministrative)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingUploadFragmentArgs {
      val __argAdministrative : ArgAdministrative?
      if (savedStateHandle.contains("arg_administrative")) {
        if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java) ||
            Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
          // The checks and errors are the same as in fromBundle, but the value is read through
          // SavedStateHandle. No class loader is set on this path.
          __argAdministrative = savedStateHandle.get<ArgAdministrative?>("arg_administrative")
          if (__argAdministrative == null) {
            throw IllegalArgumentException("Argument \"arg_administrative\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ArgAdministrative::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_administrative\" is missing and does not have an android:defaultValue")
      }
      return OnboardingUploadFragmentArgs(__argAdministrative)
    }
  }
}

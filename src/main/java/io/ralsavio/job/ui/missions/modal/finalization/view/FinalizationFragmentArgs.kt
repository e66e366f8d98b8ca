/*
 * Carries the one required UserJobDetail argument of the finalization screen between a Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the key
 * "arg_user_job_detail", and fromBundle and fromSavedStateHandle read that same key back, so the
 * key string must match in all four places. Each method checks UserJobDetail's class at run time,
 * tries Parcelable storage before Serializable, and throws UnsupportedOperationException if the
 * class is neither.
 */
package io.ralsavio.job.ui.missions.modal.finalization.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

data class FinalizationFragmentArgs(
  val argUserJobDetail: UserJobDetail
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the class, not the instance, so every call takes the same branch. If
    // UserJobDetail implements both interfaces, it is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable)
    } else {
      throw UnsupportedOperationException(UserJobDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same branch order as toBundle, so a handle built here holds the value under the
    // same key and in the same form as a Bundle built there.
    if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.set("arg_user_job_detail", this.argUserJobDetail as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.set("arg_user_job_detail", this.argUserJobDetail as Serializable)
    } else {
      throw UnsupportedOperationException(UserJobDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FinalizationFragmentArgs {
      // Set before reading so that the Bundle can resolve UserJobDetail's class when it unparcels
      // the stored value.
      bundle.classLoader = FinalizationFragmentArgs::class.java.classLoader
      val __argUserJobDetail : UserJobDetail?
      if (bundle.containsKey("arg_user_job_detail")) {
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          // bundle.get returns the value however it was stored, so one cast covers both the
          // Parcelable and the Serializable case.
          __argUserJobDetail = bundle.get("arg_user_job_detail") as UserJobDetail?
          if (__argUserJobDetail == null) {
            throw IllegalArgumentException("Argument \"arg_user_job_detail\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws instead of falling back to a default, because this argument has
        // none.
        throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
      }
      return FinalizationFragmentArgs(__argUserJobDetail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FinalizationFragmentArgs {
      val __argUserJobDetail : UserJobDetail?
      if (savedStateHandle.contains("arg_user_job_detail")) {
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          // The contains check above has passed, so a null here means a null was stored on
          // purpose, and the next line rejects it.
          __argUserJobDetail = savedStateHandle.get<UserJobDetail?>("arg_user_job_detail")
          if (__argUserJobDetail == null) {
            throw IllegalArgumentException("Argument \"arg_user_job_detail\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
      }
      return FinalizationFragmentArgs(__argUserJobDetail)
    }
  }
}

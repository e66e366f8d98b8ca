/*
 * Holds the UserJobDetail that the billing contest screen requires and moves it in and out of a
 * Bundle or a SavedStateHandle, always under "arg_user_job_detail". The companion readers accept
 * only what the writers produce under that key. A missing key or a null value ends in
 * IllegalArgumentException instead of a default.
 */
package io.ralsavio.job.ui.missions.modal.billing.contest.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

data class MissionBillingContestFragmentArgs(
  val argUserJobDetail: UserJobDetail
) : NavArgs {
  /**
   * The branch depends on the interfaces UserJobDetail implements. Parcelable wins over
   * Serializable when both apply, and the UnsupportedOperationException branch is reached only if
   * neither applies.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putSerializable("arg_user_job_detail",
          this.argUserJobDetail as Serializable)
    } else {
      throw UnsupportedOperationException(UserJobDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle's type test and key so that fromSavedStateHandle can read the result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    fun fromBundle(bundle: Bundle): MissionBillingContestFragmentArgs {
      // Without this class loader, reading a custom Parcelable or Serializable class back out of
      // the Bundle could fail to find that class.
      bundle.classLoader = MissionBillingContestFragmentArgs::class.java.classLoader
      val __argUserJobDetail : UserJobDetail?
      if (bundle.containsKey("arg_user_job_detail")) {
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          __argUserJobDetail = bundle.get("arg_user_job_detail") as UserJobDetail?
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both the absent-key case and the null-value case throw, which keeps the non-null
        // argUserJobDetail property valid.
        if (__argUserJobDetail == null) {
          throw IllegalArgumentException("Argument \"arg_user_job_detail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
      }
      return MissionBillingContestFragmentArgs(__argUserJobDetail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MissionBillingContestFragmentArgs {
      // Follows fromBundle's checks on the SavedStateHandle and returns the stored object cast to
      // UserJobDetail.
      val __argUserJobDetail : UserJobDetail?
      if (savedStateHandle.contains("arg_user_job_detail")) {
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          __argUserJobDetail = savedStateHandle.get<UserJobDetail?>("arg_user_job_detail")
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__argUserJobDetail == null) {
          throw IllegalArgumentException("Argument \"arg_user_job_detail\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
      }
      return MissionBillingContestFragmentArgs(__argUserJobDetail)
    }
  }
}

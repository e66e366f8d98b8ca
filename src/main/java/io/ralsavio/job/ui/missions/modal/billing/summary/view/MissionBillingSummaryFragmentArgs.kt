/*
 * Carries the billing summary screen's single nullable UserJobDetail argument under the key
 * arg_user_job_detail. It writes the argument to a Bundle or a SavedStateHandle and reads it back.
 * Each path picks Parcelable or Serializable storage by checking UserJobDetail's class, so the
 * same branch runs on every call. The write and read sides must use the same key.
 */
package io.ralsavio.job.ui.missions.modal.billing.summary.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

data class MissionBillingSummaryFragmentArgs(
  val argUserJobDetail: UserJobDetail?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both is stored as Parcelable. A null
    // argUserJobDetail is still put under the key as a null value rather than left out.
    if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable?)
    } else {
      throw UnsupportedOperationException(UserJobDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Stores the same object under the same key as toBundle, so fromSavedStateHandle can read it
   * back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.set("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.set("arg_user_job_detail", this.argUserJobDetail as Serializable?)
    } else {
      throw UnsupportedOperationException(UserJobDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MissionBillingSummaryFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal UserJobDetail, an app class, when get
      // reads it below.
      bundle.setClassLoader(MissionBillingSummaryFragmentArgs::class.java.classLoader)
      val __argUserJobDetail : UserJobDetail?
      if (bundle.containsKey("arg_user_job_detail")) {
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          __argUserJobDetail = bundle.get("arg_user_job_detail") as UserJobDetail?
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
      }
      return MissionBillingSummaryFragmentArgs(__argUserJobDetail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MissionBillingSummaryFragmentArgs {
      val __argUserJobDetail : UserJobDetail?
      if (savedStateHandle.contains("arg_user_job_detail")) {
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          // Follows the same rule as fromBundle: a missing key throws and a stored null gives a
          // null argUserJobDetail.
          __argUserJobDetail = savedStateHandle["arg_user_job_detail"]
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
      }
      return MissionBillingSummaryFragmentArgs(__argUserJobDetail)
    }
  }
}

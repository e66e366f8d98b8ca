/*
 * Carries the one required UserJobDetail argument of the backup confirmation screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "arg_user_job_detail". The
 * to-methods write the value, and the companion from-methods read it back, so both sides must keep
 * using that same key. Reading fails with IllegalArgumentException when the key is absent or holds
 * null, because the argument has no default value.
 */
package io.ralsavio.job.ui.missions.modal.backupconfirmation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

data class BackupConfirmationFragmentArgs(
  val argUserJobDetail: UserJobDetail
) : NavArgs {
  /**
   * Writes the detail as a Parcelable when UserJobDetail implements Parcelable, and otherwise as a
   * Serializable. Parcelable is tested first, so a type implementing both is stored as Parcelable.
   * The test is on the class, not the instance, so every call takes the same branch.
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
   * Uses the same type test and key as toBundle, so fromSavedStateHandle reads back what this
   * method writes.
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
    fun fromBundle(bundle: Bundle): BackupConfirmationFragmentArgs {
      // The Bundle needs the app's class loader to rebuild a custom Parcelable or Serializable
      // class when the value is read.
      bundle.classLoader = BackupConfirmationFragmentArgs::class.java.classLoader
      val __argUserJobDetail : UserJobDetail?
      if (bundle.containsKey("arg_user_job_detail")) {
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          __argUserJobDetail = bundle.get("arg_user_job_detail") as UserJobDetail?
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, as is a missing key, so
        // argUserJobDetail is never null.
        if (__argUserJobDetail == null) {
          throw IllegalArgumentException("Argument \"arg_user_job_detail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
      }
      return BackupConfirmationFragmentArgs(__argUserJobDetail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BackupConfirmationFragmentArgs {
      // Reads the key written by toSavedStateHandle and applies the same missing and null checks
      // as fromBundle, but with no class loader step.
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
      return BackupConfirmationFragmentArgs(__argUserJobDetail)
    }
  }
}

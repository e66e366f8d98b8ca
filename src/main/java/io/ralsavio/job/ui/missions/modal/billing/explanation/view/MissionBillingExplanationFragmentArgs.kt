/*
 * Holds the navigation arguments of the billing explanation screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same three keys. The type-of-view string and the job
 * detail key are required, and the contact flag falls back to false when absent. The job detail is
 * stored as Parcelable or Serializable, depending on which interface UserJobDetail implements at
 * runtime.
 */
package io.ralsavio.job.ui.missions.modal.billing.explanation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

data class MissionBillingExplanationFragmentArgs(
  val argTypeOfView: String,
  val argUserJobDetail: UserJobDetail?,
  val argShouldShowContact: Boolean = false
) : NavArgs {
  /**
   * Example: args("x", null) produce a bundle with arg_type_of_view = "x", a null
   * arg_user_job_detail and arg_should_show_contact = false. fromBundle reads that bundle back
   * into equal args, because a present-but-null detail is accepted.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("arg_type_of_view", this.argTypeOfView)
    // Parcelable is checked first, so a type implementing both interfaces is written with
    // putParcelable. If UserJobDetail implements neither, this throws even when the value itself
    // is null.
    if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable?)
    } else {
      throw UnsupportedOperationException(UserJobDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("arg_should_show_contact", this.argShouldShowContact)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("arg_type_of_view", this.argTypeOfView)
    if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.set("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.set("arg_user_job_detail", this.argUserJobDetail as Serializable?)
    } else {
      throw UnsupportedOperationException(UserJobDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("arg_should_show_contact", this.argShouldShowContact)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MissionBillingExplanationFragmentArgs {
      // The bundle needs this class loader to rebuild the app's UserJobDetail when it unmarshals
      // the stored parcelable.
      bundle.classLoader = MissionBillingExplanationFragmentArgs::class.java.classLoader
      val __argTypeOfView : String?
      if (bundle.containsKey("arg_type_of_view")) {
        __argTypeOfView = bundle.getString("arg_type_of_view")
        // A key that is present but holds null fails here, whereas a missing contact flag is
        // tolerated.
        if (__argTypeOfView == null) {
          throw IllegalArgumentException("Argument \"arg_type_of_view\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_type_of_view\" is missing and does not have an android:defaultValue")
      }
      val __argUserJobDetail : UserJobDetail?
      if (bundle.containsKey("arg_user_job_detail")) {
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          // Only a missing key fails. A stored null yields a null detail, which the nullable
          // property allows.
          __argUserJobDetail = bundle.get("arg_user_job_detail") as UserJobDetail?
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
      }
      val __argShouldShowContact : Boolean
      if (bundle.containsKey("arg_should_show_contact")) {
        __argShouldShowContact = bundle.getBoolean("arg_should_show_contact")
      } else {
        // Matches the constructor default, so a bundle written without the flag rebuilds the same
        // args.
        __argShouldShowContact = false
      }
      return MissionBillingExplanationFragmentArgs(__argTypeOfView, __argUserJobDetail,
          __argShouldShowContact)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MissionBillingExplanationFragmentArgs {
      val __argTypeOfView : String?
      if (savedStateHandle.contains("arg_type_of_view")) {
        __argTypeOfView = savedStateHandle["arg_type_of_view"]
        if (__argTypeOfView == null) {
          throw IllegalArgumentException("Argument \"arg_type_of_view\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_type_of_view\" is missing and does not have an android:defaultValue")
      }
      val __argUserJobDetail : UserJobDetail?
      if (savedStateHandle.contains("arg_user_job_detail")) {
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          __argUserJobDetail = savedStateHandle["arg_user_job_detail"]
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_detail\" is missing and does not have an android:defaultValue")
      }
      // Unlike the bundle path, where getBoolean returns false for a null entry, a stored null
      // flag here throws.
      val __argShouldShowContact : Boolean?
      if (savedStateHandle.contains("arg_should_show_contact")) {
        __argShouldShowContact = savedStateHandle["arg_should_show_contact"]
        if (__argShouldShowContact == null) {
          throw IllegalArgumentException("Argument \"arg_should_show_contact\" of type boolean does not support null values")
        }
      } else {
        __argShouldShowContact = false
      }
      return MissionBillingExplanationFragmentArgs(__argTypeOfView, __argUserJobDetail,
          __argShouldShowContact)
    }
  }
}

/*
 * Carries the five navigation arguments of the mission detail screen and converts them to and from
 * a Bundle or a SavedStateHandle under fixed string keys such as arg_user_job_id. toBundle pairs
 * with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle; the key strings must
 * stay identical on both sides or a round trip loses values. Only the user job id is required, and
 * every other argument falls back to a default when its key is absent. Both readers throw
 * IllegalArgumentException for a missing user job id or for an action key that holds null.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

/**
 * Two instances holding the same five values compare equal, because equality comes from the data
 * class.
 */
data class MissionDetailFragmentArgs(
    @get:JvmName("getArgUserJobId") val argUserJobId: Int,
    @get:JvmName("getArgJobId") val argJobId: Int = -1,
    @get:JvmName("getArgUserJobDetail") val argUserJobDetail: UserJobDetail? = null,
    @get:JvmName("getArgAction") val argAction: String = "",
    @get:JvmName("getArgErrorToDisplayInFirst") val argErrorToDisplayInFirst: String? = "null",
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("arg_user_job_id", this.argUserJobId)
    result.putInt("arg_job_id", this.argJobId)
    // The class check picks the Bundle method at runtime. A Parcelable UserJobDetail is stored
    // with putParcelable, and a Serializable one with putSerializable. If it is neither, no
    // arg_user_job_detail entry is written, so fromBundle later reads null.
    if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable?)
    }
    result.putString("arg_action", this.argAction)
    // A null value is still stored under the key, so fromBundle sees the key present and returns
    // null rather than its "null" text default.
    result.putString("arg_error_to_display_in_first", this.argErrorToDisplayInFirst)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The values go in under the same keys that toBundle uses, so fromSavedStateHandle reads back
    // exactly what this method writes.
    result.set("arg_user_job_id", this.argUserJobId)
    result.set("arg_job_id", this.argJobId)
    if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.set("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
      result.set("arg_user_job_detail", this.argUserJobDetail as Serializable?)
    }
    result.set("arg_action", this.argAction)
    result.set("arg_error_to_display_in_first", this.argErrorToDisplayInFirst)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MissionDetailFragmentArgs {
      // The class loader is set before any read so that a Parcelable UserJobDetail can be
      // unmarshalled with the app's classes.
      bundle.setClassLoader(MissionDetailFragmentArgs::class.java.classLoader)
      val __argUserJobId : Int
      if (bundle.containsKey("arg_user_job_id")) {
        __argUserJobId = bundle.getInt("arg_user_job_id")
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_id\" is missing and does not have an android:defaultValue")
      }
      val __argJobId : Int
      // For a missing key, getInt alone would return 0, so containsKey is checked first to apply
      // the -1 default instead.
      if (bundle.containsKey("arg_job_id")) {
        __argJobId = bundle.getInt("arg_job_id")
      } else {
        __argJobId = -1
      }
      val __argUserJobDetail : UserJobDetail?
      if (bundle.containsKey("arg_user_job_detail")) {
        // The else branch means UserJobDetail is neither Parcelable nor Serializable, and the read
        // then fails with UnsupportedOperationException even though the key exists.
        if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
          __argUserJobDetail = bundle.get("arg_user_job_detail") as UserJobDetail?
        } else {
          throw UnsupportedOperationException(UserJobDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argUserJobDetail = null
      }
      val __argAction : String?
      if (bundle.containsKey("arg_action")) {
        __argAction = bundle.getString("arg_action")
        // A present key holding null is rejected, while an absent key falls back to the empty
        // string below.
        if (__argAction == null) {
          throw IllegalArgumentException("Argument \"arg_action\" is marked as non-null but was passed a null value.")
        }
      } else {
        __argAction = ""
      }
      val __argErrorToDisplayInFirst : String?
      if (bundle.containsKey("arg_error_to_display_in_first")) {
        __argErrorToDisplayInFirst = bundle.getString("arg_error_to_display_in_first")
      } else {
        // An absent key defaults to the four-character text "null", not to a null reference, while
        // a present key holding null gives a real null.
        __argErrorToDisplayInFirst = "null"
      }
      return MissionDetailFragmentArgs(__argUserJobId, __argJobId, __argUserJobDetail, __argAction,
          __argErrorToDisplayInFirst)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MissionDetailFragmentArgs {
      // Unlike fromBundle, the value here is read as a nullable Int, so a stored null is caught
      // and rejected instead of becoming 0.
      val __argUserJobId : Int?
      if (savedStateHandle.contains("arg_user_job_id")) {
        __argUserJobId = savedStateHandle["arg_user_job_id"]
        if (__argUserJobId == null) {
          throw IllegalArgumentException("Argument \"arg_user_job_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_user_job_id\" is missing and does not have an android:defaultValue")
      }
      val __argJobId : Int?
      if (savedStateHandle.contains("arg_job_id")) {
        __argJobId = savedStateHandle["arg_job_id"]
        if (__argJobId == null) {
          throw IllegalArgumentException("Argument \"arg_job_id\" of type integer does not support null values")
        }
      } else {
        __argJobId = -1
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
        __argUserJobDetail = null
      }
      val __argAction : String?
      if (savedStateHandle.contains("arg_action")) {
        __argAction = savedStateHandle["arg_action"]
        if (__argAction == null) {
          throw IllegalArgumentException("Argument \"arg_action\" is marked as non-null but was passed a null value")
        }
      } else {
        __argAction = ""
      }
      val __argErrorToDisplayInFirst : String?
      if (savedStateHandle.contains("arg_error_to_display_in_first")) {
        // As in fromBundle, a present null stays null, and only an absent key yields the "null"
        // text.
        __argErrorToDisplayInFirst = savedStateHandle["arg_error_to_display_in_first"]
      } else {
        __argErrorToDisplayInFirst = "null"
      }
      // Both ids are known to be non-null at this point, so smart casts let them pass as Int.
      return MissionDetailFragmentArgs(__argUserJobId, __argJobId, __argUserJobDetail, __argAction,
          __argErrorToDisplayInFirst)
    }
  }
}

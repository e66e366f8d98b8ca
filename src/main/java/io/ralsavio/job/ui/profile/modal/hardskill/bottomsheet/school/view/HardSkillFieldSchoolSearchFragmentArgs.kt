/*
 * Carries the two required navigation arguments of the school search screen, a HardSkillUserSchool
 * and a HardSkillField, and converts them to and from a Bundle or a SavedStateHandle. Writing and
 * reading use the same two string keys, so a Bundle made by toBundle reads back through
 * fromBundle, and a handle made by toSavedStateHandle reads back through fromSavedStateHandle. How
 * each value is stored depends on whether its class is Parcelable or Serializable. That check
 * looks only at the type, so the same branch runs on every call. Reading throws
 * IllegalArgumentException when a key is absent or holds null, and any method throws
 * UnsupportedOperationException if a type is neither Parcelable nor Serializable.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import java.io.Serializable

/**
 * Both properties are non-null, so an instance exists only once both arguments have been supplied;
 * equality and copy come from the data class.
 */
data class HardSkillFieldSchoolSearchFragmentArgs(
  val argHardskillUserSchool: HardSkillUserSchool,
  val argHardskillField: HardSkillField
) : NavArgs {
  /**
   * Writes the user school and then the field, each under its fixed key; the first type that fails
   * both checks throws before any Bundle is returned.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the declared class, not the runtime object, so a Parcelable type always goes
    // through putParcelable.
    if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
      result.putParcelable("arg_hardskill_user_school", this.argHardskillUserSchool as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
      result.putSerializable("arg_hardskill_user_school", this.argHardskillUserSchool as
          Serializable)
    } else {
      throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(HardSkillField::class.java)) {
      result.putParcelable("arg_hardskill_field", this.argHardskillField as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HardSkillField::class.java)) {
      result.putSerializable("arg_hardskill_field", this.argHardskillField as Serializable)
    } else {
      throw UnsupportedOperationException(HardSkillField::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and branches as toBundle, but stores into a new SavedStateHandle, which
   * fromSavedStateHandle reads back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
      result.set("arg_hardskill_user_school", this.argHardskillUserSchool as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
      result.set("arg_hardskill_user_school", this.argHardskillUserSchool as Serializable)
    } else {
      throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(HardSkillField::class.java)) {
      result.set("arg_hardskill_field", this.argHardskillField as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HardSkillField::class.java)) {
      result.set("arg_hardskill_field", this.argHardskillField as Serializable)
    } else {
      throw UnsupportedOperationException(HardSkillField::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HardSkillFieldSchoolSearchFragmentArgs {
      // Custom Parcelable values can only be unparceled with a class loader that sees the app's
      // classes; without it, reading these entries can fail with a class-not-found error.
      bundle.classLoader = HardSkillFieldSchoolSearchFragmentArgs::class.java.classLoader
      val __argHardskillUserSchool : HardSkillUserSchool?
      if (bundle.containsKey("arg_hardskill_user_school")) {
        if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java) ||
            Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
          // Bundle.get returns the stored object however it was written, so one cast covers both
          // the Parcelable and Serializable cases; a value of any other type fails here with
          // ClassCastException.
          __argHardskillUserSchool = bundle.get("arg_hardskill_user_school") as HardSkillUserSchool?
        } else {
          throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // non-null constructor parameter is always satisfied.
        if (__argHardskillUserSchool == null) {
          throw IllegalArgumentException("Argument \"arg_hardskill_user_school\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_hardskill_user_school\" is missing and does not have an android:defaultValue")
      }
      val __argHardskillField : HardSkillField?
      if (bundle.containsKey("arg_hardskill_field")) {
        if (Parcelable::class.java.isAssignableFrom(HardSkillField::class.java) ||
            Serializable::class.java.isAssignableFrom(HardSkillField::class.java)) {
          __argHardskillField = bundle.get("arg_hardskill_field") as HardSkillField?
        } else {
          throw UnsupportedOperationException(HardSkillField::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__argHardskillField == null) {
          throw IllegalArgumentException("Argument \"arg_hardskill_field\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_hardskill_field\" is missing and does not have an android:defaultValue")
      }
      return HardSkillFieldSchoolSearchFragmentArgs(__argHardskillUserSchool, __argHardskillField)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, with the same missing-key and null-value checks
     * in the same order.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HardSkillFieldSchoolSearchFragmentArgs {
      val __argHardskillUserSchool : HardSkillUserSchool?
      if (savedStateHandle.contains("arg_hardskill_user_school")) {
        if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java) ||
            Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
          __argHardskillUserSchool =
              savedStateHandle.get<HardSkillUserSchool?>("arg_hardskill_user_school")
        } else {
          throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__argHardskillUserSchool == null) {
          throw IllegalArgumentException("Argument \"arg_hardskill_user_school\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_hardskill_user_school\" is missing and does not have an android:defaultValue")
      }
      val __argHardskillField : HardSkillField?
      if (savedStateHandle.contains("arg_hardskill_field")) {
        if (Parcelable::class.java.isAssignableFrom(HardSkillField::class.java) ||
            Serializable::class.java.isAssignableFrom(HardSkillField::class.java)) {
          __argHardskillField = savedStateHandle.get<HardSkillField?>("arg_hardskill_field")
        } else {
          throw UnsupportedOperationException(HardSkillField::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__argHardskillField == null) {
          throw IllegalArgumentException("Argument \"arg_hardskill_field\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_hardskill_field\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means both values passed their checks, so smart casts turn the nullable
      // locals into the non-null constructor arguments.
      return HardSkillFieldSchoolSearchFragmentArgs(__argHardskillUserSchool, __argHardskillField)
    }
  }
}

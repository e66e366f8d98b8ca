/*
 * Holds three optional navigation arguments for the upload screen and converts them to and from a
 * Bundle or a SavedStateHandle. The two writer methods store each value under a fixed string key,
 * and the two companion readers look up the same keys, so a key renamed in one place must be
 * renamed in all four. Any key that is absent reads back as null, which matches the constructor
 * defaults. Each custom type is stored as Parcelable or as Serializable, depending on which of the
 * two interfaces its class implements.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.upload.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter.HardSkillsFieldData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so reading an empty Bundle gives an instance with
 * all three values null.
 */
data class HardSkillsUploadFragmentArgs(
  val argFromQuestion: FromQuestion? = null,
  val argsTitle: String? = null,
  val argHardskillFieldData: HardSkillsFieldData? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the class, not the value, so a null argFromQuestion is still written and
    // the key exists afterwards. If FromQuestion implements neither interface, the key is never
    // written, and the reader then returns null.
    if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
      result.putParcelable("arg_from_question", this.argFromQuestion as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
      result.putSerializable("arg_from_question", this.argFromQuestion as Serializable?)
    }
    // The title is written even when it is null, so containsKey is true on read-back and getString
    // returns null.
    result.putString("args_title", this.argsTitle)
    // The same class-based rule as for FromQuestion decides how this value is stored, or whether
    // it is stored at all.
    if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
      result.putParcelable("arg_hardskill_field_data", this.argHardskillFieldData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
      result.putSerializable("arg_hardskill_field_data", this.argHardskillFieldData as Serializable?)
    }
    return result
  }

  /**
   * Uses the same keys and the same interface checks as toBundle, so fromSavedStateHandle can
   * rebuild an equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
      result.set("arg_from_question", this.argFromQuestion as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
      result.set("arg_from_question", this.argFromQuestion as Serializable?)
    }
    result.set("args_title", this.argsTitle)
    if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
      result.set("arg_hardskill_field_data", this.argHardskillFieldData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
      result.set("arg_hardskill_field_data", this.argHardskillFieldData as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HardSkillsUploadFragmentArgs {
      // Custom Parcelable classes can only be unmarshalled if the Bundle has the app's class
      // loader, so it is set before any value is read.
      bundle.classLoader = HardSkillsUploadFragmentArgs::class.java.classLoader
      val __argFromQuestion : FromQuestion?
      if (bundle.containsKey("arg_from_question")) {
        if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java) ||
            Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
          // The value is read untyped and then cast, so a value of some other type stored under
          // this key throws ClassCastException.
          __argFromQuestion = bundle.get("arg_from_question") as FromQuestion?
        } else {
          // This is reached only when the key exists but the class implements neither interface.
          // It throws even if the stored value is null.
          throw UnsupportedOperationException(FromQuestion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argFromQuestion = null
      }
      val __argsTitle :  String?
      if (bundle.containsKey("args_title")) {
        __argsTitle = bundle.getString("args_title")
      } else {
        __argsTitle = null
      }
      val __argHardskillFieldData : HardSkillsFieldData?
      if (bundle.containsKey("arg_hardskill_field_data")) {
        if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java) ||
            Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
          __argHardskillFieldData = bundle.get("arg_hardskill_field_data") as HardSkillsFieldData?
        } else {
          throw UnsupportedOperationException(HardSkillsFieldData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argHardskillFieldData = null
      }
      // The arguments are positional, so their order must follow the constructor.
      return HardSkillsUploadFragmentArgs(__argFromQuestion, __argsTitle, __argHardskillFieldData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HardSkillsUploadFragmentArgs {
      val __argFromQuestion : FromQuestion?
      if (savedStateHandle.contains("arg_from_question")) {
        if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java) ||
            Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
          __argFromQuestion = savedStateHandle.get<FromQuestion?>("arg_from_question")
        } else {
          throw UnsupportedOperationException(FromQuestion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argFromQuestion = null
      }
      val __argsTitle :  String?
      if (savedStateHandle.contains("args_title")) {
        __argsTitle = savedStateHandle["args_title"]
      } else {
        __argsTitle = null
      }
      val __argHardskillFieldData : HardSkillsFieldData?
      if (savedStateHandle.contains("arg_hardskill_field_data")) {
        if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java) ||
            Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
          __argHardskillFieldData = savedStateHandle.get<HardSkillsFieldData?>("arg_hardskill_field_data")
        } else {
          throw UnsupportedOperationException(HardSkillsFieldData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __argHardskillFieldData = null
      }
      return HardSkillsUploadFragmentArgs(__argFromQuestion, __argsTitle, __argHardskillFieldData)
    }
  }
}

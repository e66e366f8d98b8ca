/*
 * Carries the four optional inputs of the attestation screen and converts them to and from a
 * Bundle or a SavedStateHandle. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle. Both pairs use the same string keys, so a key renamed in one method must
 * be renamed in its partner. Every field defaults to null, and a key that is absent on read leaves
 * its field null rather than failing.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.attestation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter.HardSkillsFieldData
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * All four properties are nullable with null defaults, so the screen can be opened with any subset
 * of them, including none.
 */
data class HardSkillsAttestationFragmentArgs(
    val argsFromQuestion: FromQuestion? = null,
    val argsTitle: String? = null,
    val argHardskillFieldData: HardSkillsFieldData? = null,
    val argHardskillUserSchool: HardSkillUserSchool? = null
) : NavArgs {
    /**
     * Builds a new Bundle on each call. Each key is written even when its value is null, so
     * fromBundle later finds the key and restores null, which gives an exact round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs on the declared class, not on the value, so the branch taken is fixed per
        // type. Parcelable is tried first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            result.putParcelable("args_from_question", this.argsFromQuestion as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            result.putSerializable("args_from_question", this.argsFromQuestion as Serializable?)
        }
        // Strings need no type test because Bundle stores them directly.
        result.putString("args_title", this.argsTitle)
        if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
            result.putParcelable("arg_hardskill_field_data", this.argHardskillFieldData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
            result.putSerializable("arg_hardskill_field_data", this.argHardskillFieldData as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
            result.putParcelable("arg_hardskill_user_school", this.argHardskillUserSchool as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
            result.putSerializable("arg_hardskill_user_school", this.argHardskillUserSchool as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, but writes into a new SavedStateHandle, whose single set call
     * accepts both Parcelable and Serializable values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            result.set("args_from_question", this.argsFromQuestion as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            result.set("args_from_question", this.argsFromQuestion as Serializable?)
        }
        result.set("args_title", this.argsTitle)
        if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
            result.set("arg_hardskill_field_data", this.argHardskillFieldData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
            result.set("arg_hardskill_field_data", this.argHardskillFieldData as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
            result.set("arg_hardskill_user_school", this.argHardskillUserSchool as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
            result.set("arg_hardskill_user_school", this.argHardskillUserSchool as Serializable?)
        }
        return result
    }

    companion object {
        /**
         * Reads each key only if it is present. For example, a Bundle holding just args_title
         * yields args with that title and the other three fields null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): HardSkillsAttestationFragmentArgs {
            var argsFromQuestion: FromQuestion? = null
            var argsTitle: String? = null
            var argHardskillFieldData: HardSkillsFieldData? = null
            var argHardskillUserSchool: HardSkillUserSchool? = null
            // The class loader is set before any read so that Parcelable values of the app's own
            // classes can be unmarshalled from the Bundle.
            bundle.classLoader = HardSkillsAttestationFragmentArgs::class.java.classLoader
            if (bundle.containsKey("args_from_question")) {
                // The type test is repeated on read and throws UnsupportedOperationException only
                // when a key is present and its declared type is neither Parcelable nor
                // Serializable; absent keys never reach this check.
                if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java) || Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
                    // The untyped get is cast to the field type, so a value of some other type
                    // stored under this key raises ClassCastException here.
                    argsFromQuestion = bundle.get("args_from_question") as FromQuestion?
                } else {
                    throw UnsupportedOperationException(FromQuestion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            if (bundle.containsKey("args_title")) {
                argsTitle = bundle.getString("args_title")
            }
            if (bundle.containsKey("arg_hardskill_field_data")) {
                if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java) || Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
                    argHardskillFieldData = bundle.get("arg_hardskill_field_data") as HardSkillsFieldData?
                } else {
                    throw UnsupportedOperationException(HardSkillsFieldData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            if (bundle.containsKey("arg_hardskill_user_school")) {
                if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java) || Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
                    argHardskillUserSchool = bundle.get("arg_hardskill_user_school") as HardSkillUserSchool?
                } else {
                    throw UnsupportedOperationException(HardSkillUserSchool::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return HardSkillsAttestationFragmentArgs(argsFromQuestion, argsTitle, argHardskillFieldData, argHardskillUserSchool)
        }

        /**
         * Follows the same rules as fromBundle: absent keys stay null and the same exception is
         * thrown for an unsupported type. No class loader step is taken here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HardSkillsAttestationFragmentArgs {
            var argsFromQuestion: FromQuestion? = null
            var argsTitle: String? = null
            var argHardskillFieldData: HardSkillsFieldData? = null
            var argHardskillUserSchool: HardSkillUserSchool? = null
            if (savedStateHandle.contains("args_from_question")) {
                if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java) || Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
                    argsFromQuestion = savedStateHandle.get<FromQuestion>("args_from_question")
                } else {
                    throw UnsupportedOperationException(FromQuestion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            if (savedStateHandle.contains("args_title")) {
                argsTitle = savedStateHandle.get<String?>("args_title")
            }
            if (savedStateHandle.contains("arg_hardskill_field_data")) {
                if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java) || Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
                    argHardskillFieldData = savedStateHandle.get<HardSkillsFieldData>("arg_hardskill_field_data")
                } else {
                    throw UnsupportedOperationException(HardSkillsFieldData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            if (savedStateHandle.contains("arg_hardskill_user_school")) {
                if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java) || Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
                    argHardskillUserSchool = savedStateHandle.get<HardSkillUserSchool>("arg_hardskill_user_school")
                } else {
                    throw UnsupportedOperationException(HardSkillUserSchool::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return HardSkillsAttestationFragmentArgs(argsFromQuestion, argsTitle, argHardskillFieldData, argHardskillUserSchool)
        }
    }
}

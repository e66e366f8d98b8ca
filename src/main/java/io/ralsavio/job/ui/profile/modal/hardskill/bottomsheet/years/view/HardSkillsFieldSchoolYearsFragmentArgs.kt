/*
 * Converts the three arguments of the school-years screen to and from the two containers that
 * navigation state travels in: an Android Bundle and a lifecycle SavedStateHandle. Each direction
 * uses the same three keys, so what toBundle writes, fromBundle can read back, and likewise for
 * the SavedStateHandle pair. Readers reject a missing or null school name or school object with
 * IllegalArgumentException. A missing question value becomes null. The Parcelable/Serializable
 * checks run at runtime on the declared classes, so the storage method follows whichever interface
 * those classes implement.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.years.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import java.io.Serializable

/**
 * The school name and school object are required and must not be null; argFromQuestion is optional
 * and defaults to null when the key is absent on read.
 */
data class HardSkillsFieldSchoolYearsFragmentArgs(
    public val argSchoolName: String,
    public val argHardskillUserSchool: HardSkillUserSchool,
    public val argFromQuestion: FromQuestion? = null,
) : NavArgs {
    /**
     * Builds a new Bundle on each call; the question value is written first, then the name, then
     * the school object, though key order has no effect on reading.
     */
    public fun toBundle(): Bundle = Bundle().apply {
        // FromQuestion is stored as Parcelable if it implements that interface, otherwise as
        // Serializable; if it implements neither, the key is simply not written, and fromBundle
        // will then yield null for it.
        if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            putParcelable("arg_from_question", this@HardSkillsFieldSchoolYearsFragmentArgs.argFromQuestion as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            putSerializable("arg_from_question",
                    this@HardSkillsFieldSchoolYearsFragmentArgs.argFromQuestion as Serializable?)
        }
        // putString accepts any String, and the non-null type guarantees a value here, so
        // fromBundle's null check on this key will pass.
        putString("arg_school_name", this@HardSkillsFieldSchoolYearsFragmentArgs.argSchoolName)
        if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
            putParcelable("arg_hardskill_user_school",
                    this@HardSkillsFieldSchoolYearsFragmentArgs.argHardskillUserSchool as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
            putSerializable("arg_hardskill_user_school",
                    this@HardSkillsFieldSchoolYearsFragmentArgs.argHardskillUserSchool as
                    Serializable)
        } else {
            // Unlike the optional question value, the required school object has no fallback, so a
            // class that is neither Parcelable nor Serializable fails here rather than being
            // dropped.
            throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }


    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read the result; the same
     * Parcelable-then-Serializable preference and the same throw for an unstorable school object
     * apply.
     */
    public fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            set("arg_from_question", this@HardSkillsFieldSchoolYearsFragmentArgs.argFromQuestion as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            set("arg_from_question", this@HardSkillsFieldSchoolYearsFragmentArgs.argFromQuestion as Serializable?)
        }
        set("arg_school_name", this@HardSkillsFieldSchoolYearsFragmentArgs.argSchoolName)
        if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
            set("arg_hardskill_user_school", this@HardSkillsFieldSchoolYearsFragmentArgs.argHardskillUserSchool as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
            set("arg_hardskill_user_school", this@HardSkillsFieldSchoolYearsFragmentArgs.argHardskillUserSchool as
                    Serializable)
        } else {
            throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }


    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HardSkillsFieldSchoolYearsFragmentArgs {
            // Setting the class loader lets the Bundle rebuild this app's own Parcelable or
            // Serializable classes when values are read; without it, reading the custom types can
            // fail after the Bundle has crossed a process boundary.
            bundle.classLoader = HardSkillsFieldSchoolYearsFragmentArgs::class.java.classLoader
            val __argFromQuestion : FromQuestion?
            if (bundle.containsKey("arg_from_question")) {
                // Reaching the throw means a value was stored under the key but FromQuestion is
                // neither Parcelable nor Serializable, so there is no supported way to read it
                // back.
                if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java) ||
                                Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
                    __argFromQuestion = bundle.get("arg_from_question") as FromQuestion?
                } else {
                    throw UnsupportedOperationException(FromQuestion::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key and a key mapped to null both end up as null here, so the caller
                // cannot tell them apart.
                __argFromQuestion = null
            }
            val __argSchoolName : String?
            if (bundle.containsKey("arg_school_name")) {
                __argSchoolName = bundle.getString("arg_school_name")
                // A key that is present but maps to null is treated as an error, just like a
                // missing key. For example, a Bundle holding "arg_school_name" mapped to null
                // throws here before the school object is even looked at.
                if (__argSchoolName == null) {
                    throw IllegalArgumentException("Argument \"arg_school_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_school_name\" is missing and does not have an android:defaultValue")
            }
            val __argHardskillUserSchool : HardSkillUserSchool?
            if (bundle.containsKey("arg_hardskill_user_school")) {
                if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java) ||
                                Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
                    // The untyped get is cast to the nullable type, so a null entry survives the
                    // cast and is caught by the check below; a value of some other class would
                    // throw ClassCastException instead.
                    __argHardskillUserSchool =
                            bundle.get("arg_hardskill_user_school") as HardSkillUserSchool?
                    if (__argHardskillUserSchool == null) {
                        throw IllegalArgumentException("Argument \"arg_hardskill_user_school\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_hardskill_user_school\" is missing and does not have an android:defaultValue")
            }
            // Values are read question-first, but the constructor takes them name, school,
            // question, so the order of arguments differs from the order of reading.
            return HardSkillsFieldSchoolYearsFragmentArgs(__argSchoolName, __argHardskillUserSchool,
                    __argFromQuestion)
        }

        /**
         * Unlike fromBundle, no class loader is set, since a SavedStateHandle keeps values as
         * objects rather than marshalled bytes; the same checks and exceptions as fromBundle apply
         * otherwise.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HardSkillsFieldSchoolYearsFragmentArgs {
            val __argFromQuestion : FromQuestion?
            if (savedStateHandle.contains("arg_from_question")) {
                if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java) ||
                                Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
                    // The indexing get infers FromQuestion? from the declared variable; a stored
                    // value of another class fails with ClassCastException at this assignment.
                    __argFromQuestion = savedStateHandle["arg_from_question"]
                } else {
                    throw UnsupportedOperationException(FromQuestion::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argFromQuestion = null
            }
            val __argSchoolName : String?
            if (savedStateHandle.contains("arg_school_name")) {
                __argSchoolName = savedStateHandle["arg_school_name"]
                if (__argSchoolName == null) {
                    throw IllegalArgumentException("Argument \"arg_school_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_school_name\" is missing and does not have an android:defaultValue")
            }
            val __argHardskillUserSchool : HardSkillUserSchool?
            if (savedStateHandle.contains("arg_hardskill_user_school")) {
                if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java) ||
                                Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
                    // As with the name above, a present key holding null is rejected, so a handle
                    // built by toSavedStateHandle always passes this check.
                    __argHardskillUserSchool = savedStateHandle["arg_hardskill_user_school"]
                    if (__argHardskillUserSchool == null) {
                        throw IllegalArgumentException("Argument \"arg_hardskill_user_school\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_hardskill_user_school\" is missing and does not have an android:defaultValue")
            }
            return HardSkillsFieldSchoolYearsFragmentArgs(__argSchoolName, __argHardskillUserSchool,
                    __argFromQuestion)
        }
    }
}

/*
 * Carries the five navigation arguments of the hard-skill field screen and converts them to and
 * from a Bundle or a SavedStateHandle under fixed string keys. Writers and readers must use the
 * same keys. Each reader falls back to the constructor default when a key is absent, so an empty
 * Bundle yields (false, -1, null, "student_job", null). FromQuestion is stored as Parcelable or
 * Serializable, depending on which interface its class implements, checked at runtime.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.view

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion

import java.io.Serializable

/**
 * These defaults match the fallbacks in both readers: -1 for argViewType and "student_job" for
 * argExperienceType.
 */
data class HardSkillsFieldFragmentArgs(
    val argCanBack: Boolean = false,
    val argViewType: Int = -1,
    val argFromQuestion: FromQuestion? = null,
    val argExperienceType: String = "student_job",
    val argCustomerName: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("arg_can_back", this.argCanBack)
        result.putInt("arg_view_type", this.argViewType)
        // If FromQuestion implements neither interface, no entry is written, and fromBundle then
        // treats the key as absent, giving null.
        if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            result.putParcelable("arg_from_question", this.argFromQuestion as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            result.putSerializable("arg_from_question", this.argFromQuestion as Serializable?)
        }
        // argExperienceType is non-null here, so fromBundle's null check can only fail for bundles
        // built some other way.
        result.putString("arg_experience_type", this.argExperienceType)
        result.putString("arg_customer_name", this.argCustomerName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("arg_can_back", this.argCanBack)
        result.set("arg_view_type", this.argViewType)
        if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            // The cast only selects the stored type; a null argFromQuestion is still stored as a
            // null entry under the key, which the reader accepts as null.
            result.set("arg_from_question", this.argFromQuestion as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
            result.set("arg_from_question", this.argFromQuestion as Serializable?)
        }
        result.set("arg_experience_type", this.argExperienceType)
        result.set("arg_customer_name", this.argCustomerName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HardSkillsFieldFragmentArgs {
            // Without this class loader, unparcelling a custom FromQuestion class from the bundle
            // can fail with ClassNotFoundException.
            bundle.setClassLoader(HardSkillsFieldFragmentArgs::class.java.classLoader)
            val __argCanBack : Boolean
            if (bundle.containsKey("arg_can_back")) {
                __argCanBack = bundle.getBoolean("arg_can_back")
            } else {
                __argCanBack = false
            }
            val __argViewType : Int
            // containsKey matters here: getInt returns 0 for a missing key, but the default for
            // this argument is -1.
            if (bundle.containsKey("arg_view_type")) {
                __argViewType = bundle.getInt("arg_view_type")
            } else {
                __argViewType = -1
            }
            val __argFromQuestion : FromQuestion?
            if (bundle.containsKey("arg_from_question")) {
                // The check is on the declared class, not on the stored object, and the stored
                // value is cast directly, so a null entry becomes a null argFromQuestion.
                if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java) ||
                    Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
                    __argFromQuestion = bundle.get("arg_from_question") as FromQuestion?
                } else {
                    throw UnsupportedOperationException(FromQuestion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argFromQuestion = null
            }
            val __argExperienceType : String?
            if (bundle.containsKey("arg_experience_type")) {
                __argExperienceType = bundle.getString("arg_experience_type")
                // A present key holding null is rejected rather than replaced by the default,
                // because argExperienceType is non-null.
                if (__argExperienceType == null) {
                    throw IllegalArgumentException("Argument \"arg_experience_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                __argExperienceType = "student_job"
            }
            val __argCustomerName : String?
            if (bundle.containsKey("arg_customer_name")) {
                // Unlike arg_experience_type, a null customer name is kept as null.
                __argCustomerName = bundle.getString("arg_customer_name")
            } else {
                __argCustomerName = null
            }
            return HardSkillsFieldFragmentArgs(__argCanBack, __argViewType, __argFromQuestion, __argExperienceType, __argCustomerName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HardSkillsFieldFragmentArgs {
            val __argCanBack : Boolean?
            if (savedStateHandle.contains("arg_can_back")) {
                // SavedStateHandle can hold null under a key meant for a primitive, so a
                // present-but-null boolean throws instead of falling back to false.
                __argCanBack = savedStateHandle["arg_can_back"]
                if (__argCanBack == null) {
                    throw IllegalArgumentException("Argument \"arg_can_back\" of type boolean does not support null values")
                }
            } else {
                __argCanBack = false
            }
            val __argViewType : Int?
            if (savedStateHandle.contains("arg_view_type")) {
                __argViewType = savedStateHandle["arg_view_type"]
                if (__argViewType == null) {
                    throw IllegalArgumentException("Argument \"arg_view_type\" of type integer does not support null values")
                }
            } else {
                __argViewType = -1
            }
            val __argFromQuestion : FromQuestion?
            if (savedStateHandle.contains("arg_from_question")) {
                if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java) ||
                    Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
                    // The value is read with the type taken from __argFromQuestion; no check of
                    // the stored object's class is made at this point.
                    __argFromQuestion = savedStateHandle["arg_from_question"]
                } else {
                    throw UnsupportedOperationException(FromQuestion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argFromQuestion = null
            }
            val __argExperienceType : String?
            if (savedStateHandle.contains("arg_experience_type")) {
                __argExperienceType = savedStateHandle["arg_experience_type"]
                if (__argExperienceType == null) {
                    throw IllegalArgumentException("Argument \"arg_experience_type\" is marked as non-null but was passed a null value")
                }
            } else {
                __argExperienceType = "student_job"
            }
            val __argCustomerName : String?
            if (savedStateHandle.contains("arg_customer_name")) {
                __argCustomerName = savedStateHandle["arg_customer_name"]
            } else {
                __argCustomerName = null
            }
            // None of these !! calls can throw: each value was either checked for null above or
            // given a literal default.
            return HardSkillsFieldFragmentArgs(__argCanBack!!, __argViewType!!, __argFromQuestion, __argExperienceType!!, __argCustomerName)
        }
    }
}

/*
 * Carries the one required experience-type string into the customer-name screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key arg_experience_type. fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when the key is missing or holds null. As a
 * result, every instance they return holds a non-null string. toBundle and toSavedStateHandle
 * write the string back under the same key, so reading their result back gives an equal object.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.name.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HardSkillsExperienceCustomerNameFragmentArgs(
    val argExperienceType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HardSkillsExperienceCustomerNameFragmentArgs {
            // The class loader is set before any read because the bundle may need it when it
            // unparcels its contents.
            bundle.classLoader = HardSkillsExperienceCustomerNameFragmentArgs::class.java.classLoader
            val __argExperienceType : String?
            if (bundle.containsKey("arg_experience_type")) {
                __argExperienceType = bundle.getString("arg_experience_type")
                // A key that is present but holds null also fails here. For example, a bundle
                // filled with putString("arg_experience_type", null) is rejected at this check.
                if (__argExperienceType == null) {
                    throw IllegalArgumentException("Argument \"arg_experience_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_experience_type\" is missing and does not have an android:defaultValue")
            }
            return HardSkillsExperienceCustomerNameFragmentArgs(__argExperienceType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HardSkillsExperienceCustomerNameFragmentArgs {
            // Follows the same rules as fromBundle, except that it sets no class loader.
            val __argExperienceType : String?
            if (savedStateHandle.contains("arg_experience_type")) {
                __argExperienceType = savedStateHandle["arg_experience_type"]
                if (__argExperienceType == null) {
                    throw IllegalArgumentException("Argument \"arg_experience_type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_experience_type\" is missing and does not have an android:defaultValue")
            }
            return HardSkillsExperienceCustomerNameFragmentArgs(__argExperienceType)
        }
    }
    fun toBundle(): Bundle {
        // Only this one key is written, so a fresh Bundle holds nothing else.
        val result = Bundle()
        result.putString("arg_experience_type", this.argExperienceType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["arg_experience_type"] = this.argExperienceType
        return result
    }
}

/*
 * Carries this screen's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same keys. "arg_experience_type" is required to be non-null but
 * defaults to "student_job" when absent. The customer name and job category are optional and
 * become null when missing. The key strings in the writers and the readers must stay identical, or
 * a round trip loses values.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HardSkillsExperienceDurationFragmentArgs(
    val argExperienceType: String = "student_job",
    val argCustomerName: String? = null,
    val categoryJob: String? = null
) : NavArgs {
    /**
     * Writes all three values, including nulls, so fromBundle sees each key as present.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("arg_experience_type", this.argExperienceType)
        result.putString("arg_customer_name", this.argCustomerName)
        result.putString("categoryJob", this.categoryJob)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("arg_experience_type", this.argExperienceType)
        result.set("arg_customer_name", this.argCustomerName)
        result.set("categoryJob", this.categoryJob)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HardSkillsExperienceDurationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = HardSkillsExperienceDurationFragmentArgs::class.java.classLoader
            val __argExperienceType : String?
            if (bundle.containsKey("arg_experience_type")) {
                __argExperienceType = bundle.getString("arg_experience_type")
                if (__argExperienceType == null) {
                    throw IllegalArgumentException("Argument \"arg_experience_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                __argExperienceType = "student_job"
            }
            // Optional values map both a missing key and a stored null to null.
            val __argCustomerName : String? = if (bundle.containsKey("arg_customer_name")) {
                bundle.getString("arg_customer_name")
            } else {
                null
            }
            val __categoryJob : String? = if (bundle.containsKey("categoryJob")) {
                bundle.getString("categoryJob")
            } else {
                null
            }
            return HardSkillsExperienceDurationFragmentArgs(__argExperienceType, __argCustomerName, __categoryJob)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HardSkillsExperienceDurationFragmentArgs {
            val __argExperienceType : String?
            if (savedStateHandle.contains("arg_experience_type")) {
                __argExperienceType = savedStateHandle["arg_experience_type"]
                if (__argExperienceType == null) {
                    throw IllegalArgumentException("Argument \"arg_experience_type\" is marked as non-null but was passed a null value")
                }
            } else {
                __argExperienceType = "student_job"
            }
            val __argCustomerName : String? = if (savedStateHandle.contains("arg_customer_name")) {
                savedStateHandle["arg_customer_name"]
            } else {
                null
            }
            val __categoryJob : String? = if (savedStateHandle.contains("categoryJob")) {
                savedStateHandle["categoryJob"]
            } else {
                null
            }
            return HardSkillsExperienceDurationFragmentArgs(__argExperienceType, __argCustomerName, __categoryJob)
        }
    }
}

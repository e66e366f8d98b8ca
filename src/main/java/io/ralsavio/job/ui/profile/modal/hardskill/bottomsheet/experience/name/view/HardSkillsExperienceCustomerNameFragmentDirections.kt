/*
 * Builds the two navigation actions that leave the customer-name screen: one to the field screen
 * and one to the experience-duration screen. Each companion factory wraps its parameters in a
 * private data class. That class's actionId names the action, and its arguments getter packs the
 * values into a new Bundle on every read. A caller who passes nothing sends the experience type
 * "student_job" and null for the optional strings.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.name.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to build these actions.
 */
class HardSkillsExperienceCustomerNameFragmentDirections private constructor() {
  private data class ActionHardSkillsExperienceCustomerNameFragmentToHardSkillsFieldFragment(
    val argCanBack: Boolean = false,
    val argViewType: Int = -1,
    val argFromQuestion: FromQuestion? = null,
    val argExperienceType: String = "student_job",
    val argCustomerName: String? = null
  ) : NavDirections {
    /**
     * A default argViewType of -1 and a default argCanBack of false are sent as real values, not
     * left out.
     */
    override val actionId: Int = R.id.action_hardSkillsExperienceCustomerNameFragment_to_hardSkillsFieldFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("arg_can_back", this.argCanBack)
      result.putInt("arg_view_type", this.argViewType)
      // The branch is chosen at runtime from FromQuestion's type. Parcelable is tried first and
      // Serializable second. If the type is neither, the key is not written at all, and a null
      // argFromQuestion is stored as an explicit null only in the first two cases.
      if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
        result.putParcelable("arg_from_question", this.argFromQuestion as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
        result.putSerializable("arg_from_question", this.argFromQuestion as Serializable?)
      }
      result.putString("arg_experience_type", this.argExperienceType)
      result.putString("arg_customer_name", this.argCustomerName)
      return result
    }
  }

  private data class ActionHardSkillsExperienceCustomerNameFragmentToHardSkillsExperienceDurationFragment(
    val argExperienceType: String = "student_job",
    val argCustomerName: String? = null,
    val categoryJob: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_hardSkillsExperienceCustomerNameFragment_to_hardSkillsExperienceDurationFragment

    /**
     * Unlike the field action, this bundle has no can-back, view-type or question entries. It adds
     * categoryJob under a key without the arg_ prefix.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("arg_experience_type", this.argExperienceType)
      result.putString("arg_customer_name", this.argCustomerName)
      result.putString("categoryJob", this.categoryJob)
      return result
    }
  }

  companion object {
    fun actionHardSkillsExperienceCustomerNameFragmentToHardSkillsFieldFragment(
      argCanBack: Boolean = false,
      argViewType: Int = -1,
      argFromQuestion: FromQuestion? = null,
      argExperienceType: String = "student_job",
      argCustomerName: String? = null
    ): NavDirections =
        ActionHardSkillsExperienceCustomerNameFragmentToHardSkillsFieldFragment(argCanBack, argViewType, argFromQuestion, argExperienceType, argCustomerName)

    fun actionHardSkillsExperienceCustomerNameFragmentToHardSkillsExperienceDurationFragment(
      argExperienceType: String = "student_job",
      argCustomerName: String? = null,
      categoryJob: String? = null
    ): NavDirections =
        ActionHardSkillsExperienceCustomerNameFragmentToHardSkillsExperienceDurationFragment(argExperienceType, argCustomerName, categoryJob)
  }
}

/*
 * Builds the navigation action from the upload screen to the hard skills field screen. The
 * companion factory returns a NavDirections whose arguments Bundle is built again on each access
 * from five values. When the caller passes nothing, the defaults are argCanBack false, argViewType
 * -1 and argExperienceType "student_job".
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.upload.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import java.io.Serializable

/**
 * With the private constructor, the companion factory is the only entry point.
 */
class HardSkillsUploadFragmentDirections private constructor() {
  private data class ActionHardSkillsUploadFragmentToHardSkillsFieldFragment(
    val argCanBack: Boolean = false,
    val argViewType: Int = -1,
    val argFromQuestion: FromQuestion? = null,
    val argExperienceType: String = "student_job",
    val argCustomerName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_hardSkillsUploadFragment_to_HardSkillsFieldFragment

    /**
     * Each key is written on every access, even when its value is null. The exception is
     * arg_from_question, which is left out when FromQuestion implements neither Parcelable nor
     * Serializable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("arg_can_back", this.argCanBack)
      result.putInt("arg_view_type", this.argViewType)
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

  companion object {
    /**
     * Its defaults match the data class, so a call such as
     * actionHardSkillsUploadFragmentToHardSkillsFieldFragment(argCanBack = true) keeps view type
     * -1 and "student_job".
     */
    fun actionHardSkillsUploadFragmentToHardSkillsFieldFragment(
      argCanBack: Boolean = false,
      argViewType: Int = -1,
      argFromQuestion: FromQuestion? = null,
      argExperienceType: String = "student_job",
      argCustomerName: String? = null
    ): NavDirections = ActionHardSkillsUploadFragmentToHardSkillsFieldFragment(argCanBack, argViewType, argFromQuestion, argExperienceType, argCustomerName)
  }
}

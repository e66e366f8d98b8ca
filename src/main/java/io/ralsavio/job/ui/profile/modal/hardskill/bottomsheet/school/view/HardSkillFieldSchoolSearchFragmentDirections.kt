/*
 * Builds the navigation action from the school search screen to the school years screen, carrying
 * the school name, the HardSkillUserSchool and an optional FromQuestion. Callers use the companion
 * factory, which returns the action as NavDirections and keeps the class that implements it
 * private. A new Bundle is built each time arguments is read.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and serves only as a holder for
 * the companion factory.
 */
class HardSkillFieldSchoolSearchFragmentDirections private constructor() {
  private data class ActionHardSkillFieldSchoolSearchFragmentToHardSkillsFieldSchoolYearsFragment(
    val argSchoolName: String, 
    val argHardskillUserSchool: HardSkillUserSchool,
    val argFromQuestion: FromQuestion? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_hardSkillFieldSchoolSearchFragment_to_hardSkillsFieldSchoolYearsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the user school, FromQuestion has no else branch, so a type that is neither
        // Parcelable nor Serializable is left out of the Bundle instead of throwing; when a branch
        // does apply, a null argFromQuestion is stored as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
          result.putParcelable("arg_from_question", this.argFromQuestion as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
          result.putSerializable("arg_from_question", this.argFromQuestion as Serializable?)
        }
        result.putString("arg_school_name", this.argSchoolName)
        if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
          result.putParcelable("arg_hardskill_user_school", this.argHardskillUserSchool as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
          result.putSerializable("arg_hardskill_user_school", this.argHardskillUserSchool as
              Serializable)
        } else {
          throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionHardSkillFieldSchoolSearchFragmentToHardSkillsFieldSchoolYearsFragment(
      argSchoolName: String,
      argHardskillUserSchool: HardSkillUserSchool,
      argFromQuestion: FromQuestion? = null
    ): NavDirections =
        ActionHardSkillFieldSchoolSearchFragmentToHardSkillsFieldSchoolYearsFragment(argSchoolName,
        argHardskillUserSchool, argFromQuestion)
  }
}

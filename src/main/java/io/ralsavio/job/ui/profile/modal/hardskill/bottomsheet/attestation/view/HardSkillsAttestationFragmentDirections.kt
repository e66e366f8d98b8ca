/*
 * Provides the navigation action from the attestation screen to the field screen as a
 * NavDirections value. The companion factory is the only way to build it, because both the outer
 * constructor and the action class are private. Callers get back just an action id plus an
 * arguments Bundle.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.attestation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import java.io.Serializable

class HardSkillsAttestationFragmentDirections private constructor() {
  /**
   * The defaults match the factory's: argCanBack false, argViewType -1, argExperienceType
   * "student_job", and the other two null.
   */
  private data class ActionHardSkillsAttestationFragmentToHardSkillsFieldFragment(
    public val argCanBack: Boolean = false,
    public val argViewType: Int = -1,
    public val argFromQuestion: FromQuestion? = null,
    public val argExperienceType: String = "student_job",
    public val argCustomerName: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_hardSkillsAttestationFragment_to_HardSkillsFieldFragment

    /**
     * Computed on every read, so each access produces a new Bundle. Null argFromQuestion and
     * argCustomerName are still written under their keys.
     */
    public override val arguments: Bundle
      get() {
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

  public companion object {
    public
        fun actionHardSkillsAttestationFragmentToHardSkillsFieldFragment(argCanBack: Boolean = false, argViewType: Int = -1, argFromQuestion: FromQuestion? = null, argExperienceType: String = "student_job", argCustomerName: String? = null):
            NavDirections = ActionHardSkillsAttestationFragmentToHardSkillsFieldFragment(argCanBack,
            argViewType, argFromQuestion, argExperienceType, argCustomerName)
  }
}

/*
 * Builds the navigation directions for the three actions that leave the shift choice screen, each
 * carrying one optional domain object. Each companion function wraps its argument in a private
 * data class. That class returns a fixed action resource id and packs the value into a new Bundle
 * under a fixed key. The receiving fragment must read the same key ("question", "chooseRole" or
 * "proposalConfirmation") to get the value back.
 */
package io.ralsavio.job.ui.proposal.modal.shift.choice.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ChooseRole
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.domain.entity.SkillQuestion
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only the companion functions are
 * used.
 */
class ShiftChoiceFragmentDirections private constructor() {
  companion object {
    /**
     * The argument defaults to null, so the action can be built with no payload, and the Bundle
     * then holds a null under the key.
     */
    fun actionShiftChoiceFragmentToQuestionFragment(question: SkillQuestion? = null):
        NavDirections = ActionShiftChoiceFragmentToQuestionFragment(question)

    fun actionShiftChoiceFragmentToChooseRoleFragment(chooseRole: ChooseRole? = null):
        NavDirections = ActionShiftChoiceFragmentToChooseRoleFragment(chooseRole)

    fun
        actionShiftChoiceFragmentToProposalConfirmationFragment(proposalConfirmation:
        ProposalConfirmation? = null): NavDirections =
        ActionShiftChoiceFragmentToProposalConfirmationFragment(proposalConfirmation)
  }

  /**
   * As a data class, two directions holding equal questions compare equal and share a hash code.
   */
  private data class ActionShiftChoiceFragmentToQuestionFragment(
    val question: SkillQuestion? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_shiftChoiceFragment_to_questionFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that is both Parcelable and Serializable is stored
      // as Parcelable. If it is neither, the Bundle is returned empty and the value is not passed
      // on.
      if (Parcelable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
        result.putParcelable("question", this.question as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
        result.putSerializable("question", this.question as Serializable?)
      }
      return result
    }
  }

  private data class ActionShiftChoiceFragmentToChooseRoleFragment(
    val chooseRole: ChooseRole? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_shiftChoiceFragment_to_chooseRoleFragment

    /**
     * A new Bundle is built on every read of this property, so later reads reflect the current
     * field value.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ChooseRole::class.java)) {
        result.putParcelable("chooseRole", this.chooseRole as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ChooseRole::class.java)) {
        result.putSerializable("chooseRole", this.chooseRole as Serializable?)
      }
      return result
    }
  }

  private data class ActionShiftChoiceFragmentToProposalConfirmationFragment(
    val proposalConfirmation: ProposalConfirmation? = null
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_shiftChoiceFragment_to_proposalConfirmationFragment

    /**
     * The same Parcelable-then-Serializable choice applies here, under the "proposalConfirmation"
     * key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
        result.putParcelable("proposalConfirmation", this.proposalConfirmation as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
        result.putSerializable("proposalConfirmation", this.proposalConfirmation as Serializable?)
      }
      return result
    }
  }
}

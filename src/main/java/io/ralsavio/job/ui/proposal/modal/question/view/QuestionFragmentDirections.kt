/*
 * Builds the navigation actions that lead out of the question screen. Each companion factory wraps
 * its argument in a private data class that implements NavDirections. That class pairs a fixed
 * R.id action id with a Bundle that is rebuilt on every read of arguments. A caller hands the
 * result to a NavController, which uses actionId to pick the destination and arguments to fill its
 * inputs. The bundle keys must match the names each destination reads.
 */
package io.ralsavio.job.ui.proposal.modal.question.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ChooseRole
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.domain.entity.SkillQuestion
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; callers use only the companion
 * factories.
 */
public class QuestionFragmentDirections private constructor() {
  public companion object {
    /**
     * With no argument, a null question is still written under its key as a null entry, not left
     * out.
     */
    public fun actionQuestionFragmentToQuestionFragment(question: SkillQuestion? = null):
        NavDirections = ActionQuestionFragmentToQuestionFragment(question)

    /**
     * An omitted id becomes 0 and is stored like any other value, so the destination cannot tell
     * it apart from a real id of 0.
     */
    public fun actionQuestionFragmentToSlotsFragment(argJobOfferId: Int = 0): NavDirections =
        ActionQuestionFragmentToSlotsFragment(argJobOfferId)

    public fun actionQuestionFragmentToChooseRoleFragment(chooseRole: ChooseRole? = null):
        NavDirections = ActionQuestionFragmentToChooseRoleFragment(chooseRole)

    public fun actionQuestionFragmentToConfirmationFragment(proposalConfirmation:
        ProposalConfirmation? = null) : NavDirections =
        ActionQuestionFragmentToConfirmationFragment(proposalConfirmation)

    public fun actionQuestionFragmentToHoursConfirmationFragment(proposalConfirmation:
        ProposalConfirmation? = null): NavDirections =
        ActionQuestionFragmentToHoursConfirmationFragment(proposalConfirmation)
  }

  /**
   * As a data class, two actions holding equal questions compare equal and share a hash code.
   */
  private data class ActionQuestionFragmentToQuestionFragment(
    public val question: SkillQuestion? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_questionFragment_to_questionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the value, so a null question still takes the
        // Parcelable branch when SkillQuestion is Parcelable. If the class is neither Parcelable
        // nor Serializable, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
          result.putParcelable("question", this.question as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
          result.putSerializable("question", this.question as Serializable?)
        }
        return result
      }
  }

  private data class ActionQuestionFragmentToSlotsFragment(
    public val argJobOfferId: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_questionFragment_to_slotsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Int goes in unboxed, so this bundle always holds exactly one entry.
        result.putInt("arg_job_offer_id", this.argJobOfferId)
        return result
      }
  }

  private data class ActionQuestionFragmentToChooseRoleFragment(
    public val chooseRole: ChooseRole? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_questionFragment_to_chooseRoleFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same Parcelable-first choice as the question action, applied to ChooseRole under its own
        // key.
        if (Parcelable::class.java.isAssignableFrom(ChooseRole::class.java)) {
          result.putParcelable("chooseRole", this.chooseRole as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChooseRole::class.java)) {
          result.putSerializable("chooseRole", this.chooseRole as Serializable?)
        }
        return result
      }
  }

  private data class ActionQuestionFragmentToConfirmationFragment(
    public val proposalConfirmation: ProposalConfirmation? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_questionFragment_to_confirmationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
          // This uses the same key and logic as the hours action below, so both destinations read
          // the confirmation the same way.
          result.putParcelable("proposalConfirmation", this.proposalConfirmation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
          result.putSerializable("proposalConfirmation", this.proposalConfirmation as Serializable?)
        }
        return result
      }
  }

  private data class ActionQuestionFragmentToHoursConfirmationFragment(
    public val proposalConfirmation: ProposalConfirmation? = null,
  ) : NavDirections {
    /**
     * This action differs from the confirmation action only in this id; its bundle is built
     * identically.
     */
    public override val actionId: Int = R.id.action_questionFragment_to_hoursConfirmationFragment

    public override val arguments: Bundle
      get() {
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

/*
 * Builds the navigation directions for leaving the shift question screen toward four destinations:
 * question, choose role, shift choice and proposal confirmation. Each companion factory wraps its
 * single argument in a private data class that implements NavDirections, exposing a fixed action
 * id and a Bundle of arguments. The Bundle is built anew on each read of arguments, and the
 * argument's declared type decides whether it goes in as Parcelable or Serializable. Three
 * arguments are optional and default to null, while the job offer is required.
 */
package io.ralsavio.job.ui.proposal.modal.shift.question.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ChooseRole
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.domain.entity.SkillQuestion
import java.io.Serializable

/**
 * The private constructor means no instance of this class is ever made, so callers reach the
 * directions only through the companion object.
 */
class ShiftQuestionFragmentDirections private constructor() {
    private data class ActionShiftQuestionFragmentToQuestionFragment(
        public val question: SkillQuestion? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.action_shiftQuestionFragment_to_questionFragment

        public override val arguments: Bundle
            @Suppress("CHECKRESULT")
            @SuppressWarnings("GeneratedCallsSuper")
            get() {
                // A fresh Bundle is created on every read, so changing the returned Bundle does
                // not affect later reads.
                val result = Bundle()
                // The check runs on the declared class rather than the value, so a null question
                // still takes this branch and is stored under the "question" key as null.
                if (Parcelable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
                    result.putParcelable("question", this.question as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
                    result.putSerializable("question", this.question as Serializable?)
                }
                return result
            }
    }

    private data class ActionShiftQuestionFragmentToChooseRoleFragment(
        public val chooseRole: ChooseRole? = null
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_shiftQuestionFragment_to_chooseRoleFragment

        public override val arguments: Bundle
            @Suppress("CHECKRESULT")
            @SuppressWarnings("GeneratedCallsSuper")
            get() {
                // The branches work as in the question action: the class decides the branch, and a
                // null chooseRole is stored as null under "chooseRole".
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChooseRole::class.java)) {
                    result.putParcelable("chooseRole", this.chooseRole as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChooseRole::class.java)) {
                    result.putSerializable("chooseRole", this.chooseRole as Serializable?)
                }
                return result
            }
    }

    /**
     * The job offer has no default and a non-null type, so the caller must always supply one.
     */
    private data class ActionShiftQuestionFragmentToShiftChoiceFragment(
        public val jobOffer: JobOffer
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_shiftQuestionFragment_to_shiftChoiceFragment

        public override val arguments: Bundle
            @Suppress("CHECKRESULT")
            @SuppressWarnings("GeneratedCallsSuper")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(JobOffer::class.java)) {
                    // The argument is stored under "job_offer", a different key style from the
                    // other three actions.
                    result.putParcelable("job_offer", this.jobOffer as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JobOffer::class.java)) {
                    result.putSerializable("job_offer", this.jobOffer as Serializable)
                } else {
                    // This is thrown when arguments is read, not when the directions object is
                    // built, so an unsupported JobOffer type only fails during navigation.
                    throw UnsupportedOperationException(JobOffer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionShiftQuestionFragmentToProposalConfirmationFragment(
        public val proposalConfirmation: ProposalConfirmation? = null
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_shiftQuestionFragment_to_proposalConfirmationFragment

        public override val arguments: Bundle
            @Suppress("CHECKRESULT")
            @SuppressWarnings("GeneratedCallsSuper")
            get() {
                val result = Bundle()
                // The same class-based choice applies here, and a null proposalConfirmation is
                // kept as a null entry.
                if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
                    result.putParcelable("proposalConfirmation", this.proposalConfirmation as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)
                        ) {
                    result.putSerializable("proposalConfirmation", this.proposalConfirmation as
                            Serializable?)
                }
                return result
            }
    }

    public companion object {
        /**
         * Each factory returns the NavDirections interface, which keeps the private classes
         * hidden. Because they are data classes, two directions built with equal arguments compare
         * equal.
         */
        public fun actionShiftQuestionFragmentToQuestionFragment(question: SkillQuestion? = null):
                NavDirections = ActionShiftQuestionFragmentToQuestionFragment(question)

        public fun actionShiftQuestionFragmentToChooseRoleFragment(chooseRole: ChooseRole? = null):
                NavDirections = ActionShiftQuestionFragmentToChooseRoleFragment(chooseRole)

        public fun actionShiftQuestionFragmentToShiftChoiceFragment(jobOffer: JobOffer):
                NavDirections = ActionShiftQuestionFragmentToShiftChoiceFragment(jobOffer)

        public fun actionShiftQuestionFragmentToProposalConfirmationFragment(
            proposalConfirmation: ProposalConfirmation? = null
        ): NavDirections = ActionShiftQuestionFragmentToProposalConfirmationFragment(proposalConfirmation)
    }
}

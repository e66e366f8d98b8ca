/*
 * Builds three navigation actions. Two pass an optional ProposalConfirmation, one to a
 * confirmation destination and one to an hours-confirmation destination. The third passes an
 * optional SkillQuestion to a question destination. Each action pairs an R.id action id with a
 * Bundle built on demand from its single argument. Callers reach the actions only through the
 * companion factories, which return the NavDirections interface and keep the concrete classes
 * private, and the private constructor keeps the outer class from being instantiated.
 */
package io.ralsavio.job.ui.proposal.modal.chooserole.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.domain.entity.SkillQuestion
import java.io.Serializable

class ChooseRoleFragmentDirections private constructor() {
    private data class ActionChooseRoleFragmentToConfirmationFragment(
        val proposalConfirmation: ProposalConfirmation? = null
    ) : NavDirections {
        /**
         * Both ProposalConfirmation actions use the same argument type and key, so this id is the
         * only thing that tells the navigator which destination to open.
         */
        override val actionId: Int =
                R.id.action_chooseRoleFragment_to_confirmationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
                    result.putParcelable("proposalConfirmation",
                            this.proposalConfirmation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
                    result.putSerializable("proposalConfirmation",
                            this.proposalConfirmation as Serializable?)
                }
                return result
            }
    }

    private data class ActionChooseRoleFragmentToHoursConfirmationFragment(
        val proposalConfirmation: ProposalConfirmation? = null
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_chooseRoleFragment_to_hoursConfirmationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
                    result.putParcelable("proposalConfirmation",
                            this.proposalConfirmation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
                    result.putSerializable("proposalConfirmation",
                            this.proposalConfirmation as Serializable?)
                }
                return result
            }
    }

    private data class ActionChooseRoleFragmentToQuestionFragment(
        val question: SkillQuestion? = null
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_chooseRoleFragment_to_questionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // As in the other actions, the branch follows the SkillQuestion class rather than
                // the value. If that class is neither Parcelable nor Serializable, the Bundle
                // comes back empty.
                if (Parcelable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
                    result.putParcelable("question", this.question as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
                    result.putSerializable("question", this.question as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * The defaults let callers navigate without an argument: for example,
         * actionChooseRoleFragmentToConfirmationFragment() yields an action whose Bundle maps
         * "proposalConfirmation" to null.
         */
        fun actionChooseRoleFragmentToConfirmationFragment(
            proposalConfirmation: ProposalConfirmation? = null
        ): NavDirections =
                ActionChooseRoleFragmentToConfirmationFragment(proposalConfirmation)

        fun actionChooseRoleFragmentToHoursConfirmationFragment(
            proposalConfirmation: ProposalConfirmation? = null
        ): NavDirections =
                ActionChooseRoleFragmentToHoursConfirmationFragment(proposalConfirmation)

        fun actionChooseRoleFragmentToQuestionFragment(question: SkillQuestion? =
                null): NavDirections = ActionChooseRoleFragmentToQuestionFragment(question)
    }
}

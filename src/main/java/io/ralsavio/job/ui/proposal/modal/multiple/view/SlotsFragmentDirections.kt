/*
 * Builds the navigation actions that lead from the slots screen to the choose-role, confirmation
 * and hours-confirmation destinations. Each companion factory wraps its optional argument in a
 * private NavDirections that pairs a fixed R.id action id with an argument Bundle. That Bundle is
 * rebuilt on every read of arguments. The private constructor leaves the companion factories as
 * the only way to get these actions.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ChooseRole
import io.ralsavio.job.domain.entity.ProposalConfirmation
import java.io.Serializable

class SlotsFragmentDirections private constructor() {
    private data class ActionSlotsFragmentToChooseRoleFragment(
        val chooseRole: ChooseRole? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_slotsFragment_to_chooseRoleFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Checks at run time whether ChooseRole implements Parcelable and falls back to
                // Serializable; if it is neither, the Bundle comes back empty and the role is not
                // passed.
                if (Parcelable::class.java.isAssignableFrom(ChooseRole::class.java)) {
                    // A null chooseRole is still put under the key, so the destination sees the
                    // key mapped to null.
                    result.putParcelable("chooseRole", this.chooseRole as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChooseRole::class.java)) {
                    result.putSerializable("chooseRole", this.chooseRole as Serializable?)
                }
                return result
            }
    }

    private data class ActionSlotsFragmentToConfirmationFragment(
        val proposalConfirmation: ProposalConfirmation? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_slotsFragment_to_confirmationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Makes the same Parcelable-then-Serializable choice for ProposalConfirmation
                // under the key "proposalConfirmation".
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

    private data class ActionSlotsFragmentToHoursConfirmationFragment(
        val proposalConfirmation: ProposalConfirmation? = null
    ) : NavDirections {
        /**
         * Uses the same key and argument type as the confirmation action; only this action id
         * sends navigation to the hours-confirmation destination.
         */
        override val actionId: Int = R.id.action_slotsFragment_to_hoursConfirmationFragment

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

    companion object {
        /**
         * The null default lets a caller navigate without a role; the Bundle then still holds the
         * key with a null value.
         */
        fun actionSlotsFragmentToChooseRoleFragment(chooseRole: ChooseRole? = null): NavDirections =
                ActionSlotsFragmentToChooseRoleFragment(chooseRole)

        fun actionSlotsFragmentToConfirmationFragment(proposalConfirmation: ProposalConfirmation? =
                null): NavDirections = ActionSlotsFragmentToConfirmationFragment(proposalConfirmation)

        /**
         * Has the same signature as the confirmation factory, so the caller's choice of factory
         * alone picks the destination.
         */
        fun actionSlotsFragmentToHoursConfirmationFragment(proposalConfirmation: ProposalConfirmation?
                = null): NavDirections = ActionSlotsFragmentToHoursConfirmationFragment(proposalConfirmation)
    }
}

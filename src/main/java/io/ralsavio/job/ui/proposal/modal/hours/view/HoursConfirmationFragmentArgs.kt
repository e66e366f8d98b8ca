/*
 * Carries the optional ProposalConfirmation argument of HoursConfirmationFragment and converts it
 * to and from a Bundle or a SavedStateHandle. All four conversions use the key
 * "proposalConfirmation". Each one picks Parcelable or Serializable storage by checking at runtime
 * which interface ProposalConfirmation implements. A null confirmation is still written under the
 * key, and an absent key reads back as null.
 */
package io.ralsavio.job.ui.proposal.modal.hours.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.ProposalConfirmation
import java.io.Serializable

data class HoursConfirmationFragmentArgs(
        val proposalConfirmation: ProposalConfirmation? = null
) : NavArgs {
    /**
     * Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
     * If it implements neither, the key is left out and the returned bundle is empty.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
            result.putParcelable("proposalConfirmation", this.proposalConfirmation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
            result.putSerializable("proposalConfirmation", this.proposalConfirmation as Serializable?)
        }
        return result
    }

    /**
     * Applies the same interface checks as toBundle but stores the value in a new
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
            result.set("proposalConfirmation", this.proposalConfirmation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
            result.set("proposalConfirmation", this.proposalConfirmation as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HoursConfirmationFragmentArgs {
            // Setting the class loader lets the bundle unmarshal ProposalConfirmation when the
            // value was stored as a Parcelable.
            bundle.classLoader = HoursConfirmationFragmentArgs::class.java.classLoader
            val __proposalConfirmation : ProposalConfirmation?
            if (bundle.containsKey("proposalConfirmation")) {
                if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)
                        || Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
                    __proposalConfirmation = bundle.get("proposalConfirmation") as ProposalConfirmation?
                } else {
                    throw UnsupportedOperationException(ProposalConfirmation::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
            } else {
                __proposalConfirmation = null
            }
            return HoursConfirmationFragmentArgs(__proposalConfirmation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HoursConfirmationFragmentArgs {
            val __proposalConfirmation : ProposalConfirmation?
            if (savedStateHandle.contains("proposalConfirmation")) {
                if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)
                        || Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
                    __proposalConfirmation =
                            savedStateHandle.get<ProposalConfirmation?>("proposalConfirmation")
                } else {
                    throw UnsupportedOperationException(ProposalConfirmation::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
            } else {
                __proposalConfirmation = null
            }
            return HoursConfirmationFragmentArgs(__proposalConfirmation)
        }
    }
}

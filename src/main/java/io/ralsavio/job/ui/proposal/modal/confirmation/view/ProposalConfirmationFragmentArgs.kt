/*
 * Moves the optional proposalConfirmation navigation argument into and out of a Bundle or a
 * SavedStateHandle under the key "proposalConfirmation". The writers check at run time whether
 * ProposalConfirmation is Parcelable or Serializable and store it with the matching call. The
 * readers return null when the key is missing. The two pairs mirror each other, so the key string
 * must stay identical in all four methods.
 */
package io.ralsavio.job.ui.proposal.modal.confirmation.view

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import io.ralsavio.job.domain.entity.ProposalConfirmation

import java.io.Serializable

data class ProposalConfirmationFragmentArgs(
  val proposalConfirmation: ProposalConfirmation? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
      result.putParcelable("proposalConfirmation", this.proposalConfirmation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
      result.putSerializable("proposalConfirmation", this.proposalConfirmation as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): ProposalConfirmationFragmentArgs {
      // Sets the class loader so that reading the stored value can find the ProposalConfirmation
      // class.
      bundle.classLoader = ProposalConfirmationFragmentArgs::class.java.classLoader
      val __proposalConfirmation : ProposalConfirmation?
      if (bundle.containsKey("proposalConfirmation")) {
        if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java) ||
            Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
          // A key that is present but holds null gives a null argument, the same as a missing key.
          __proposalConfirmation = bundle.get("proposalConfirmation") as ProposalConfirmation?
        } else {
          // Throws only when the key exists and the type is neither Parcelable nor Serializable.
          throw UnsupportedOperationException(ProposalConfirmation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __proposalConfirmation = null
      }
      return ProposalConfirmationFragmentArgs(__proposalConfirmation)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProposalConfirmationFragmentArgs {
      val __proposalConfirmation : ProposalConfirmation?
      if (savedStateHandle.contains("proposalConfirmation")) {
        if (Parcelable::class.java.isAssignableFrom(ProposalConfirmation::class.java) ||
            Serializable::class.java.isAssignableFrom(ProposalConfirmation::class.java)) {
          // Reads the value under the same key that toSavedStateHandle writes.
          __proposalConfirmation = savedStateHandle.get<ProposalConfirmation?>("proposalConfirmation")
        } else {
          throw UnsupportedOperationException(ProposalConfirmation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __proposalConfirmation = null
      }
      return ProposalConfirmationFragmentArgs(__proposalConfirmation)
    }
  }
}

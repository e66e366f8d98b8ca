/*
 * Builds the two navigation actions that leave the confirmation screen: one goes to the congrats
 * screen with a Congrats value, the other to the waiting screen with a WaitingData value. The
 * companion factories return private data classes typed only as NavDirections. Each one pairs an
 * action id with an arguments Bundle that is built again on every read. Both arguments are
 * non-null, and a type that is neither Parcelable nor Serializable throws.
 */
package io.ralsavio.job.ui.proposal.modal.confirmation.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.Congrats
import io.ralsavio.job.ui.proposal.modal.waiting.view.WaitingData

import java.io.Serializable

class ProposalConfirmationFragmentDirections private constructor() {
  /**
   * As a data class, two actions carrying equal Congrats values compare equal.
   */
  private data class ActionConfirmationFragmentToCongratsFragment(
    val congrats: Congrats
  ) : NavDirections {
    override val actionId: Int = R.id.action_confirmationFragment_to_congratsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable takes precedence over Serializable when Congrats implements both.
        if (Parcelable::class.java.isAssignableFrom(Congrats::class.java)) {
          result.putParcelable("congrats", this.congrats as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Congrats::class.java)) {
          result.putSerializable("congrats", this.congrats as Serializable)
        } else {
          // The failure only shows up when arguments is read, not when the action is created.
          throw UnsupportedOperationException(Congrats::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionConfirmationFragmentToWaitingFragment(
    val waitingData: WaitingData
  ) : NavDirections {
    override val actionId: Int = R.id.action_confirmationFragment_to_waitingFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The same Parcelable-first order applies to WaitingData, stored under "waitingData".
        if (Parcelable::class.java.isAssignableFrom(WaitingData::class.java)) {
          result.putParcelable("waitingData", this.waitingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaitingData::class.java)) {
          result.putSerializable("waitingData", this.waitingData as Serializable)
        } else {
          throw UnsupportedOperationException(WaitingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Callers only see NavDirections, so the concrete classes stay private to this file.
     */
    fun actionConfirmationFragmentToCongratsFragment(congrats: Congrats): NavDirections =
        ActionConfirmationFragmentToCongratsFragment(congrats)

    fun actionConfirmationFragmentToWaitingFragment(waitingData: WaitingData): NavDirections =
        ActionConfirmationFragmentToWaitingFragment(waitingData)
  }
}

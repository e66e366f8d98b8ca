/*
 * Builds the navigation actions that leave the hours confirmation screen for either the waiting
 * screen or the congrats screen, each carrying one argument. Callers get a NavDirections from one
 * of the two companion factories and pass it to a NavController. Each private data class pairs a
 * destination action id with a Bundle that is rebuilt every time arguments is read.
 */
package io.ralsavio.job.ui.proposal.modal.hours.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.Congrats
import io.ralsavio.job.ui.proposal.modal.waiting.view.WaitingData
import java.io.Serializable

/**
 * The private constructor means instances come only from the companion factories.
 */
class HoursConfirmationFragmentDirections private constructor() {
  private data class ActionHoursConfirmationFragmentToWaitingFragment(
    val waitingData: WaitingData
  ) : NavDirections {
    override val actionId: Int = R.id.action_hoursConfirmationFragment_to_waitingFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branch is chosen at runtime from the declared class, and Parcelable is checked
        // first. A type that is both Parcelable and Serializable is therefore stored with
        // putParcelable under the key "waitingData".
        if (Parcelable::class.java.isAssignableFrom(WaitingData::class.java)) {
          result.putParcelable("waitingData", this.waitingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WaitingData::class.java)) {
          result.putSerializable("waitingData", this.waitingData as Serializable)
        } else {
          // A type that is neither Parcelable nor Serializable fails here, when arguments is read,
          // not when the action is created.
          throw UnsupportedOperationException(WaitingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionHoursConfirmationFragmentToCongratsFragment(
    val congrats: Congrats
  ) : NavDirections {
    override val actionId: Int = R.id.action_hoursConfirmationFragment_to_congratsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branches run in the same order as above, under the key "congrats". The receiving
        // screen must read the argument with that key and the same kind.
        if (Parcelable::class.java.isAssignableFrom(Congrats::class.java)) {
          result.putParcelable("congrats", this.congrats as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Congrats::class.java)) {
          result.putSerializable("congrats", this.congrats as Serializable)
        } else {
          throw UnsupportedOperationException(Congrats::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionHoursConfirmationFragmentToWaitingFragment(waitingData: WaitingData): NavDirections =
        ActionHoursConfirmationFragmentToWaitingFragment(waitingData)

    fun actionHoursConfirmationFragmentToCongratsFragment(congrats: Congrats): NavDirections =
        ActionHoursConfirmationFragmentToCongratsFragment(congrats)
  }
}

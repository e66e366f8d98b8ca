/*
 * Builds the navigation action from the transfer request screen to its confirmation screen,
 * passing the amount as a float under the key transfer_amount.
 */
package io.ralsavio.job.ui.profile.balance.transfer.request.view

import android.os.Bundle
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class TransferRequestFragmentDirections private constructor() {
  private data class ActionTransferRequestFragmentToTransferRequestConfirmationFragment(
    val transferAmount: Float = 0.0f
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_transferRequestFragment_to_transferRequestConfirmationFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, and the 0.0f default is stored when no amount was
        // given.
        val result = Bundle()
        result.putFloat("transfer_amount", this.transferAmount)
        return result
      }
  }

  companion object {
    fun actionTransferRequestFragmentToTransferRequestConfirmationFragment(transferAmount: Float =
        0.0f): NavDirections =
        ActionTransferRequestFragmentToTransferRequestConfirmationFragment(transferAmount)
  }
}

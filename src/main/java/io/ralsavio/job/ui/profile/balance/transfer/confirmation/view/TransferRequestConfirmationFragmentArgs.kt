/*
 * Holds the transfer amount passed to the confirmation screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key transfer_amount. Both readers give 0f when the key is
 * missing, matching the constructor default. A SavedStateHandle that holds the key with a null
 * value raises IllegalArgumentException instead.
 */
package io.ralsavio.job.ui.profile.balance.transfer.confirmation.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TransferRequestConfirmationFragmentArgs(
  val transferAmount: Float = 0f
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putFloat("transfer_amount", this.transferAmount)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("transfer_amount", this.transferAmount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransferRequestConfirmationFragmentArgs {
      bundle.classLoader = TransferRequestConfirmationFragmentArgs::class.java.classLoader
      val __transferAmount : Float
      // A missing key falls back to 0f instead of failing.
      if (bundle.containsKey("transfer_amount")) {
        __transferAmount = bundle.getFloat("transfer_amount")
      } else {
        __transferAmount = 0f
      }
      return TransferRequestConfirmationFragmentArgs(__transferAmount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransferRequestConfirmationFragmentArgs {
      val __transferAmount : Float?
      if (savedStateHandle.contains("transfer_amount")) {
        __transferAmount = savedStateHandle["transfer_amount"]
        // A key stored with a null value is rejected, whereas a missing key is given the default.
        if (__transferAmount == null) {
          throw IllegalArgumentException("Argument \"transfer_amount\" of type float does not support null values")
        }
      } else {
        __transferAmount = 0f
      }
      return TransferRequestConfirmationFragmentArgs(__transferAmount)
    }
  }
}

/*
 * Builds the navigation action from the check-pool screen to the pool result screen, carrying the
 * sub-status and a flag that forces the pool-open screen. The private data class fixes the action
 * id and packs both values into a new Bundle under fixed string keys.
 */
package io.ralsavio.job.ui.signup.checkpool.view

import android.os.Bundle
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupCheckPoolFragmentDirections private constructor() {
  companion object {
    fun actionSignupCheckPoolFragmentToSignupPoolResultFragment(argSubStatus: String? = null,
        argForceShowPoolOpenScreen: Boolean = false): NavDirections =
        ActionSignupCheckPoolFragmentToSignupPoolResultFragment(argSubStatus, argForceShowPoolOpenScreen)
  }

  private data class ActionSignupCheckPoolFragmentToSignupPoolResultFragment(
    val argSubStatus: String? = null,
    val argForceShowPoolOpenScreen: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_signupCheckPoolFragment_to_signupPoolResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so a missing sub-status is still stored under its key.
        result.putString("arg_sub_status", this.argSubStatus)
        result.putBoolean("arg_force_show_pool_open_screen", this.argForceShowPoolOpenScreen)
        return result
      }
  }
}

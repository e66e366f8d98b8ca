/*
 * Builds the navigation action from the hard-skills signup screen to the address screen. The
 * private constructor leaves the companion factory as the only entry point.
 */
package io.ralsavio.job.ui.signup.hardskills.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupHardskillsFragmentDirections private constructor() {
  companion object {
    fun actionSignupHardskillsFragmentToSignupAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupHardskillsFragment_to_signupAddressFragment)
  }
}

/*
 * Provides the navigation directions from the signup address screen, with one action that leads to
 * the address confirmation screen.
 */
package io.ralsavio.job.ui.signup.address.main.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupAddressFragmentDirections private constructor() {
  companion object {
    fun actionSignupAddressFragmentToSignupAddressConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupAddressFragment_to_signupAddressConfirmationFragment)
  }
}

/*
 * Supplies the navigation action from the name step to the sex step; the private constructor
 * leaves the companion factory as the only entry.
 */
package io.ralsavio.job.ui.signup.name.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupNameFragmentDirections private constructor() {
  companion object {
    fun actionSignupNameFragmentToSignupSexFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupNameFragment_to_signupSexFragment)
  }
}

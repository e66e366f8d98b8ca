/*
 * Supplies the navigation action from this screen to the name screen as argument-free
 * NavDirections, built by the single static factory of a class that cannot be instantiated.
 */
package io.ralsavio.job.ui.signup.phone.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.ralsavio.job.R

class SignupPhoneFragmentDirections private constructor() {
  companion object {
    public fun actionSignupPhoneFragmentToSignupNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupPhoneFragment_to_signupNameFragment)
  }
}

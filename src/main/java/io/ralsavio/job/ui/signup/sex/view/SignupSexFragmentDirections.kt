/*
 * Supplies the single navigation action from the gender step to the birthday step, which carries
 * no arguments.
 */
package io.ralsavio.job.ui.signup.sex.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupSexFragmentDirections private constructor() {
  companion object {
    fun actionSignupSexFragmentToSignupBirthdayFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_signupSexFragment_to_signupBirthdayFragment)
  }
}

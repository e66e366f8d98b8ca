/*
 * Supplies the navigation action from this screen to the check-pool screen; it carries only the
 * action ID and passes no arguments.
 */
package io.ralsavio.job.ui.signup.questions.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupQuestionsFragmentDirections private constructor() {
  companion object {
    fun actionSignupQuestionsFragmentToSignupCheckPoolFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupQuestionsFragment_to_signupCheckPoolFragment)
  }
}

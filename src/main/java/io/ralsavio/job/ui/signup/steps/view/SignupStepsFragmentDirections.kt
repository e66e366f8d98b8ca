/*
 * Builds the argument-free NavDirections from the steps screen to the mail screen, and the private
 * constructor leaves only the companion factory usable.
 */
package io.ralsavio.job.ui.signup.steps.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupStepsFragmentDirections private constructor() {

    companion object {
        fun actionSignupStepsFragmentToSignupMailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signupStepsFragment_to_signupMailFragment)
    }

}

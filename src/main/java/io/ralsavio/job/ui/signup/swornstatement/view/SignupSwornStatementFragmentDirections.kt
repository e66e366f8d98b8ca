/*
 * Builds the argument-free navigation action from the sworn statement screen to the steps screen,
 * and the private constructor leaves only the companion factory usable.
 */
package io.ralsavio.job.ui.signup.swornstatement.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupSwornStatementFragmentDirections private constructor() {

    companion object {
        fun actionSignupSwornStatementFragmentToSignupStepsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signupSwornStatementFragment_to_signupStepsFragment)
    }

}

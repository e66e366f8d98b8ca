/*
 * Supplies navigation from the signup interview summary screen: one action, with no arguments,
 * that leads to the interview video screen.
 */
package io.ralsavio.job.ui.signup.interview.summary.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupInterviewSummaryFragmentDirections private constructor() {
    companion object {
        fun actionSignupInterviewSummaryFragmentToSignupInterviewVideoFragment(): NavDirections = ActionOnlyNavDirections(
                R.id.action_signupInterviewSummaryFragment_to_signupInterviewVideoFragment)
    }
}

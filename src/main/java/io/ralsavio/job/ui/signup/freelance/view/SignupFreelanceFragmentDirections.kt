/*
 * Supplies this fragment's only navigation action, to the marketing provenance step; the private
 * constructor leaves the companion factory as the only entry point.
 */
package io.ralsavio.job.ui.signup.freelance.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupFreelanceFragmentDirections private constructor() {
    companion object {
        /**
         * Carries only the action id, with no arguments.
         */
        fun actionSignupFreelanceFragmentToSignupMarketingProvenanceFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_signupFreelanceFragment_to_signupMarketingProvenanceFragment)
    }
}

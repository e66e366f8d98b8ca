/*
 * Exposes the mail-to-phone navigation action as a NavDirections with no arguments; the private
 * constructor leaves only the companion factory usable.
 */
package io.ralsavio.job.ui.signup.mail.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupMailFragmentDirections private constructor() {
    companion object {
        fun actionSignupMailFragmentToSignupPhoneFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_signupMailFragment_to_signupPhoneFragment)
    }
}

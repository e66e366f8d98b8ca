/*
 * Provides the single argument-free navigation action from the privacy step to the sworn statement
 * step. The constructor is private.
 */
package io.ralsavio.job.ui.signup.privacy.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupPrivacyFragmentDirections private constructor() {
  companion object {
    fun actionSignupPrivacyFragmentToSignupSwornStatementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupPrivacyFragment_to_signupSwornStatementFragment)
  }
}

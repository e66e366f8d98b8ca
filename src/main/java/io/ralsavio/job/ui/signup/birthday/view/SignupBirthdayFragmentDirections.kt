/*
 * Builds the NavDirections for the two actions leaving the birthday signup screen: one to the
 * blocked screen with no arguments, and one to the nationality screen carrying an is-signup flag.
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
package io.ralsavio.job.ui.signup.birthday.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupBirthdayFragmentDirections private constructor() {
  private data class ActionSignupBirthdayFragmentToSignupNationalityFragment(
    val argIsSignup: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_signupBirthdayFragment_to_signupNationalityFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, storing argIsSignup under the key arg_is_signup,
        // which the nationality destination must read with that same key.
        val result = Bundle()
        result.putBoolean("arg_is_signup", this.argIsSignup)
        return result
      }
  }

  companion object {
    fun actionSignupBirthdayFragmentToSignupBlockedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupBirthdayFragment_to_signupBlockedFragment)

    fun actionSignupBirthdayFragmentToSignupNationalityFragment(argIsSignup: Boolean): NavDirections
        = ActionSignupBirthdayFragmentToSignupNationalityFragment(argIsSignup)
  }
}

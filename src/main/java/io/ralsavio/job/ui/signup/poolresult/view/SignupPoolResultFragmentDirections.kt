/*
 * Builds NavDirections for the two transitions that leave the pool-result screen. One carries an
 * optional interview link in its argument bundle, and the other has no arguments. The constructor
 * is private, so callers go through the companion factory functions.
 */
package io.ralsavio.job.ui.signup.poolresult.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupPoolResultFragmentDirections private constructor() {
  private data class ActionSignupPoolResultFragmentToSignupInterviewScheduleFragment(
    val interviewLink: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_signupPoolResultFragment_to_signupInterviewScheduleFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under the key "interviewLink", so the destination has to read that same key. A
        // null link is still put into the bundle.
        result.putString("interviewLink", this.interviewLink)
        return result
      }
  }

  companion object {
    fun actionSignupPoolResultFragmentToSignupInterviewScheduleFragment(interviewLink: String? =
        null): NavDirections =
        ActionSignupPoolResultFragmentToSignupInterviewScheduleFragment(interviewLink)

    fun actionSignupPoolResultFragmentToSignupPoolOpenNoMoreSlotFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupPoolResultFragment_to_signupPoolOpenNoMoreSlotFragment)
  }
}

/*
 * Holds the single navigation action from the sponsor signup step. It wraps the hardskills action
 * id in an ActionOnlyNavDirections, with no arguments.
 */
package io.ralsavio.job.ui.signup.marketing.sponsor.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.ralsavio.job.R

class SignupMarketingSponsorFragmentDirections private constructor() {
    companion object {
        fun actionSignupMarketingSponsorFragmentToSignupHardskillsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_signupMarketingSponsorFragment_to_signupHardskillsFragment)
    }
}

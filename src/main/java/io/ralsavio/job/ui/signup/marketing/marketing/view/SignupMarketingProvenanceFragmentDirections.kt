/*
 * Holds the navigation actions out of the marketing provenance signup screen. Each factory wraps
 * one action id in an ActionOnlyNavDirections, so the moves to the sponsor step and to the
 * hardskills step carry no arguments.
 */
package io.ralsavio.job.ui.signup.marketing.marketing.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.ralsavio.job.R

/**
 * Only the companion factories are used, because the private constructor blocks creating
 * instances.
 */
class SignupMarketingProvenanceFragmentDirections private constructor() {
    companion object {
        fun actionSignupMarketingProvenanceFragmentToSignupMarketingSponsorFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_signupMarketingProvenanceFragment_to_signupMarketingSponsorFragment)
        fun actionSignupMarketingProvenanceFragmentToSignupHardskillsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_signupMarketingProvenanceFragment_to_signupHardskillsFragment)
    }
}

/*
 * Builds the navigation action from the update contract screen to the onboarding contract screen.
 * The public factory hides a private data class that pairs the action id with an argument bundle
 * holding the single boolean flag.
 */
package io.ralsavio.job.ui.profile.modal.siret.contract.view

import android.os.Bundle
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class UpdateContractFragmentDirections private constructor() {
  private data class ActionUpdateContractFragmentToOnboardingSpContractFragment(
    val argFromSetting: Boolean = true
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_updateContractFragment_to_onboardingSpContractFragment

    /**
     * A new Bundle is built on each read, so callers never share or change one instance.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("arg_from_setting", this.argFromSetting)
      return result
    }
  }

  companion object {
    /**
     * If no argument is given, argFromSetting defaults to true.
     */
    public fun actionUpdateContractFragmentToOnboardingSpContractFragment(argFromSetting:
        Boolean = true): NavDirections =
        ActionUpdateContractFragmentToOnboardingSpContractFragment(argFromSetting)
  }
}

/*
 * Offers one navigation action, to the contract webview destination, with no arguments. The
 * private constructor leaves the companion function as the only way in.
 */
package io.ralsavio.job.ui.onboarding.contract.sp.infos.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class OnboardingSpContractPresentationFragmentDirections private constructor() {
  companion object {
    fun actionStartupContractInfosFragmentToStartupContractWebviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startupContractInfosFragment_to_startupContractWebviewFragment)
  }
}

/*
 * Builds the navigation action from the proposal screen to the interstitial screen; only the
 * companion factory creates it.
 */
package io.ralsavio.job.ui.proposal.main.view

import android.os.Bundle
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class ProposalFragmentDirections private constructor() {
  private data class ActionProposalFragmentToInterstitialFragment(
    public val interstitialIdToDisplayed: Int = -1
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_proposalFragment_to_interstitialFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the destination's argument name; the -1 default is written as well
        // when no id is passed.
        result.putInt("interstitialIdToDisplayed", this.interstitialIdToDisplayed)
        return result
      }
  }

  public companion object {
    public fun actionProposalFragmentToInterstitialFragment(interstitialIdToDisplayed: Int = -1):
        NavDirections = ActionProposalFragmentToInterstitialFragment(interstitialIdToDisplayed)
  }
}

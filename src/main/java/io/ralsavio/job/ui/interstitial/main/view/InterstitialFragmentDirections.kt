/*
 * Builds the navigation actions that leave the interstitial screen. One goes to the proposal
 * screen with no arguments, and one returns to the interstitial screen itself with the id to show
 * next.
 */
package io.ralsavio.job.ui.interstitial.main.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class InterstitialFragmentDirections private constructor() {
    companion object {
        fun actionInterstitialFragmentToProposalFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_interstitialFragment_to_proposalFragment)

        fun actionInterstitialFragmentSelf(interstitialIdToDisplayed: Int = -1): NavDirections = ActionInterstitialFragmentSelf(interstitialIdToDisplayed)
    }

    /**
     * The id is stored under the same key that InterstitialFragmentArgs reads, so fromBundle on
     * the destination recovers it. The default of -1 matches that reader's fallback.
     */
    private data class ActionInterstitialFragmentSelf(
        val interstitialIdToDisplayed: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_interstitialFragment_self

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("interstitialIdToDisplayed", this.interstitialIdToDisplayed)
                return result
            }
    }
}

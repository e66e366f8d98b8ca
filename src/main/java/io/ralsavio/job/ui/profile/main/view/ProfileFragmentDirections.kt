/*
 * Builds the navigation action from the profile screen to the my-profile screen, carrying a
 * selected tab index and a deep link string as arguments.
 */
package io.ralsavio.job.ui.profile.main.view

import android.os.Bundle
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class ProfileFragmentDirections private constructor() {
  private data class ActionProfileFragmentToMyProfileFragment(
    val tabSelected: Int = 0,
    val deepLink: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_myProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These Bundle keys must match the argument names the destination reads.
        result.putInt("tab_selected", this.tabSelected)
        result.putString("deepLink", this.deepLink)
        return result
      }
  }

  companion object {
    fun actionProfileFragmentToMyProfileFragment(tabSelected: Int = 0,
        deepLink: String = ""): NavDirections =
        ActionProfileFragmentToMyProfileFragment(tabSelected, deepLink)
  }
}

/*
 * Builds the navigation action from the search-location screen to the name-location screen,
 * carrying six optional address strings. The companion factory wraps the values in a private data
 * class implementing NavDirections. Its actionId names the navigation action, and its arguments
 * getter packs each string into a Bundle under the parameter's own name.
 */
package io.ralsavio.job.ui.profile.location.add.search.view

import android.os.Bundle
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SearchLocationFragmentDirections private constructor() {
  private data class ActionSearchLocationFragmentToNameLocationFragment(
    val fullAddress: String? = null,
    val address: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
  ) : NavDirections {
    /**
     * @return the unique ID of this action.
     */
    override val actionId: Int = R.id.action_searchLocationFragment_to_nameLocationFragment

    /**
     * @return arguments to supply to the destination that will be used as input
     */
    override val arguments: Bundle get() {
      // A new Bundle is built on every read. A null field is still written under its key, so the
      // destination receives all six keys every time.
      val result = Bundle()
      result.putString("fullAddress", this.fullAddress)
      result.putString("address", this.address)
      result.putString("zipCode", this.zipCode)
      result.putString("city", this.city)
      result.putString("country", this.country)
      result.putString("countryCode", this.countryCode)
      return result
    }
  }

  companion object {
    /**
     * Every parameter defaults to null, so callers can pass only the fields they have by name.
     */
    public fun actionSearchLocationFragmentToNameLocationFragment(
      fullAddress: String? = null,
      address: String? = null,
      zipCode: String? = null,
      city: String? = null,
      country: String? = null,
      countryCode: String? = null,
    ): NavDirections = ActionSearchLocationFragmentToNameLocationFragment(fullAddress=fullAddress,
        address=address, zipCode=zipCode, city=city, country=country, countryCode=countryCode)
  }
}

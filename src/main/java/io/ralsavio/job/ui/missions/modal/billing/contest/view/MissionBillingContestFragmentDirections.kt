/*
 * Builds the navigation action from the billing contest screen to its explanation screen, packing
 * a view-type string, an optional UserJobDetail and a contact flag into a Bundle. The constructor
 * and the action class are private, so only the companion factory is reachable, and callers
 * receive the action as a plain NavDirections.
 */
package io.ralsavio.job.ui.missions.modal.billing.contest.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

class MissionBillingContestFragmentDirections private constructor() {
  private data class ActionMissionBillingContestFragmentToMissionBillingContestExplanationFragment(
    val argTypeOfView: String,
    val argUserJobDetail: UserJobDetail?,
    val argShouldShowContact: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_missionBillingContestFragment_to_missionBillingContestExplanationFragment

    /**
     * Builds a new Bundle on each read. UserJobDetail may be null here and is then written as null
     * under its key. Parcelable is tried before Serializable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("arg_type_of_view", this.argTypeOfView)
      if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
        result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
        result.putSerializable("arg_user_job_detail",
            this.argUserJobDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(UserJobDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // argShouldShowContact defaults to false, both here and in the factory.
      result.putBoolean("arg_should_show_contact", this.argShouldShowContact)
      return result
    }
  }

  companion object {
    fun actionMissionBillingContestFragmentToMissionBillingContestExplanationFragment(
      argTypeOfView: String,
      argUserJobDetail: UserJobDetail?,
      argShouldShowContact: Boolean = false
    ): NavDirections =
        ActionMissionBillingContestFragmentToMissionBillingContestExplanationFragment(
        argTypeOfView, argUserJobDetail, argShouldShowContact)
  }
}

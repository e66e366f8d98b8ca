/*
 * Builds the navigation actions from the billing summary screen to a contest explanation screen
 * and to a mission detail screen. Each companion factory wraps its parameters in a private
 * NavDirections data class. That class's actionId names the navigation action, and its arguments
 * getter packs the values into a new Bundle under keys the destination must read by the same
 * names. Defaults appear in both the factory and the data class, so any change has to be made in
 * both places.
 */
package io.ralsavio.job.ui.missions.modal.billing.summary.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

class MissionBillingSummaryFragmentDirections private constructor() {
  private data class ActionMissionBillingSummaryFragmentToMissionBillingContestExplanationFragment(
    val argTypeOfView: String,
    val argUserJobDetail: UserJobDetail?,
    val argShouldShowContact: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_missionBillingSummaryFragment_to_missionBillingContestExplanationFragment

    /**
     * This getter is computed on each access, so every read returns a fresh Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("arg_type_of_view", this.argTypeOfView)
      // Unlike the mission detail action, this one throws UnsupportedOperationException when
      // UserJobDetail is neither Parcelable nor Serializable.
      if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
        result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
        result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(UserJobDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("arg_should_show_contact", this.argShouldShowContact)
      return result
    }
  }

  private data class ActionMissionBillingSummaryFragmentToMissionDetailFragment(
    val argUserJobId: Int,
    val argJobId: Int = -1,
    val argUserJobDetail: UserJobDetail? = null,
    val argAction: String = "",
    val argErrorToDisplayInFirst: String? = "null"
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_missionBillingSummaryFragment_to_missionDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("arg_user_job_id", this.argUserJobId)
      result.putInt("arg_job_id", this.argJobId)
      // If UserJobDetail is neither Parcelable nor Serializable, nothing is put under
      // arg_user_job_detail and no exception is thrown.
      if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
        result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
        result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable?)
      }
      result.putString("arg_action", this.argAction)
      result.putString("arg_error_to_display_in_first", this.argErrorToDisplayInFirst)
      return result
    }
  }

  companion object {
    /**
     * argShouldShowContact defaults to false when the caller omits it.
     */
    fun actionMissionBillingSummaryFragmentToMissionBillingContestExplanationFragment(
      argTypeOfView: String,
      argUserJobDetail: UserJobDetail?,
      argShouldShowContact: Boolean = false
    ): NavDirections =
        ActionMissionBillingSummaryFragmentToMissionBillingContestExplanationFragment(argTypeOfView,
        argUserJobDetail, argShouldShowContact)

    fun actionMissionBillingSummaryFragmentToMissionDetailFragment(
      argUserJobId: Int,
      argJobId: Int = -1,
      argUserJobDetail: UserJobDetail? = null,
      argAction: String = "",
      argErrorToDisplayInFirst: String? = "null"
    ): NavDirections =
        ActionMissionBillingSummaryFragmentToMissionDetailFragment(argUserJobId, argJobId,
        argUserJobDetail, argAction, argErrorToDisplayInFirst)
  }
}

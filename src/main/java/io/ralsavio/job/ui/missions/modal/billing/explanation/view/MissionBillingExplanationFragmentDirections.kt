/*
 * Builds the NavDirections for the two actions that leave the contest explanation screen. One goes
 * to the billing summary with only the job detail, and the other re-opens this screen with all
 * three arguments. Each argument bundle is rebuilt on every read, using the same keys that the
 * fragment's args class parses.
 */
package io.ralsavio.job.ui.missions.modal.billing.explanation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

/**
 * The private constructor means instances are only ever obtained through the companion factories.
 */
class MissionBillingExplanationFragmentDirections private constructor() {
  /**
   * The summary action carries just the job detail key; the type of view and the contact flag are
   * not passed on.
   */
  private data class ActionMissionBillingContestExplanationFragmentToMissionBillingSummaryFragment(
    val argUserJobDetail: UserJobDetail?
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_missionBillingContestExplanationFragment_to_missionBillingSummaryFragment

    /**
     * The Bundle is created anew on each access. It throws UnsupportedOperationException if
     * UserJobDetail is neither Parcelable nor Serializable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
        result.putParcelable("arg_user_job_detail", this.argUserJobDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
        result.putSerializable("arg_user_job_detail", this.argUserJobDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(UserJobDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The keys written here are the ones MissionBillingExplanationFragmentArgs.fromBundle requires,
   * so the re-opened screen can parse them.
   */
  private data class ActionMissionBillingContestExplanationFragmentSelf(
    val argTypeOfView: String,
    val argUserJobDetail: UserJobDetail?,
    val argShouldShowContact: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_missionBillingContestExplanationFragment_self

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("arg_type_of_view", this.argTypeOfView)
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

  companion object {
    /**
     * Returning the NavDirections interface hides the private data class. Because it is a data
     * class, two directions with equal arguments compare equal.
     */
    fun actionMissionBillingContestExplanationFragmentToMissionBillingSummaryFragment(argUserJobDetail:
        UserJobDetail?): NavDirections =
        ActionMissionBillingContestExplanationFragmentToMissionBillingSummaryFragment(argUserJobDetail)

    /**
     * argShouldShowContact defaults to false, the same default the args class uses, so omitting it
     * arrives as false.
     */
    fun actionMissionBillingContestExplanationFragmentSelf(argTypeOfView: String,
        argUserJobDetail: UserJobDetail?, argShouldShowContact: Boolean = false): NavDirections =
        ActionMissionBillingContestExplanationFragmentSelf(argTypeOfView, argUserJobDetail,
        argShouldShowContact)
  }
}

/*
 * Builds the navigation requests the finalization screen can make: one to the mission detail
 * screen and one to the mission web view. Each private data class pairs a fixed action id from R
 * with a Bundle built from its fields. The companion functions are the only way to create these
 * classes, and they return them typed as NavDirections.
 */
package io.ralsavio.job.ui.missions.modal.finalization.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

class FinalizationFragmentDirections private constructor() {
  /**
   * Only argUserJobId is required. The other fields have defaults, so callers pass only the values
   * the detail screen needs.
   */
  private data class ActionFinalizationFragmentToMissionDetailFragment(
    val argUserJobId: Int,
    val argJobId: Int = -1,
    val argUserJobDetail: UserJobDetail? = null,
    val argAction: String = "",
    val argErrorToDisplayInFirst: String? = "null"
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_finalizationFragment_to_missionDetailFragment

    /**
     * The Bundle is rebuilt on every read. The int and string keys are written even when they hold
     * their default or null values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("arg_user_job_id", this.argUserJobId)
      result.putInt("arg_job_id", this.argJobId)
      // UserJobDetail goes in as Parcelable when its class implements that interface, otherwise as
      // Serializable. The nullable casts let a null detail be stored as null.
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

  private data class ActionFinalizationFragmentToMissionWebviewFragment(
    val argLink: String,
    val argAdditionalJobInfoId: String,
    val argUserJobId: Int
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_finalizationFragment_to_missionWebviewFragment

    /**
     * All three values are required, and each is written under the key the web view screen reads
     * back.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("arg_link", this.argLink)
      result.putString("arg_additional_job_info_id", this.argAdditionalJobInfoId)
      result.putInt("arg_user_job_id", this.argUserJobId)
      return result
    }
  }

  companion object {
    fun actionFinalizationFragmentToMissionWebviewFragment(
      argLink: String,
      argAdditionalJobInfoId: String,
      argUserJobId: Int
    ): NavDirections = ActionFinalizationFragmentToMissionWebviewFragment(argLink,
        argAdditionalJobInfoId, argUserJobId)

    /**
     * These defaults match the data class defaults, so leaving out an argument here gives the same
     * Bundle contents as leaving it out of the constructor.
     */
    fun actionFinalizationFragmentToMissionDetailFragment(
      argUserJobId: Int,
      argJobId: Int = -1,
      argUserJobDetail: UserJobDetail? = null,
      argAction: String = "",
      argErrorToDisplayInFirst: String? = "null"
    ): NavDirections = ActionFinalizationFragmentToMissionDetailFragment(argUserJobId, argJobId,
        argUserJobDetail, argAction, argErrorToDisplayInFirst)
  }
}

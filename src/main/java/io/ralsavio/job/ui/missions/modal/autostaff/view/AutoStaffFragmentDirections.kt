/*
 * Builds the navigation action from the auto-staff modal to mission detail. The public factory
 * fills in defaults, and the private data class turns them into the action id plus an arguments
 * Bundle that NavController reads when navigating.
 */
package io.ralsavio.job.ui.missions.modal.autostaff.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

/**
 * Navigation directions from [AutoStaffFragment].
 */
class AutoStaffFragmentDirections private constructor() {
    /**
     * Only argUserJobId is required. With the defaults, the job id is -1, the detail is null and
     * the action is empty.
     */
    private data class ActionAutoStaffFragmentToMissionDetailFragment(
        val argUserJobId: Int,
        val argJobId: Int = -1,
        val argUserJobDetail: UserJobDetail? = null,
        val argAction: String = "",
        val argErrorToDisplayInFirst: String? = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_autoStaffFragment_to_missionDetailFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putInt("arg_user_job_id", this.argUserJobId)
                result.putInt("arg_job_id", this.argJobId)
                // The detail is written as Parcelable or Serializable, according to the class. A
                // null detail is still stored under the key. If the class is neither, the key is
                // left out and nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
                    result.putParcelable("arg_user_job_detail",
                            this.argUserJobDetail as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
                    result.putSerializable("arg_user_job_detail",
                            this.argUserJobDetail as Serializable?)
                }
                result.putString("arg_action", this.argAction)
                // Stored exactly as given, including null. AutoStaffFragment passes the
                // presenter's error here.
                result.putString("arg_error_to_display_in_first", this.argErrorToDisplayInFirst)
                return result
            }
    }

    companion object {
        /**
         * AutoStaffFragment supplies only the id, action and error, so the job id and detail keep
         * their defaults.
         */
        fun actionAutoStaffFragmentToMissionDetailFragment(
            argUserJobId: Int,
            argJobId: Int = -1,
            argUserJobDetail: UserJobDetail? = null,
            argAction: String = "",
            argErrorToDisplayInFirst: String? = "null"
        ): NavDirections = ActionAutoStaffFragmentToMissionDetailFragment(argUserJobId, argJobId,
                argUserJobDetail, argAction, argErrorToDisplayInFirst)
    }
}

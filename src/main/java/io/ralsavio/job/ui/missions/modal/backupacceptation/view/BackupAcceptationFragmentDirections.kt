/*
 * Builds the navigation action from the backup acceptation screen to the mission detail screen.
 * The companion factory passes its arguments, with their defaults, into a private data class that
 * implements NavDirections. That class's arguments getter packs the values into a new Bundle each
 * time it is read.
 */
package io.ralsavio.job.ui.missions.modal.backupacceptation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

class BackupAcceptationFragmentDirections private constructor() {
    companion object {
        fun actionBackupAcceptationFragmentToMissionDetailFragment(
            argUserJobId: Int,
            argJobId: Int = -1,
            argUserJobDetail: UserJobDetail? = null,
            argAction: String = "",
            argErrorToDisplayInFirst: String? = "null"
        ): NavDirections =
            ActionBackupAcceptationFragmentToMissionDetailFragment(
                argUserJobId,
                argJobId,
                argUserJobDetail,
                argAction,
                argErrorToDisplayInFirst
            )
    }

    private data class ActionBackupAcceptationFragmentToMissionDetailFragment(
        val argUserJobId: Int,
        val argJobId: Int = -1,
        val argUserJobDetail: UserJobDetail? = null,
        val argAction: String = "",
        val argErrorToDisplayInFirst: String? = "null"
    ) : NavDirections {
        /**
         * Resource id of the navigation action that runs with these arguments.
         */
        override val actionId: Int = R.id.action_backupAcceptationFragment_to_missionDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply {
                // The string keys below are the names the arguments are read back under, so
                // renaming one changes what the destination finds.
                putInt("arg_user_job_id", this@ActionBackupAcceptationFragmentToMissionDetailFragment.argUserJobId)
                putInt("arg_job_id", this@ActionBackupAcceptationFragmentToMissionDetailFragment.argJobId)
                // UserJobDetail is stored as a Parcelable if its class implements Parcelable, or
                // else as a Serializable. If it implements neither, no arg_user_job_detail key is
                // written. A null detail is still put under whichever key is chosen.
                if (Parcelable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
                    putParcelable("arg_user_job_detail", argUserJobDetail as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserJobDetail::class.java)) {
                    putSerializable("arg_user_job_detail", argUserJobDetail as Serializable?)
                }
                putString("arg_action", this@ActionBackupAcceptationFragmentToMissionDetailFragment.argAction)
                putString("arg_error_to_display_in_first", this@ActionBackupAcceptationFragmentToMissionDetailFragment.argErrorToDisplayInFirst)
            }
    }
}

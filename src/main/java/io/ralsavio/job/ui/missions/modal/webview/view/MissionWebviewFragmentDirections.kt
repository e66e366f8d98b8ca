/*
 * Builds the navigation action from the mission webview screen to the mission detail screen.
 * Callers go through the companion factory, which wraps its arguments in a private data class.
 * That class's actionId names the destination, and its arguments property packs the values into a
 * Bundle.
 */
package io.ralsavio.job.ui.missions.modal.webview.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.UserJobDetail
import java.io.Serializable

class MissionWebviewFragmentDirections private constructor() {
    private data class ActionMissionWebviewFragmentToMissionDetailFragment(
        val argUserJobId: Int,
        val argJobId: Int = -1,
        val argUserJobDetail: UserJobDetail? = null,
        val argAction: String = "",
        val argErrorToDisplayInFirst: String? = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_missionWebviewFragment_to_missionDetailFragment

        /**
         * Built anew on every read; argJobId is written even at its default of -1, so the receiver
         * always finds that key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("arg_user_job_id", this.argUserJobId)
                result.putInt("arg_job_id", this.argJobId)
                // The branch is chosen from UserJobDetail's type, not from the value, so a null
                // detail is still stored as null. If the type were neither Parcelable nor
                // Serializable, the key would simply be left out.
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
        fun actionMissionWebviewFragmentToMissionDetailFragment(
            argUserJobId: Int,
            argJobId: Int = -1,
            argUserJobDetail: UserJobDetail? = null,
            argAction: String = "",
            argErrorToDisplayInFirst: String? = "null"
        ): NavDirections = ActionMissionWebviewFragmentToMissionDetailFragment(argUserJobId, argJobId, argUserJobDetail, argAction, argErrorToDisplayInFirst)
    }
}

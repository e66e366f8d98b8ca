/*
 * Builds the action from the schedule screen to the summary screen. It packs the interview date as
 * a Long under "dateInterview", which the summary screen's arguments class requires when it reads
 * it back.
 */
package io.ralsavio.job.ui.signup.interview.calendly.view

import android.os.Bundle
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class SignupInterviewScheduleFragmentDirections private constructor() {
    private data class ActionSignupInterviewScheduleFragmentToSignupInterviewSummaryFragment(
        val dateInterview: Long
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_signupInterviewScheduleFragment_to_signupInterviewSummaryFragment

        /**
         * The getter builds a new Bundle on every access, so changing one result never affects
         * another.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("dateInterview", this.dateInterview)
            return result
        }
    }

    companion object {
        fun actionSignupInterviewScheduleFragmentToSignupInterviewSummaryFragment(dateInterview:
                Long): NavDirections =
                ActionSignupInterviewScheduleFragmentToSignupInterviewSummaryFragment(dateInterview)
    }
}

/*
 * Builds the navigation action from the feeling screen to the comment screen; the private
 * constructor leaves the companion factory as the only way in.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.feeling.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class BottomSheetFeedbackFeelingFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments.
     */
    fun actionBottomSheetFeedbackFeelingFragmentToBottomSheetFeedbackCommentFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_bottomSheetFeedbackFeelingFragment_to_bottomSheetFeedbackCommentFragment)
  }
}

/*
 * Builds the two navigation actions out of the rating screen, one to the feeling screen and one to
 * the comment screen, which match the two branches the rating presenter chooses between. Neither
 * action carries arguments.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.rating.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R

class BottomSheetFeedbackRatingFragmentDirections private constructor() {
  companion object {
    fun actionBottomSheetFeedbackRatingFragmentToBottomSheetFeedbackFeelingFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_bottomSheetFeedbackRatingFragment_to_bottomSheetFeedbackFeelingFragment)

    fun actionBottomSheetFeedbackRatingFragmentToBottomSheetFeedbackCommentFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_bottomSheetFeedbackRatingFragment_to_bottomSheetFeedbackCommentFragment)
  }
}

/*
 * Two navigation callbacks the rating presenter chooses between after a tap; each one receives the
 * feedback with its chosen score.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.rating.view

import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.ui.base.view.BaseView

/**
 * Manage UI logic for [BottomSheetFeedbackRatingFragment]
 *
 */
interface BottomSheetFeedbackRatingView : BaseView{
    fun displayFeelingBottomSheet(studentFeedback: StudentFeedback)
    fun displayCommentBottomSheet(studentFeedback: StudentFeedback)
}

/*
 * Contract the feeling presenter calls to move on to the comment screen with the chosen feedback.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.feeling.view

import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.ui.base.view.BaseView

/**
 * Manage UI logic for [BottomSheetFeedbackFeelingFragment]
 *
 */
interface BottomSheetFeedbackFeelingView : BaseView{
    fun displayCommentScreen(studentFeedback: StudentFeedback)
}

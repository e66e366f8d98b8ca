/*
 * Callbacks the comment presenter uses after a feedback send finishes.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.comment.view

import io.ralsavio.job.ui.base.view.BaseView

interface BottomSheetFeedbackCommentView : BaseView{

    fun closeBottomSheet()

    fun showNetworkError(error: Throwable)

}

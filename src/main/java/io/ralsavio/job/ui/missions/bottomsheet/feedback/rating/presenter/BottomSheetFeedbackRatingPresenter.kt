/*
 * Decides where the rating screen goes after its button is tapped: a score of exactly 3 skips the
 * feeling step and opens the comment screen, and any other score opens the feeling screen. Each
 * tap also reports an event through mixpanelManager when it is not null.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.rating.presenter

import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.bottomsheet.feedback.rating.view.BottomSheetFeedbackRatingView
import timber.log.Timber

/**
 * Handle logic for [BottomSheetFeedbackRatingFragment]
 *
 */
class BottomSheetFeedbackRatingPresenter<V : BottomSheetFeedbackRatingView> : BasePresenter<V>() {

    fun clickOnRatingButton(studentFeedback: StudentFeedback) {
        Timber.d("clickOnRatingButton")
        StudentApplication.instance.mixpanelManager?.eventJobFeedbackClicked()

        // The feedback is changed in place, so with score 3 any feeling set earlier becomes empty
        // before the comment screen sees it; with a score of 2 or 4 the feeling stays as it was.
        if (studentFeedback.score == 3) {
            studentFeedback.feeling = ""
            mView?.displayCommentBottomSheet(studentFeedback)
        } else {
            mView?.displayFeelingBottomSheet(studentFeedback)
        }
    }
}

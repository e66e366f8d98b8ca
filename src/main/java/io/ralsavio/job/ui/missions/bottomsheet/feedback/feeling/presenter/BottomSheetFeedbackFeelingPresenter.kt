/*
 * Sends the feeling screen's button taps to the comment screen and decides whether a feeling saved
 * earlier still fits the current score. Scores above 3 count as good, and a saved feeling is shown
 * again only when it is in the list for that side. Both click handlers pass a non-null feedback to
 * the view's displayCommentScreen, and they do nothing when the feedback or mView is null.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.feeling.presenter

import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.bottomsheet.feedback.feeling.view.BottomSheetFeedbackFeelingView
import timber.log.Timber

/**
 * Handle logic for [BottomSheetFeedbackFeelingFragment]
 *
 */
class BottomSheetFeedbackFeelingPresenter<V : BottomSheetFeedbackFeelingView> : BasePresenter<V>() {

    /**
     * Feeling keys accepted for a good score; a feeling matches only on exact string equality.
     */
    private val goodFeelingList = listOf("positive_interesting", "positive_formative", "positive_atmosphere", "positive_benevolence", "positive_network", "positive_team")
    private val badFeelingList = listOf("negative_boring", "negative_difficult", "negative_atmosphere", "negative_respect", "negative_discrimination", "negative_other")


    fun clickOnFeelingButton(feedbackFeeling: StudentFeedback?) {
        Timber.d("clickOnFeelingButton")
        feedbackFeeling?.let {
            mView?.displayCommentScreen(it)
        }
    }

    fun clickOnIgnoreButton(feedbackFeeling: StudentFeedback?) {
        Timber.d("clickOnIgnoreButton")
        feedbackFeeling?.let {
            mView?.displayCommentScreen(it)
        }
    }

    /**
     * Depending on the gave note, display positive or negative feeling
     */
    fun shouldDisplayOldFeeling(score : Int, feeling : String?) : Boolean{
        Timber.d("shouldDisplayOldFeeling")
        var shouldDisplay = false

        // A null or empty feeling gives false; for example, score 4 with "positive_team" gives
        // true, while score 3 with the same key gives false because 3 is not good and the key is
        // not in the bad list.
        if(feeling != null && feeling.isNotEmpty()){
            if (isAGoodFeeling(score)) {
                if (goodFeelingList.contains(feeling)) {
                    shouldDisplay = true
                }
            } else {
                if (badFeelingList.contains(feeling)) {
                    shouldDisplay = true
                }
            }
        }
        return shouldDisplay
    }

    /**
     * The boundary is strict, so 4 and above are good and 3 and below use the bad list.
     */
    fun isAGoodFeeling(score: Int) : Boolean {
        return score > 3
    }
}

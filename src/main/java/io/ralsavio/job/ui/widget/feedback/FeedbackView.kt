/*
 * Card that shows a star rating, a colored feeling label, a written review and an optional modify
 * button. initView fills every part and stores the caller's callback, and the button hands that
 * callback the rating as an Int. The callback is cleared when the view leaves the window, so later
 * clicks do nothing.
 */
package io.ralsavio.job.ui.widget.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundFeedbackBinding
import io.ralsavio.job.domain.entity.feelingToResourcesKey
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class FeedbackView : ConstraintLayout {

    // region PRIVATE PROPERTY -------------------------------------------------------------------
    private val mBinding = CompoundFeedbackBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read at click time rather than captured, so clearing it on detach silences the modify
     * button.
     */
    private var mListenerCtaNext: ((score: Int) -> Unit)? = null
    // endregion

    // region CONSTRUCTOR ------------------------------------------------------------------------
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    // endregion

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        mListenerCtaNext = null
    }

    // region PUBLIC FUNCTION --------------------------------------------------------------------
    fun initView(score: Float, feeling: String, feedback: String, canModifyRating: Boolean, listenerCta: ((score: Int) -> Unit)?) {
        Timber.d("initView")
        mListenerCtaNext = listenerCta

        mBinding.feedbackStar.rating = score
        manageFeelingLabel(score, feeling)
        manageFeedback(feedback)

        // The button is marked selected whenever it is shown. When it is hidden, this call
        // attaches no click listener.
        if (canModifyRating){
            mBinding.feedbackCtaModify.apply {
                visibility = View.VISIBLE
                isSelected = true
                setSafeOnClickListener {
                    // The score captured by initView is truncated, so a rating of 3.7 reaches the
                    // callback as 3.
                    mListenerCtaNext?.invoke(score.toInt())
                }
            }
        }
        else {
            mBinding.feedbackCtaModify.visibility = View.GONE
        }
    }
    // endregion

    // region PRIVATE FUNCTION -------------------------------------------------------------------
    private fun manageFeelingLabel(score: Float, feeling: String) {
        Timber.d("manageFeelingLabel")
        mBinding.feedbackFeelingLabel.apply {
            // An empty feeling hides the label. Otherwise its text comes from
            // feelingToResourcesKey.
            if (feeling.isEmpty()) {
                visibility = View.GONE
            }
            else {
                visibility = View.VISIBLE
                text = feelingToResourcesKey(feeling, context)
                setTextColor(
                    if (score == 1.0f || score == 2.0f) {
                        ContextCompat.getColor(this.context, R.color.warmPink)
                    }
                    else {
                        ContextCompat.getColor(this.context, R.color.squash)
                    }
                )
            }
        }
    }

    private fun manageFeedback(feedback: String) {
        Timber.d("manageFeedback")
        mBinding.feedbackReview.apply {
            // An empty review hides the text view instead of leaving a blank gap.
            if (feedback.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = feedback
            }
        }
    }
    // endregion
}

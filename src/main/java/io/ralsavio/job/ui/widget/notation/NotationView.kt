/*
 * Compound rating block that inflates a star rating view, a feedback label and a next button from
 * CompoundNotationBinding into this layout. initView sets the label and button for the starting
 * score and stores the callback and the optional scroll container. It then wires the rating
 * listener, so each change scrolls the block into view if it is clipped and refreshes the label
 * and button. In a bottom sheet the button is hidden and every rating change reports the score
 * straight to the callback. Otherwise the callback fires only from a click on the button, which is
 * enabled after the first nonzero rating, and detaching drops the callback.
 */
package io.ralsavio.job.ui.widget.notation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundNotationBinding
import io.ralsavio.job.utils.extension.animateBounce
import io.ralsavio.job.utils.extension.fadeIn
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

internal class NotationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val MINIMUM_STAR = 1F

        /**
         * Extra pixels added to the parent's height when scrolling, so a 500 px parent scrolls to
         * y = 800.
         */
        private const val ADDITIONAL_SCROLL_HEIGHT = 300
    }

    private val mBinding: CompoundNotationBinding = CompoundNotationBinding.inflate(LayoutInflater.from(context), this)

    private var mListenerValidateCta: ((Int) -> Unit)? = null

    private var mNestedScrollView: NestedScrollView? = null

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        mListenerValidateCta = null
    }

    fun initView(isBottomSheet: Boolean, initScore: Float = 0F, listenerValidateCta: (Int) -> Unit, nestedScrollView: NestedScrollView? = null) {
        Timber.d("initView")
        // Both manage calls run before the callback is stored, so on a first initView the
        // bottom-sheet branch invokes nothing.
        manageFeedbackLabel(initScore, isBottomSheet)
        manageFeedbackCta(initScore, isBottomSheet)
        mListenerValidateCta = listenerValidateCta
        mNestedScrollView = nestedScrollView
        initRatingView(isBottomSheet, initScore)
    }

    /**
     * Initialize rating view listener.
     */
    private fun initRatingView(isBottomSheet: Boolean, initScore: Float) {
        Timber.d("initRatingView")
        mBinding.blockJobRating.apply {
            this.setRating(initScore)
            this.setOnRatingChangeListener { _, rating, _ ->
                Timber.d("initRatingView rating: $rating")
                // Only a clipped rating block triggers a scroll, and nothing happens when no
                // scroll view was passed.
                if (!isRatingViewFullyVisible(this.parent as View)) {
                    mNestedScrollView?.smoothScrollTo(0, (this.parent as View).height + ADDITIONAL_SCROLL_HEIGHT)
                }
                if (rating > 0F) {
                    this.setMinimumStars(MINIMUM_STAR)
                }
                manageFeedbackLabel(rating, isBottomSheet)
                manageFeedbackCta(rating, isBottomSheet)
            }
        }
    }

    /**
     * Check if the current rating view is fully visible
     */
    private fun isRatingViewFullyVisible(view: View): Boolean {
        Timber.d("isRatingViewFullyVisible")
        val rect = Rect()
        // False from getGlobalVisibleRect means nothing is visible; otherwise only the height is
        // compared, so horizontal clipping is ignored.
        return view.getGlobalVisibleRect(rect) && view.height <= rect.height()
    }

    /**
     * Update the feedback label according to the rating
     */
    private fun manageFeedbackLabel(ratingValue: Float, isBottomSheet: Boolean) {
        Timber.d("manageFeedbackLabel")
        mBinding.blockJobRatingFeedbackLabel.apply {
            // Only exact whole values get a label: 3.5 falls to the empty string, and 0 gets the
            // empty-rating label only in a bottom sheet.
            text = when {
                ratingValue == 1F -> R.string.job_ending_feedback_rating_label_1.getResourceWithGender(context)
                ratingValue == 2F -> R.string.job_ending_feedback_rating_label_2.getResourceWithGender(context)
                ratingValue == 3F -> R.string.job_ending_feedback_rating_label_3.getResourceWithGender(context)
                ratingValue == 4F -> R.string.job_ending_feedback_rating_label_4.getResourceWithGender(context)
                ratingValue == 5F -> R.string.job_ending_feedback_rating_label_5.getResourceWithGender(context)
                ratingValue == 0F && isBottomSheet -> R.string.job_ending_feedback_rating_label_empty.getResourceWithGender(context)
                else -> ""
            }
            this.fadeIn(context)
        }
    }

    /**
     * In a bottom sheet, validate directly; otherwise show and enable the next CTA once rated
     */
    private fun manageFeedbackCta(ratingValue: Float, isBottomSheet: Boolean) {
        Timber.d("manageFeedbackCta")
        if (isBottomSheet) {
            mBinding.blockJobRatingCtaNext.visibility = View.GONE
            // Reports the rating view's current value cut to Int, so 4.5 is sent as 4.
            mListenerValidateCta?.invoke(mBinding.blockJobRating.rating.toInt())
        } else {
            mBinding.blockJobRatingCtaNext.visibility = View.VISIBLE
            // The isEnabled check makes the enable, bounce and click binding happen once, and the
            // click reads the rating at click time.
            if (ratingValue > 0F && !mBinding.blockJobRatingCtaNext.isEnabled) {
                mBinding.blockJobRatingCtaNext.apply {
                    isSelected = true
                    isEnabled = true
                    this.animateBounce(context)
                    setOnClickListener {
                        mListenerValidateCta?.invoke(mBinding.blockJobRating.rating.toInt())
                    }
                }
            }
        }
    }
}

/*
 * Shows a job's rating section as one of two exclusive child blocks: a feedback summary when the
 * score is positive, otherwise a notation block. initView stores the callback and optional scroll
 * view, then picks the block; each display method switches visibility before handing the stored
 * callback to that child's own initView.
 */
package io.ralsavio.job.ui.widget.jobdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import io.ralsavio.job.databinding.BlockJobDetailFeedbackBinding
import timber.log.Timber

class JobFeedback @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val mBinding: BlockJobDetailFeedbackBinding = BlockJobDetailFeedbackBinding.inflate(LayoutInflater.from(context), this)
    private var mListenerCtaNext : ((position: Int?) -> Unit)? = null
    private var mNestedScrollView : NestedScrollView? = null

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        // The callback reference is dropped once the view leaves the window; a later initView sets
        // it again.
        super.onDetachedFromWindow()
        mListenerCtaNext = null
    }

    fun initView(score: Int, feeling: String, feedback: String, canModifyRating: Boolean, listenerCtaNext : ((position: Int?) -> Unit), nestedScrollView: NestedScrollView?) {
        Timber.d("initView")
        mListenerCtaNext = listenerCtaNext
        mNestedScrollView = nestedScrollView
        // Only a positive score shows the feedback summary; a score of 0 or below falls through to
        // the notation block, which still receives it.
        if (score > 0) {
            displayFeedbackBlock(score, feeling, feedback, canModifyRating)
        } else {
            displayNotationBlock(score)
        }
    }

    private fun displayFeedbackBlock(score: Int, feeling: String, feedback: String, canModifyRating: Boolean) {
        Timber.d("displayFeedbackBlock")
        showFeedbackBlock()
        // initView always stores a non-null listener before calling this, so the let body runs on
        // that path.
        mListenerCtaNext?.let { listener->
            mBinding.jobFeedback.initView(score.toFloat(), feeling, feedback, canModifyRating, listener)
        }
    }

    private fun displayNotationBlock(score: Int) {
        Timber.d("displayNotationBlock")
        showNotationBlock()
        mListenerCtaNext?.let { listener->
            mBinding.jobFeedbackNotation.initView(false, score.toFloat(), listener, mNestedScrollView)
        }
    }

    private fun showFeedbackBlock() {
        Timber.d("showFeedbackBlock")
        // Hiding the notation group while showing the feedback keeps a single block visible;
        // showNotationBlock does the reverse.
        mBinding.jobFeedback.visibility = View.VISIBLE
        mBinding.jobFeedbackNotationGroup.visibility = View.GONE
    }

    private fun showNotationBlock() {
        Timber.d("showNotationBlock")
        mBinding.jobFeedbackNotationGroup.visibility = View.VISIBLE
        mBinding.jobFeedback.visibility = View.GONE
    }
}

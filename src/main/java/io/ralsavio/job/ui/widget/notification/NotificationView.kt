/*
 * Draws a pulsing notification badge by scaling two inflated layers, jobCellNotificationAlpha50
 * and jobCellNotificationAlpha25, up and back down forever with two value animators that run
 * together in one AnimatorSet. startAnimation builds fresh animators, starts the set and shows the
 * view. stopAnimation, clearAnimation and detaching from the window cancel the set, drop its
 * listeners and null it, so the next start builds a new set. While the set runs, its listeners
 * mark the view as having transient state.
 */
package io.ralsavio.job.ui.widget.notification

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.databinding.CompoundNotificationBinding
import timber.log.Timber

class NotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Inflated with this view as parent, so the badge layers become its children.
     */
    private val mBinding: CompoundNotificationBinding =
        CompoundNotificationBinding.inflate(LayoutInflater.from(context), this)

    private var mExtendingObjectAnimatorAlphaFiftyScale: ValueAnimator? = null
    private var mExtendingObjectAnimatorAlphaTwentyFiveScale: ValueAnimator? = null
    private var mAnimatorAlphaSet: AnimatorSet? = null

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        clearAnimation()
    }

    override fun clearAnimation() {
        Timber.v("clearAnimation")
        mAnimatorAlphaSet?.apply {
            // Cancelling a running set calls its listeners' onAnimationEnd, so this must come
            // before removeAllListeners or setHasTransientState(false) never runs.
            cancel()
            removeAllListeners()
        }
        // A null set makes isAnimationRunning return false and makes the next animateNotification
        // build a new set.
        mAnimatorAlphaSet = null

        super.clearAnimation()
    }

    fun startAnimation() {
        Timber.d("startAnimation")
        // The animators must exist before the set starts, because animateNotification plays
        // whatever these fields hold.
        initExtendingAnimation()
        animateNotification()
        this.visibility = VISIBLE

    }

    fun stopAnimation() {
        Timber.d("stopAnimation")
        clearAnimation()
        this.visibility = GONE
    }

    /**
     * Indicates whether the notification animation is currently running.
     *
     * @return true if the animation is running, false otherwise
     */
    fun isAnimationRunning(): Boolean {
        return mAnimatorAlphaSet?.isRunning ?: false
    }

    private fun initExtendingAnimation() {
        Timber.d("initExtendingAnimation")
        // Scales the 50 layer from 1.0 to 1.25 and the 25 layer from 1.0 to 1.5, each over 1000 ms
        // with ease-in-out.
        mExtendingObjectAnimatorAlphaFiftyScale = ValueAnimator.ofFloat(SCALE_DEFAULT, SCALE_FIFTY)
        mExtendingObjectAnimatorAlphaFiftyScale?.addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            mBinding.jobCellNotificationAlpha50.scaleX = scale
            mBinding.jobCellNotificationAlpha50.scaleY = scale
        }
        mExtendingObjectAnimatorAlphaTwentyFiveScale =
            ValueAnimator.ofFloat(SCALE_DEFAULT, SCALE_TWENTY_FIVE)
        mExtendingObjectAnimatorAlphaTwentyFiveScale?.addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            mBinding.jobCellNotificationAlpha25.scaleX = scale
            mBinding.jobCellNotificationAlpha25.scaleY = scale
        }
        val interpolator = AccelerateDecelerateInterpolator()
        mExtendingObjectAnimatorAlphaFiftyScale?.interpolator = interpolator
        mExtendingObjectAnimatorAlphaTwentyFiveScale?.interpolator = interpolator
        mExtendingObjectAnimatorAlphaFiftyScale?.duration = ANIMATION_DURATION_MS
        mExtendingObjectAnimatorAlphaTwentyFiveScale?.duration = ANIMATION_DURATION_MS
    }

    private fun animateNotification() {
        Timber.d("animateNotification")
        // The set and its transient-state listeners are built only when no set exists, so a reused
        // set does not get its listeners added twice.
        if (mAnimatorAlphaSet == null) {
            mAnimatorAlphaSet = AnimatorSet().apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        setHasTransientState(true)
                    }

                    // With infinite repeats the set never ends on its own, so this runs only when
                    // clearAnimation cancels it.
                    override fun onAnimationEnd(animator: Animator) {}

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }
            mAnimatorAlphaSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    setHasTransientState(false)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
        // REVERSE with INFINITE makes each layer grow for 1000 ms, then shrink for 1000 ms, and
        // repeat, giving a 2000 ms pulse.
        mExtendingObjectAnimatorAlphaFiftyScale?.repeatMode = ObjectAnimator.REVERSE
        mExtendingObjectAnimatorAlphaFiftyScale?.repeatCount = ObjectAnimator.INFINITE
        mExtendingObjectAnimatorAlphaTwentyFiveScale?.repeatMode = ObjectAnimator.REVERSE
        mExtendingObjectAnimatorAlphaTwentyFiveScale?.repeatCount = ObjectAnimator.INFINITE
        mAnimatorAlphaSet?.playTogether(
            mExtendingObjectAnimatorAlphaFiftyScale,
            mExtendingObjectAnimatorAlphaTwentyFiveScale
        )
        mAnimatorAlphaSet?.start()
    }

    companion object {
        private const val SCALE_DEFAULT = 1.0f
        private const val SCALE_FIFTY = 1.25f
        private const val SCALE_TWENTY_FIVE = 1.5f
        private const val ANIMATION_DURATION_MS = 1000L
    }
}

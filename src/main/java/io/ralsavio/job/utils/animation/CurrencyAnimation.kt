/*
 * Animates a balance shown in a TextView from the last amount the user saw up to a new amount, and
 * stores that amount in shared preferences. animateBalance builds a ValueAnimator whose update
 * listener writes each intermediate value through initBalance. One lifecycle listener starts a
 * vibration when the animation starts, and a second one cancels it at the end and saves the final
 * value. onDestroy detaches those lifecycle listeners, after which an ending animation no longer
 * stops the vibration or saves the value.
 */
package io.ralsavio.job.utils.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.widget.TextView
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.extension.Vibration
import io.ralsavio.job.utils.extension.cancelVibration
import io.ralsavio.job.utils.extension.vibrate
import timber.log.Timber

class CurrencyAnimation {
    private var mBalanceAnimator: ValueAnimator? = null
    /**
     * Holds whatever the vibrate extension returned, so the end listener can cancel that
     * vibration.
     */
    private var mVibrationManager: Any? = null
    /**
     * This is the start value of each animation. It is loaded from preferences here, refreshed by
     * getBalanceSeen and set to the target when an animation ends.
     */
    private var mBalanceSeen: Float // Amount actually displayed

    init {
        mBalanceSeen = SPSharedPrefManager.getBalanceSeen()
        Timber.d("initView -  mBalanceSeen = $mBalanceSeen ")
    }

    /**
     * Remove the listeners on the animator
     */
    fun onDestroy() {
        Timber.d("onDestroy")
        mBalanceAnimator?.removeAllListeners()
    }

    /**
     * @return last amount display in shared preference
     */
    fun getBalanceSeen(): Float {
        // Re-reading the preference lets a value saved elsewhere become the next animation's start
        // value.
        mBalanceSeen = SPSharedPrefManager.getBalanceSeen()
        return mBalanceSeen
    }

    /**
     * launch animation to display the balance with a vibration. The animation is launch if balance is different than the last one saved
     * @param textView View to animate
     * @param finalValue amount to reach
     * @param shouldVibrate vibrate while the animation runs
     */
    fun animateBalance(
        textView: TextView,
        finalValue: Float,
        shouldVibrate: Boolean = true
    ): ValueAnimator? {
        Timber.d("animateBalance")
        // This call also refreshes mBalanceSeen, which is used as the start value below.
        if (getBalanceSeen() == finalValue) {
            return mBalanceAnimator
        }
        val safeBalanceAnimator = mBalanceAnimator
        // A running animation keeps its old target and the new one is ignored. isRunning is false
        // during the start delay, so an animator still waiting out its 750 ms is cancelled below
        // instead.
        if (safeBalanceAnimator != null && safeBalanceAnimator.isRunning) {
            return mBalanceAnimator
        }
        if (mBalanceAnimator != null) {
            mBalanceAnimator!!.cancel()
            mBalanceAnimator!!.removeAllListeners()
        }
        mBalanceAnimator = null
        // From 10 to 25, for example, the text shows values rising from 10 to 25 over 2000 ms,
        // starting 750 ms after start().
        mBalanceAnimator = ValueAnimator.ofFloat(mBalanceSeen, finalValue)
        mBalanceAnimator?.duration = BALANCE_ANIMATION_DURATION_MS
        mBalanceAnimator?.startDelay = START_DELAY_ANIMATION_MS
        mBalanceAnimator?.addUpdateListener { valueAnimator ->
            val valueOfAnimation =
                valueAnimator.animatedValue as Float
            initBalance(textView, valueOfAnimation)
        }
        mBalanceAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (shouldVibrate) mVibrationManager =
                    textView.context?.vibrate(Vibration.VIBRATION_WAVEFORM)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Android also calls onAnimationEnd after cancel() on a started animator, so this listener
        // saves finalValue in that case too.
        mBalanceAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                if (shouldVibrate) {
                    val vibrationManager = mVibrationManager
                    if (vibrationManager != null) {
                        vibrationManager.cancelVibration()
                    }
                }
                // Saving the target makes a later call with the same amount return early instead
                // of replaying the animation.
                SPSharedPrefManager.saveBalanceSeen(finalValue)
                mBalanceSeen = finalValue
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        mBalanceAnimator?.start()
        return mBalanceAnimator
    }

    /**
     * Init balance with value
     *
     * @param textView TextView to set the amount
     * @param balance amount to setup
     */
    fun initBalance(textView: TextView, balance: Float) {
        Timber.d("initBalance")
        textView.text =
            CurrencyUtils.formatCurrencyToStringWithLittleDecimal(textView.context, balance)
    }

    companion object {
        const val BALANCE_ANIMATION_DURATION_MS = 2000L
        private const val START_DELAY_ANIMATION_MS = 750L
    }
}

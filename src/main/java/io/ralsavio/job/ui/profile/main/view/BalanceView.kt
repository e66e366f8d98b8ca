/*
 * Shows a balance through CurrencyAnimation, with an image that uses one drawable for a zero
 * balance and another otherwise. When initView gets a balance different from the one
 * CurrencyAnimation reports as seen, the text starts at the seen value and animates to the new
 * one. As that animation starts, the image fades out, is swapped and fades back in if the balance
 * crossed zero. Fade animators are kept in fields so a newer fade replaces an older one, and the
 * host must call onDestroy to release the animation and listeners.
 */
package io.ralsavio.job.ui.profile.main.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundBalanceBinding
import io.ralsavio.job.utils.animation.CurrencyAnimation
import timber.log.Timber

class BalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle){

    // *****************************************************************************************
    // BINDING
    // *****************************************************************************************
    private val binding = CompoundBalanceBinding.inflate(LayoutInflater.from(context), this)

    // *****************************************************************************************
    // ANIMATION COMPONENTS
    // *****************************************************************************************
    private var mCurrencyAnimation: CurrencyAnimation? = CurrencyAnimation()

    /**
     * Current fade animators; cancelled and replaced when a new fade of the same kind starts, and
     * detached in onDestroy.
     */
    private var mFadeOutAnimator: ValueAnimator? = null
    private var mFadeInAnimator: ValueAnimator? = null

    init {
        Timber.d("initView ")
        // Sets the image from the seen balance before any initView call.
        mCurrencyAnimation?.let { manageImage(it.getBalanceSeen()) }
    }

    fun onDestroy() {
        Timber.d("onDestroy")
        mCurrencyAnimation?.onDestroy()
        // Listeners are removed so a running fade no longer calls back into this view.
        if (mFadeOutAnimator != null) {
            mFadeOutAnimator!!.removeAllListeners()
        }
        if (mFadeInAnimator != null) {
            mFadeInAnimator!!.removeAllListeners()
        }
    }


    fun initView(balance: Float) {
        val mBalanceSeen = mCurrencyAnimation?.getBalanceSeen()
        Timber.d("initView - balance= $balance - mBalanceSeen= $mBalanceSeen ")
        // If mCurrencyAnimation is null the seen value is null, this branch is taken and the let
        // skips everything.
        if (mBalanceSeen != balance) {
            mBalanceSeen?.let {
                // Example: seen 0.0 and balance 12.5 puts 0.0 in the text, animates to 12.5 and,
                // since zero is crossed, fades the image over to the non-zero drawable.
                mCurrencyAnimation?.initBalance(binding.compoundBankBalanceBalance, it)
                animateBalance(it, balance)
            }
        } else {
            mCurrencyAnimation?.initBalance(binding.compoundBankBalanceBalance, balance)
            manageImage(balance)
        }
    }

    fun manageVisibility(shouldDisplay: Boolean){
        Timber.d("manageVisibility - shouldDisplay: $shouldDisplay")
        visibility = if (!shouldDisplay){
           GONE
        }else{
            VISIBLE
        }
    }

    /**
     * initialValue only decides the image change; the text animation receives only finalValue.
     */
    private fun animateBalance(initialValue: Float, finalValue: Float) {
        Timber.d("animateBalance")
        mCurrencyAnimation
            ?.animateBalance(binding.compoundBankBalanceBalance, finalValue, false)
            ?.addListener(object : Animator.AnimatorListener {
                // The image change is tied to the start of the text animation, not to its end.
                override fun onAnimationStart(animation: Animator) {
                    manageImageWithAnimation(initialValue, finalValue)
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }


    private fun manageImage(balance: Float) {
        Timber.d("manageImage - " + balance)
        // Only exactly 0.0f picks the zero drawable; negative balances get the non-zero one.
        if (balance == 0.0f) {
            binding.compoundBankBalanceImage.setImageResource(R.drawable.img_zzz)
        } else {
            binding.compoundBankBalanceImage.setImageResource(R.drawable.img_solde)
        }
    }

    private fun manageImageWithAnimation(initialValue: Float, finalValue: Float) {
        Timber.d("manageImageWithAnimation")
        // Fades only between zero and a positive value: 5 to 0 fades, while 5 to 8 or -5 to 0 sets
        // the image directly.
        if (initialValue == 0.0f && finalValue > 0.0f || initialValue > 0.0f && finalValue == 0.0f) {
            // A pending fade-out is cancelled and dropped so only the newest one is tracked.
            if (mFadeOutAnimator != null) {
                mFadeOutAnimator!!.cancel()
                mFadeOutAnimator!!.removeAllListeners()
                mFadeOutAnimator = null
            }
            val animator = AnimatorInflater.loadAnimator(
                context,
                android.R.animator.fade_out
            ) as ObjectAnimator
            animator.setTarget(binding.compoundBankBalanceImage)
            animator.duration = FADE_DURATION_MS
            // The fade-out begins 1600 ms after the balance animation starts.
            animator.startDelay = 1600
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The drawable is swapped while the image is faded out, then faded back in.
                override fun onAnimationEnd(animation: Animator) {
                    manageImage(finalValue)
                    fadeInImage()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
            mFadeOutAnimator = animator
        } else {
            manageImage(finalValue)
        }
    }

    private fun fadeInImage() {
        Timber.d("fadeInImage")
        if (mFadeInAnimator != null) {
            mFadeInAnimator!!.cancel()
            mFadeInAnimator!!.removeAllListeners()
            mFadeInAnimator = null
        }
        val animatorIn = AnimatorInflater.loadAnimator(
            context,
            android.R.animator.fade_in
        ) as ObjectAnimator
        animatorIn.setTarget(binding.compoundBankBalanceImage)
        animatorIn.duration = FADE_DURATION_MS
        animatorIn.start()
        mFadeInAnimator = animatorIn
    }


    // *****************************************************************************************
    // CONSTANTS
    // *****************************************************************************************
    companion object {
        /**
         * Duration in milliseconds shared by the fade-out and the fade-in.
         */
        private const val FADE_DURATION_MS: Long = 400
    }

}

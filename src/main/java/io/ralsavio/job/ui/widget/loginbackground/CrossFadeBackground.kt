/*
 * A background that cycles through six images by cross-fading between two image views.
 * Construction scales both views and registers a lifecycle observer on the hosting activity.
 * ON_START starts the loop, and ON_PAUSE or detachment cancels it. On each cycle,
 * setBackgroundImage puts the previous image in backgroundTransition and the next one in
 * backgroundContainer. One shared AnimatorSet then fades the first out and the second in, and its
 * end listener advances the images and restarts the set. The tag of backgroundContainer carries
 * the current drawable id from one cycle to the next.
 */
package io.ralsavio.job.ui.widget.loginbackground

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundCrossfadeBackgroundBinding
import io.ralsavio.job.utils.extension.getActivity

import timber.log.Timber

class CrossFadeBackground @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Declared before init, so the binding already exists when initView uses it.
     */
    private val mBinding = CompoundCrossfadeBackgroundBinding.inflate(LayoutInflater.from(context), this)

    // region ======================================================================================
	// ================================ COMPANION ==================================================
    // ---------------------------------------------------------------------------------------------
	// ================================ COMPANION ==================================================
    // endregion ===================================================================================

    companion object {
        // Both image matrices are scaled by this factor, making the images 10% larger; ImageView
        // applies imageMatrix only with ScaleType.MATRIX.
        private const val MATRIX_SCALE_BACKGROUND = 1.1f
        private const val ANIMATION_DURATION_MS = 1000L
        // Each start() waits this delay and then fades for ANIMATION_DURATION_MS, so the image
        // changes about every 7000 ms.
        private const val ANIMATION_DELAY = 6000L
    }

    // region ======================================================================================
	// ================================ Lifecycle ==================================================
    // ---------------------------------------------------------------------------------------------
	// ================================ Lifecycle ==================================================
    // endregion ===================================================================================

    private val lifecycleEventObserver by lazy {
        // lazy keeps a single observer instance, so the object removed on detach is the same one
        // added in initView.
        LifecycleEventObserver { _, event ->
            when (event) {
                // ON_START fires on every return to the started state, and each one starts the
                // loop again.
                Lifecycle.Event.ON_START -> initBackgroundAnimation()
                Lifecycle.Event.ON_PAUSE -> clearCrossFadeAnimation()
                else -> Unit
            }
        }
    }

    /**
     * This attribute manages the CrossFade animation between 2 images
     */
    private val mAnimatorSet = AnimatorSet().also {
        // The set's duration overrides the durations of the ObjectAnimators it plays.
        it.duration = ANIMATION_DURATION_MS
        // startDelay applies on every start(), including the restarts made by the end listener.
        it.startDelay = ANIMATION_DELAY
    }

    // region ======================================================================================
	// ================================ INITIALIZATION =============================================
    // ---------------------------------------------------------------------------------------------
	// ================================ INITIALIZATION =============================================
    // endregion ===================================================================================

	init {

        // Runs during construction, so the observer is registered as soon as the view is created,
        // not when it is attached.
        initView()
        
	}

    // region ======================================================================================
    // ================================ OVERRIDE FUNCTIONS =========================================
    // ---------------------------------------------------------------------------------------------
    // ================================ OVERRIDE FUNCTIONS =========================================
    // endregion ===================================================================================

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")

        super.onDetachedFromWindow()

        // Cancelling first and then removing the observer stops the loop and keeps later lifecycle
        // events from restarting it on a detached view.
        clearCrossFadeAnimation()
        // If the context resolves to no activity, the ?. chain skips removal, just as it skipped
        // registration.
        this.context?.getActivity()?.lifecycle?.removeObserver(lifecycleEventObserver)
    }

    // region ======================================================================================
	// ================================ PRIVATE FUNCTIONS ==========================================
    // ---------------------------------------------------------------------------------------------
	// ================================ PRIVATE FUNCTIONS ==========================================
    // endregion ===================================================================================

    /**
     * Init background size and behavior
     */
    // region INITVIEW
    private fun initView() {
        Timber.d("initView")

        val matrix = Matrix()
        matrix.setScale(MATRIX_SCALE_BACKGROUND, MATRIX_SCALE_BACKGROUND)
        mBinding.backgroundContainer.imageMatrix = matrix
        mBinding.backgroundTransition.imageMatrix = matrix

        this.context?.getActivity()?.lifecycle?.addObserver(lifecycleEventObserver)
    }
    // endregion INITVIEW

    // region ANIMATION

    /**
     * Manage the switch/swap function between 2 images
     */
    // region SETBACKGROUNDIMAGE
    private fun setBackgroundImage() {
        Timber.d("setBackgroundImage")

        // The tag holds the drawable id currently in backgroundContainer. The order is hostess,
        // animation, sales, flyers, handling, survey, then hostess again. The else branch also
        // covers the first call, when the tag is still null, and gives survey as the outgoing
        // image and hostess as the incoming one. For example, tag img_sales puts img_sales in
        // backgroundTransition and img_flyers in backgroundContainer.
        when (mBinding.backgroundContainer.tag) {
            R.drawable.img_hostess -> {
                mBinding.backgroundTransition.setImageResource(R.drawable.img_hostess)
                mBinding.backgroundContainer.setImageResource(R.drawable.img_animation)
                mBinding.backgroundContainer.tag = R.drawable.img_animation
            }
            R.drawable.img_animation -> {
                mBinding.backgroundTransition.setImageResource(R.drawable.img_animation)
                mBinding.backgroundContainer.setImageResource(R.drawable.img_sales)
                mBinding.backgroundContainer.tag = R.drawable.img_sales
            }
            R.drawable.img_sales -> {
                mBinding.backgroundTransition.setImageResource(R.drawable.img_sales)
                mBinding.backgroundContainer.setImageResource(R.drawable.img_flyers)
                mBinding.backgroundContainer.tag = R.drawable.img_flyers
            }
            R.drawable.img_flyers -> {
                mBinding.backgroundTransition.setImageResource(R.drawable.img_flyers)
                mBinding.backgroundContainer.setImageResource(R.drawable.img_handling)
                mBinding.backgroundContainer.tag = R.drawable.img_handling
            }
            R.drawable.img_handling -> {
                mBinding.backgroundTransition.setImageResource(R.drawable.img_handling)
                mBinding.backgroundContainer.setImageResource(R.drawable.img_survey)
                mBinding.backgroundContainer.tag = R.drawable.img_survey
            }
            else -> {
                mBinding.backgroundTransition.setImageResource(R.drawable.img_survey)
                mBinding.backgroundContainer.setImageResource(R.drawable.img_hostess)
                mBinding.backgroundContainer.tag = R.drawable.img_hostess
            }
        }

        // Resetting the alphas makes the outgoing image fully visible and the incoming one
        // invisible, which matches the animators' start values.
        mBinding.backgroundTransition.alpha = 1f
        mBinding.backgroundContainer.alpha = 0f

    }
    // endregion SETBACKGROUNDIMAGE

    /**
     * Manage the start for the crossFade animation
     */
    // region INITBACKGROUNDANIMATION
    private fun initBackgroundAnimation() {
        Timber.d("initBackgroundAnimation")

        // The images are chosen first, so the set's delay runs while the previous image is still
        // shown.
        setBackgroundImage()

        val animator1 = ObjectAnimator.ofFloat(mBinding.backgroundTransition, "alpha", 1f, 0f)
        val animator2 = ObjectAnimator.ofFloat(mBinding.backgroundContainer, "alpha", 0f, 1f)

        mAnimatorSet.playTogether(animator1, animator2)
        // A new listener is added on each call; clearCrossFadeAnimation removes all of them, so a
        // pause followed by a start leaves only one.
        mAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                // This advances the tag and resets the alphas before the restart, so each pass
                // fades into the next image.
                setBackgroundImage()
                mAnimatorSet.start()
            }
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })
        mAnimatorSet.start()
    }
    // endregion INITBACKGROUNDANIMATION

    /**
     * Manage the stop for the crossFade animation
     */
    // region CLEARCROSSFADEANIMATION
    private fun clearCrossFadeAnimation() {
        Timber.d("clearCrossFadeAnimation")

        // Listeners are removed before cancel because AnimatorSet.cancel() also reports
        // onAnimationEnd, which would otherwise advance the image and start the set again.
        mAnimatorSet.removeAllListeners()
        mAnimatorSet.cancel()
    }
    // endregion CLEARCROSSFADEANIMATION

    // endregion ANIMATION

}

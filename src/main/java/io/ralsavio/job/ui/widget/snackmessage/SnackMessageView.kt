/*
 * Shows a transient banner with a coloured background, an icon, a title and an optional subtitle,
 * over an optional dimming backdrop. displayMessage picks the look from a state code, sets the
 * text, then slides and fades the banner in. Unless the message is infinite, the end of that entry
 * animation posts a delayed runnable on the main-thread handler that calls hide(true). hide either
 * plays the same animations in reverse or fades out at once. mIsInfinite, mIsAboveNavigation and
 * mShouldDisplayBackground are stored by displayMessage and read later by the animation and hide
 * steps, so they must be set before startAnimation runs.
 */
package io.ralsavio.job.ui.widget.snackmessage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.res.ResourcesCompat
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundSnackMessageBinding
import io.ralsavio.job.utils.extension.fadeOut
import timber.log.Timber

class SnackMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * STATE_* are the only values displayMessage's when block handles; any other state leaves the
     * background and icon from the previous message. The three millisecond values time the slide,
     * the fades and the wait before auto-hide.
     */
    companion object {
        const val STATE_LOADING = 0
        const val STATE_ERROR   = 1
        const val STATE_WARNING = 2
        const val STATE_GOOD    = 3

        private const val TRANSLATE_ANIMATION_DURATION_MS = 300L
        private const val ALPHA_ANIMATION_DURATION_MS     = 300L
        private const val DELAY_HIDE_MS                   = 3000L
        /**
         * Applied as the view's elevation so the banner draws above sibling views with lower
         * elevation.
         */
        private const val ELEVATION                       = 100f
    }

    private val binding: CompoundSnackMessageBinding
    private var mShouldDisplayBackground = true
    private var mIsAboveNavigation = false
    /**
     * Read when the entry animation ends: true skips posting the auto-hide runnable, so the banner
     * stays until hide is called.
     */
    internal var mIsInfinite = false
    private var mState = STATE_WARNING
    /**
     * Bound to the main looper, so mAutoHideRunnable runs on the UI thread. Keeping a single
     * runnable instance lets removeCallbacks cancel a pending auto-hide.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mAutoHideRunnable = Runnable { hide(true) }

    init {
        // Passing this as the parent inflates the compound layout directly into this
        // ConstraintLayout.
        binding = CompoundSnackMessageBinding.inflate(LayoutInflater.from(context),
            this)
        mShouldDisplayBackground = true
        mState = STATE_WARNING
        elevation = ELEVATION
        // Starts hidden; displayMessage makes it visible, and hide does nothing while it is not
        // VISIBLE.
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        clearAnimations()
    }

    /**
     * Removes the container's click listener and hides the view without animating.
     */
    private fun clearAnimations() {
        Timber.d("clearAnimations")
        binding.snackMessageContainer.setOnClickListener(null)
        visibility = GONE
    }

    fun displayMessage(state: Int,
                       isInfinite: Boolean = false,
                       isAboveNavigation: Boolean = false,
                       shouldDisplayBackground: Boolean = true,
                       @StringRes title: Int? = null,
                       @StringRes subtitle: Int? = null,
                       @DrawableRes image: Int? = null,
                       clickListener: OnClickListener? = null) {
        Timber.d("displayMessage - state: $state - isInfinite: $isInfinite - isAboveNavigation: $isAboveNavigation - shouldDisplayBackground: $shouldDisplayBackground")
        with (binding) {
            visibility = VISIBLE
            snackMessageImage.visibility = VISIBLE
        }
        // Cancels an auto-hide left over from the previous message, so a new message gets its full
        // 3000 ms before hiding.
        mHandler.removeCallbacks(mAutoHideRunnable)
        mIsInfinite = isInfinite
        mIsAboveNavigation = isAboveNavigation
        // Both the banner and the backdrop forward taps. Each tap first hides the banner without
        // animation, then calls the caller's listener with the tapped view.
        clickListener?.let {
            binding.apply {
                snackMessageContainer.setOnClickListener {
                    hide(false)
                    clickListener.onClick(it)
                }
                snackMessageBackground.setOnClickListener {
                    hide(false)
                    clickListener.onClick(it)
                }
            }
        }
        mState = state
        mShouldDisplayBackground = shouldDisplayBackground
        when (mState) {
            // GOOD always uses ic_yep_1 and ignores the image argument. Its text is set here and
            // again after the when block.
            STATE_GOOD    -> {
                binding.apply {
                    snackMessageContainer.background = ResourcesCompat.getDrawable(resources, R.drawable.snack_msg_tealish, null)
                    snackMessageImage.setImageResource(R.drawable.ic_yep_1)
                    manageText(title, subtitle)
                }
            }
            STATE_WARNING -> {
                binding.apply {
                    snackMessageContainer.background = ResourcesCompat.getDrawable(resources,
                        R.drawable.snack_msg_squash,
                        null)
                    snackMessageImage.setImageResource(image
                        ?: R.drawable.ic_warning)
                }
            }
            STATE_ERROR   -> {
                binding.apply {
                    snackMessageContainer.background = ResourcesCompat.getDrawable(resources,
                        R.drawable.snack_msg_warm_pink,
                        null)
                    snackMessageImage.setImageResource(image
                        ?: R.drawable.ic_warning)
                }
            }
            STATE_LOADING -> {
                binding.apply {
                    // A loading message without an image hides the icon entirely. The visibility
                    // set to VISIBLE above restores it for later messages.
                    if (image == null) {
                        snackMessageImage.visibility = GONE
                    } else {
                        snackMessageImage.setImageResource(image)
                    }
                    snackMessageContainer.background = ResourcesCompat.getDrawable(resources,
                        R.drawable.snack_msg_army_green,
                        null)
                }
            }
        }
        manageText(title, subtitle)
        // Must come after mState, mIsAboveNavigation and mShouldDisplayBackground are set, because
        // the animations read them.
        startAnimation()
    }

    fun hide(animated: Boolean = false) {
        Timber.d("hide - animated: $animated")
        // Also guards against a second hide, for example a tap while the auto-hide is still
        // pending.
        if (visibility == VISIBLE) {
            binding.apply {
                snackMessageContainer.setOnClickListener(null)
                snackMessageBackground.setOnClickListener(null)
            }
            if (animated) {
                manageAnimation(false)
            } else {
                // Without animation the view is set GONE straight after calling the fadeOut
                // extension, so no exit slide plays.
                fadeOut(context)
                visibility = GONE
            }
        }
    }

    private fun startAnimation() {
        Timber.d("startAnimation")
        manageAnimation(true)
    }

    private fun manageAnimation(startAnimation: Boolean) {
        Timber.d("manageAnimation")
        handleViewAnimation(startAnimation)
        handleBackgroundAnimation(startAnimation)
    }

    private fun handleViewAnimation(startAnimation: Boolean) {
        Timber.d("handleViewAnimation")
        // The slide distance is the bottom margin for the chosen layout. With a margin of 48 px,
        // entry moves translationY from -48 to 0 and exit moves it from 0 to -48.
        val bottomMarginDimension = if (mIsAboveNavigation) resources.getDimension(R.dimen.snack_message_bottom_margin_with_navigation)
            else resources.getDimension(R.dimen.snack_message_bottom_margin_without_navigation)

        val fromAlpha = if (startAnimation) 0f else  1f
        val toAlpha   = if (startAnimation) 1f else  0f
        val fromTransliteY = if (startAnimation) -bottomMarginDimension else 0f
        val toTranslateY = if (startAnimation) 0f else -bottomMarginDimension

        // Translation and alpha run together in one AnimatorSet, both lasting 300 ms, with a
        // decelerating slide and an accelerating fade.
        ObjectAnimator.ofFloat(binding.snackMessageContainer,
            View.TRANSLATION_Y,
            fromTransliteY,
            toTranslateY).apply {
            interpolator = DecelerateInterpolator()
            duration = TRANSLATE_ANIMATION_DURATION_MS
        }.also { translateYAnimator ->

            ObjectAnimator.ofFloat(binding.snackMessageContainer,
                View.ALPHA,
                fromAlpha,
                toAlpha).apply {

                interpolator = AccelerateInterpolator()
                duration = ALPHA_ANIMATION_DURATION_MS
            }.also { alphaAnimation ->

                AnimatorSet().apply {
                    playTogether(translateYAnimator, alphaAnimation)
                }.also { set ->

                    set.start()
                    // The listener is added right after start, but the set finishes on a later
                    // frame, so the end callback still fires.
                    set.doOnEnd {
                        // The exit animation ends by clearing any view animation and making the
                        // whole view GONE, which also hides the backdrop. The entry animation ends
                        // by scheduling the auto-hide.
                        if (!startAnimation) {
                            clearAnimation()
                            visibility = GONE
                        } else if (!mIsInfinite) {
                            //Auto hide
                            mHandler.postDelayed(mAutoHideRunnable,
                                DELAY_HIDE_MS
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleBackgroundAnimation(startAnimation: Boolean) {
        Timber.d("handleBackgroundAnimation")
        val fromAlpha = if (startAnimation) 0f else  1f
        val toAlpha   = if (startAnimation) 1f else  0f
        // The backdrop fades on its own animator. On exit it stays VISIBLE at alpha 0 until the
        // parent becomes GONE.
        if (mShouldDisplayBackground) {
            binding.snackMessageBackground.visibility = VISIBLE
            ObjectAnimator.ofFloat(binding.snackMessageBackground,
                View.ALPHA,
                fromAlpha,
                toAlpha).apply {
                interpolator = DecelerateInterpolator()
                duration = ALPHA_ANIMATION_DURATION_MS
            }.also { alphaAnimation ->
                alphaAnimation.start()
            }
        } else {
            binding.snackMessageBackground.visibility = GONE
        }
    }

    private fun manageText(@StringRes title: Int? = null, @StringRes subtitle: Int? = null) {
        Timber.d("manageText")
        binding.apply {
            // A null title sets the text to null, so the title view stays in the layout but is
            // empty.
            snackMessageTitle.text = title?.let { resources.getString(it) }
            // A null subtitle hides its view, so a title-only message takes no space for it.
            if (subtitle == null) {
                snackMessageSubtitle.visibility = GONE
            } else {
                snackMessageSubtitle.visibility = VISIBLE
                snackMessageSubtitle.text       = resources.getString(subtitle)
            }
        }
    }

}

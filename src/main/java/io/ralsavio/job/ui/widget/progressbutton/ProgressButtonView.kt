/*
 * A compound button view that shows a label, an optional icon and a themed background, and can run
 * a slow progress fill across itself. The layout is inflated into this view, and the optional XML
 * attributes set the first text and colours. Callers then call initProgressButtonView, which stops
 * any running fill, stores the state and rounded flag, and hands off to one styling method per
 * state. animateProgress grows a coloured bar by shrinking its end margin over time.
 * clearAnimation, also run on detach, cancels that animator and hides the bar again.
 */
package io.ralsavio.job.ui.widget.progressbutton

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundProgressButtonBinding
import io.ralsavio.job.utils.extension.Vibration
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.vibrate

import timber.log.Timber

@Suppress("MagicNumber")
class ProgressButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * The fill runs for 15 000 ms. With a decelerate factor of 3 it moves quickly at first and
         * then slows sharply, so it looks like it is still working for most of that time.
         */
        private const val ANIMATION_DURATION_MS = 15000L
        private const val INTERPOLATOR_FACTOR = 3f
        /**
         * The fill's end margin animates from 90% of the root width down to 10%. For a 400 px wide
         * button it goes from 360 to 40, so the bar grows but never reaches the end edge.
         */
        private const val ANIMATION_START_OFFSET = 0.9f
        private const val ANIMATION_END_OFFSET = 0.1f

        /**
         * Values for the state argument of initProgressButtonView. Only these four choose a
         * styling method; any other value is stored but changes no visuals.
         */
        const val STATE_ENABLED = 0
        const val STATE_DISABLED = 1
        const val STATE_ERROR = 2
        const val STATE_DISABLED_BUT_CLICKABLE = 3

        /**
         * Values for the icon argument. ICON_ARROW, like any unlisted value, falls through to the
         * default arrow drawable.
         */
        const val ICON_TIME_LEFT_LATE = 0
        const val ICON_TIME_LEFT_ON_TIME = 1
        const val ICON_ARROW = 2
        const val ICON_QUESTION = 3

    }

    /**
     * Passing this as the parent adds the inflated views to this layout straight away, so the
     * binding's views exist before init runs.
     */
    private val binding: CompoundProgressButtonBinding = CompoundProgressButtonBinding.inflate(LayoutInflater.from(context), this)
    private var loadingAnimator: ValueAnimator? = null
    /**
     * It starts as 0, which is STATE_ENABLED, until initProgressButtonView stores a state.
     */
    private var mState: Int = 0
    private var mIsRounded: Boolean = true

    init {
        manageStyledAttributes(attrs)
    }

    /**
     * Ends the animator when the view leaves the window so that its update listener stops changing
     * layout params.
     */
    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        clearAnimation()
    }

    override fun clearAnimation() {
        Timber.d("clearAnimation")
        // The listeners are removed after cancel, so anything cancel triggers still runs. The
        // reference is then dropped, so a later animateProgress starts again from nothing.
        loadingAnimator?.apply {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        loadingAnimator = null
        isClickable = true
        // Both progress views are hidden, which leaves the button in its plain, non-loading look.
        binding.progressButtonBackgroundBorder.visibility = View.GONE
        binding.progressButtonBackground.visibility = View.GONE
        super.clearAnimation()
    }

    private fun manageStyledAttributes(attrs: AttributeSet?) {
        Timber.v("manageStyledAttributes")
        // The typed array must be recycled before the values read from it are applied. Without
        // attributes, the text is white and the bar is tealish.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonView)
        val text = ta.getText(R.styleable.ProgressButtonView_android_text)
        val textColor =
            ta.getColor(R.styleable.ProgressButtonView_android_textColor, ContextCompat.getColor(context, R.color.white))
        val backgroundColor = ta.getColor(R.styleable.ProgressButtonView_backgroundColor, ContextCompat.getColor(context, R.color.tealish))
        ta.recycle()
        binding.progressButtonText.text = text
        binding.progressButtonText.setTextColor(textColor)
        binding.progressButtonBackground.setBackgroundColor(backgroundColor)
    }


    val isStateEnabled: Boolean
        get() = mState == STATE_ENABLED

    /**
     * backgroundColor and shouldGradient only matter for STATE_ENABLED; the other states use fixed
     * colours. Calling this again restyles the button and stops any fill in progress.
     */
    fun initProgressButtonView(
        state: Int = STATE_ENABLED,
        isRounded: Boolean = true,
        text: String,
        backgroundColor: Int = ContextCompat.getColor(context, R.color.tealish),
        icon: Int? = null,
        shouldGradient: Boolean = true
    ) {
        Timber.d("initProgressButtonView")
        // This runs first so that a fill still running from an earlier loading phase cannot keep
        // resizing the bar after the restyle.
        clearAnimation()
        mState = state
        mIsRounded = isRounded
        binding.progressButtonText.text = text
        if (icon == null) {
            binding.progressButtonDrawable.visibility = View.GONE
        } else {
            binding.progressButtonDrawable.visibility = View.VISIBLE
            binding.progressButtonDrawable.setImageResource(
                when (icon) {
                    ICON_TIME_LEFT_LATE -> R.drawable.ic_chrono_late
                    ICON_TIME_LEFT_ON_TIME -> R.drawable.ic_chrono_ontime
                    ICON_QUESTION -> R.drawable.ic_bubble_question
                    else -> R.drawable.ic_next_white
                }
            )

        }

        // The branches only set properties. Views or properties that a branch leaves alone keep
        // whatever an earlier call gave them.
        when (mState) {
            STATE_DISABLED -> initDisabledButton()
            STATE_ENABLED -> initEnabledButton(backgroundColor, shouldGradient)
            STATE_ERROR -> initErrorButton()
            STATE_DISABLED_BUT_CLICKABLE -> initDisabledButClickableButton()
        }
    }

    fun setOnClickListener(onClick: () -> Unit) {
        // The listener goes on binding.root, not on this view, so it depends on the root's
        // clickable and enabled flags. animateProgress and the state methods set those flags.
        binding.root.setSafeOnClickListener { onClick.invoke() }
    }

    /**
     * Call this only after layout. The start and end values come from the root width at call time,
     * so a width of 0 gives an animator from 0 to 0 and no visible fill.
     */
    fun animateProgress() {
        Timber.d("animateProgress")
        binding.root.isClickable = false
        binding.progressButtonBackgroundBorder.visibility = View.VISIBLE
        binding.progressButtonBackground.visibility = View.VISIBLE
        loadingAnimator = ValueAnimator.ofInt(
            (binding.root.width * ANIMATION_START_OFFSET).toInt(),
            (binding.root.width * ANIMATION_END_OFFSET).toInt()
        ).apply {
            // Each frame builds new 0×0 params, which constraints turn into match-constraint size.
            // These span from the end of the border view to the root's end. The start, top and
            // bottom margins are copied from the current params, and only the end margin takes the
            // animated value.
            addUpdateListener { valueAnimator: ValueAnimator ->
                val params = LayoutParams(0, 0)
                params.setMargins(
                    binding.progressButtonBackground.layoutParams.let { layoutParams: ViewGroup.LayoutParams? -> if (layoutParams is MarginLayoutParams) layoutParams.marginStart else 0 },
                    binding.progressButtonBackground.layoutParams.let { layoutParams -> if (layoutParams is MarginLayoutParams) layoutParams.topMargin else 0 },
                    valueAnimator.animatedValue as Int,
                    binding.progressButtonBackground.layoutParams.let { layoutParams -> if (layoutParams is MarginLayoutParams) layoutParams.bottomMargin else 0 },
                )
                params.endToEnd = binding.root.id
                params.startToEnd = binding.progressButtonBackgroundBorder.id
                params.topToTop = binding.root.id
                params.bottomToBottom = binding.root.id
                binding.progressButtonBackground.layoutParams = params
                // Setting layoutParams alone may not re-measure on every frame, so the layout is
                // requested each time.
                binding.progressButtonBackground.requestLayout() // important here
            }
            duration = ANIMATION_DURATION_MS
            interpolator = DecelerateInterpolator(INTERPOLATOR_FACTOR)
        }
            .also { it.start() }
        context?.vibrate(Vibration.VIBRATION_AMPLITUDE_1_DURATION_20)
    }

    private fun initErrorButton() {
        Timber.d("initErrorButton")
        // The error state stays enabled, so it can still be clicked.
        binding.root.isEnabled = true

        val startBorderColor = ContextCompat.getColor(context, R.color.persianRed)
        val startBackgroundColor = ContextCompat.getColor(context, R.color.geraldine)
        binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.white))
        // The progress bar uses the darker persianRed, and the root gets a left-to-right gradient
        // from geraldine to warmPink.
        binding.progressButtonBackground.setBackgroundColor(startBorderColor)
        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                startBackgroundColor,
                ContextCompat.getColor(context, R.color.warmPink)
            )
        )
        // Rounded buttons get a rounded border drawable and matching corner radius on the
        // gradient. Flat buttons get a plain persianRed border and square corners.
        if (mIsRounded) {
            binding.progressButtonBackgroundBorder.background =
                ResourcesCompat.getDrawable(resources, R.drawable.border_start_persian_red, null)
            gd.cornerRadius = resources.getDimension(R.dimen.corner_radius_progress_button)
        } else {
            binding.progressButtonBackgroundBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.persianRed))
        }
        binding.root.background = gd
    }

    private fun initEnabledButton(backgroundColor: Int, shouldGradient: Boolean) {
        Timber.d("initEnabledButton")
        binding.root.isEnabled = true
        // Palettes are picked by exact match against resolved colour resources. A colour outside
        // the five listed keeps these whiteSmoke defaults, leaves the text colour and border as
        // they were, and, with a gradient, fades from whiteSmoke to the given colour.
        var startBorderColor = ContextCompat.getColor(context, R.color.whiteSmoke)
        var startBackgroundColor = ContextCompat.getColor(context, R.color.whiteSmoke)
        var neutralColor: Int? = null

        if (backgroundColor == ContextCompat.getColor(context, R.color.tealish)) {
            if (mIsRounded) {
                binding.progressButtonBackgroundBorder.background = ResourcesCompat.getDrawable(resources, R.drawable.border_start_easter_blue, null)
            } else {
                binding.progressButtonBackgroundBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.easternBlue))
            }
            startBorderColor = ContextCompat.getColor(context, R.color.easternBlue)
            startBackgroundColor = ContextCompat.getColor(context, R.color.aquamarineBlue)
            // Only tealish adds a middle stop. Its gradient goes aquamarineBlue → puertoRico →
            // tealish.
            neutralColor = ContextCompat.getColor(context, R.color.puertoRico)
            binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else if (backgroundColor == ContextCompat.getColor(context, R.color.warmPink)) {
            if (mIsRounded) {
                binding.progressButtonBackgroundBorder.background = ResourcesCompat.getDrawable(resources, R.drawable.border_start_persian_red, null)
            } else {
                binding.progressButtonBackgroundBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.persianRed))
            }

            startBorderColor = ContextCompat.getColor(context, R.color.persianRed)
            startBackgroundColor = ContextCompat.getColor(context, R.color.geraldine)
            binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.white))

        } else if (backgroundColor == ContextCompat.getColor(context, R.color.squash)) {
            if (mIsRounded) {
                binding.progressButtonBackgroundBorder.background = ResourcesCompat.getDrawable(resources, R.drawable.border_start_gold_tips, null)
            } else {
                binding.progressButtonBackgroundBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.goldTips))
            }

            startBorderColor = ContextCompat.getColor(context, R.color.goldTips)
            startBackgroundColor = ContextCompat.getColor(context, R.color.brightSun)
            binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.white))

        } else if (backgroundColor == ContextCompat.getColor(context, R.color.whiteSmoke)) {
            if (mIsRounded) {
                // This root background survives only when shouldGradient is false. Otherwise
                // manageGradient replaces it with a gradient from whiteSmoke to whiteSmoke.
                binding.root.background = ResourcesCompat.getDrawable(resources, R.drawable.cta_black_alpha_border, null)
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.gainsboro))
            }
            binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.armyGreen))

        } else if (backgroundColor == ContextCompat.getColor(context, R.color.armyGreen)) {
            // As for whiteSmoke, the root gets the fill: without a gradient nothing else draws
            // behind the white text.
            if (mIsRounded) {
                binding.progressButtonBackgroundBorder.background = ResourcesCompat.getDrawable(resources, R.drawable.cta_army_green_border_rounded, null)
                binding.root.background = ResourcesCompat.getDrawable(resources, R.drawable.cta_army_green_border_rounded, null)
            } else {
                binding.progressButtonBackgroundBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.armyGreen))
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.armyGreen))
            }
            binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.white))

        }
        // The bar always takes startBorderColor, the border colour of the matched palette, or
        // whiteSmoke when no palette matched.
        binding.progressButtonBackground.setBackgroundColor(startBorderColor)
        manageGradient(shouldGradient, backgroundColor, startBackgroundColor, neutralColor)
    }

    /**
     * When shouldGradient is false nothing happens here. The root keeps the background the palette
     * branch set, or the one from an earlier call.
     */
    private fun manageGradient(shouldGradient: Boolean, backgroundColor: Int, startBackgroundColor: Int, neutralColor: Int? = null) {
        Timber.d("manageGradient")
        if (shouldGradient) {
            val gd = if (neutralColor == null) {
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        startBackgroundColor,
                        backgroundColor
                    )
                )
            } else {
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        startBackgroundColor,
                        neutralColor,
                        backgroundColor
                    )
                )
            }
            // A flat button keeps square corners on its gradient, matching its flat border.
            if (mIsRounded) {
                gd.cornerRadius = resources.getDimension(R.dimen.corner_radius_progress_button)
            }
            binding.root.background = gd
        }
    }

    private fun initDisabledButton() {
        Timber.d("initDisabledButton")
        // Disabling the root blocks its click listener. The disabled-but-clickable state below
        // uses the same look but leaves the root enabled.
        binding.root.isEnabled = false
        if (mIsRounded) {
            binding.root.background = ResourcesCompat.getDrawable(resources, R.drawable.cta_black_alpha_border, null)
            binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.silver))
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.gainsboro))
            binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    private fun initDisabledButClickableButton() {
        Timber.d("initDisabledButClickableButton")
        // The look is the same as initDisabledButton; the only difference is that the root stays
        // enabled, so clicks still reach the listener.
        binding.root.isEnabled = true
        if (mIsRounded) {
            binding.root.background = ResourcesCompat.getDrawable(resources, R.drawable.cta_black_alpha_border, null)
            binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.silver))
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.gainsboro))
            binding.progressButtonText.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}

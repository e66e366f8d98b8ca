/*
 * Builds the operation tooltip as a Balloon with a bottom arrow and computes a horizontal offset
 * for anchoring it above the progress CTA. The offset math uses the same RATIO as the builder's
 * default width, so it only matches balloons built with that default width ratio.
 */
package io.ralsavio.job.utils.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import io.ralsavio.job.R
import io.ralsavio.job.utils.extension.displaySize

/**
 * Define a contract to interact with [[Balloon]]s
 */
object Tooltip {

    /**
     * Public default for the builder's dismissDuration, in milliseconds (six seconds).
     */
    const val AUTO_DISMISS_DURATION_MS = 6000L

    private const val CORNER_RADIUS = 10f
    private const val ARROW_SIZE = 15
    private const val ARROW_POSITION = 0.25f
    /**
     * Balloon width as a fraction of screen width; shared by the builder default and
     * getProgressCtaXOffset.
     */
    private const val RATIO = 0.85f
    private const val ELEVATION = 6
    private const val PADDING = 0

    /**
     * Build the "Operation tooltip" balloon from its layout.
     */
    fun getTooltipOperationBalloon(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        arrowPosition: Float = ARROW_POSITION,
        dismissDuration: Long = AUTO_DISMISS_DURATION_MS,
        marginRight: Int = 0,
        widthRatio: Float = RATIO
    ): Balloon =
        Balloon.Builder(context).apply {
            setWidthRatio(widthRatio)
            setLayout(R.layout.compound_tooltip_operation)
            setArrowSize(ARROW_SIZE)
            setArrowOrientation(ArrowOrientation.BOTTOM)
            setArrowColorResource(R.color.armyGreen)
            setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
            // With ALIGN_BALLOON, this is a fraction along the balloon's width; 0.25 puts the
            // arrow a quarter of the way in.
            setArrowPosition(arrowPosition)
            setElevation(ELEVATION)
            setPadding(PADDING)
            setCornerRadius(CORNER_RADIUS)
            setBalloonAnimation(BalloonAnimation.FADE)
            setAutoDismissDuration(dismissDuration)
            // Outside touches and repeated shows do not dismiss it; it closes on timeout or when
            // the lifecycle owner pauses.
            setDismissWhenTouchOutside(false)
            setDismissWhenShowAgain(false)
            setDismissWhenLifecycleOnPause(true)
            setLifecycleOwner(lifecycleOwner)
            setBackgroundColorResource(R.color.transparent)
            // Zero or negative values leave the builder's default right margin.
            if (marginRight > 0) {
                setMarginRight(marginRight)
            }
        }.build()

    /**
     * Compute and get the optimal X-axis offset for a tooltip anchor.
     * This will position the tooltip above the Progress CTA.
     */
    fun getProgressCtaXOffset(context: Context): Float =
        with(context.displaySize().x) {
            // Side gap of a centered balloon at RATIO width, e.g. a 1080 px screen gives (1080 -
            // 918) / 2 = 81.
            val w = (this - this * RATIO) / 2

            var r = w + 30
            // Continuing the example, 81 + 30 = 111, minus the CTA margin in pixels.
            r -= context.resources.getDimension(R.dimen.cta_horizontal_margin)

            r
        }
}

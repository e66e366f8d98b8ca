/*
 * Color utilities for views: lightening and alpha-adjusting color ints, animating a view's solid
 * background color, and reading that color back. backgroundColor can read the color set by
 * animateGradient because setBackgroundColor leaves a ColorDrawable as the background.
 */
package io.ralsavio.job.utils.helper

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import timber.log.Timber

object ColorHelper {

    private const val LIGHT_VALUE = 0.4f
    private const val COLOR_MAX = 255
    private const val PERCENTAGE_MAX = 100

    /**
     * This method allow you to lighten a color by an specific percentage
     */
    fun lightenColor(color: Int, lightValue: Float = LIGHT_VALUE): Int {
        Timber.d("lightenColor")

        // Mixes each channel toward white by lightValue: with 0.4, black (0,0,0) becomes
        // (102,102,102) since 255 × 0.4 = 102.
        return ColorUtils.blendARGB(color, Color.WHITE, lightValue)

    }

    /**
     * This method allow you to transform hexadecimal string color
     * to a color int with the transparency percentage that you want
     */
    fun alphaColor(color: String, percentage: Float): Int {
        Timber.d("alphaColor")

        // percentage runs 0 to 100 and maps onto 0 to 255, truncated: 50 gives 127. Values outside
        // that range give an alpha that setAlphaComponent rejects.
        val alpha = ((percentage * COLOR_MAX) / PERCENTAGE_MAX).toInt()

        return ColorUtils.setAlphaComponent(Color.parseColor(color), alpha)
    }

    fun animateGradient(view: View, oldColor: Int, newColor: Int, duration: Long) {
        Timber.d("animateGradient")

        val colorTransition: ValueAnimator = ValueAnimator().apply {
            setIntValues(oldColor, newColor)
            // ArgbEvaluator interpolates each channel separately; plain int interpolation would
            // pass through unrelated colors.
            setEvaluator(ArgbEvaluator())
            addUpdateListener { valueAnimator ->
                view.setBackgroundColor(valueAnimator.animatedValue as Int)
            }
            this.duration = duration
        }

        colorTransition.start()
    }

    fun backgroundColor(view: View): Int {
        Timber.d("backgroundColor")

        var colorDrawable = 0
        val background = view.background
        // Any other background, or none, yields 0, which is fully transparent black.
        if (background is ColorDrawable)
            colorDrawable = background.color

        return colorDrawable
    }

}

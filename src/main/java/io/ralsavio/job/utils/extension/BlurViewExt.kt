/*
 * Turns on a radius-1 blur, using the view itself as root and its own background as the
 * frame-clear drawable.
 */
package io.ralsavio.job.utils.extension

import eightbitlab.com.blurview.BlurView

/**
 * Change le flou d'une `BlurView`.
 */
fun BlurView.blurred() {
    val radius = 1f

    val decorView = this.background
    val windowBackground = decorView

    this.setupWith(this)
        .setFrameClearDrawable(windowBackground)
        .setBlurEnabled(true)
        .setBlurRadius(radius)
}

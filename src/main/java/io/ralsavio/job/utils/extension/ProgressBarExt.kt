/*
 * Animates the ProgressBar's progress with ObjectAnimators, in units scaled by MAX_PERCENT so that
 * each percent maps to 100 steps for smoother motion. initMax sets max in the same scaled units
 * that the decrease and increase helpers use. initAndStartProgressBar instead counts down from
 * whatever max already holds.
 */
package io.ralsavio.job.utils.extension

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import io.ralsavio.job.utils.tooltip.Tooltip

/**
 * Must match the bar's getProgress/setProgress pair, because ObjectAnimator finds the property by
 * this name.
 */
private const val PROPERTY_PROGRESS = "progress"
const val MAX_PERCENT = 100
fun ProgressBar.initMax(percentMax: Int) {
  // For example, percentMax 5 gives max 500.
  max = percentMax * MAX_PERCENT
}

fun ProgressBar.decreaseSmoothProgress(durationMs: Long, percentMax: Int) {
  // Jumps to full first so the animation starts where the bar is, for example 3 becomes 300 and
  // runs down to 0.
  progress = percentMax * MAX_PERCENT
  with(ObjectAnimator.ofInt(this, PROPERTY_PROGRESS, progress, 0)) {
    duration = durationMs
    start()
  }
}

fun ProgressBar.increaseSmoothProgressWithDecelerate(durationMs: Long, progressTo: Int) {
  // Starts from the current progress, so successive calls continue from where the bar stands; a
  // progressTo of 40 targets 4000.
  with(ObjectAnimator.ofInt(this, PROPERTY_PROGRESS, progress, progressTo * MAX_PERCENT)) {
    interpolator = DecelerateInterpolator()
    duration = durationMs
    start()
  }
}

/**
 * Fills the bar to its max, then empties it over duration (by default the tooltips' auto-dismiss
 * time), as a countdown.
 */
fun ProgressBar.initAndStartProgressBar(duration: Long = Tooltip.AUTO_DISMISS_DURATION_MS) {
  progress = max
  with(ObjectAnimator.ofInt(this, PROPERTY_PROGRESS, max, 0)) {
    this.duration = duration
    start()
  }
}

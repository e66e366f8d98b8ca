/*
 * Holds settings with defaults: a time-to-live, a speed range, and a color palette read from
 * resources.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import androidx.core.content.ContextCompat
import io.ralsavio.job.R

class Configuration(private val context: Context) {

    var timeToLive: Long = 1000L
    var minSpeed = 1f
    var maxSpeed = 8f

    /**
     * Filled at construction by calling color, which needs context to be set already.
     */
    var colors = intArrayOf(
        color(R.color.lt_yellow),
        color(R.color.lt_orange),
        color(R.color.lt_pink),
        color(R.color.dk_cyan),
        color(R.color.dk_green)
    )
    fun color(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }
}

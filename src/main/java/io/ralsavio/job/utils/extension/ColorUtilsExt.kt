/*
 * Parses a color string and lightens it by a fixed 0.8 factor through ColorHelper.
 */
package io.ralsavio.job.utils.extension

import android.graphics.Color
import io.ralsavio.job.utils.helper.ColorHelper

const val LIGHT_COLOR_VALUE = 0.8f

fun String.lightenColor() : Int {
    return ColorHelper.lightenColor(Color.parseColor(this),
        LIGHT_COLOR_VALUE
    )
}

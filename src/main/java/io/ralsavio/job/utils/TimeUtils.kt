/*
 * Converts durations, given either as decimal hours in a Float or as whole minutes in an Int, into
 * display strings. Both forms are split into whole hours and remaining minutes: Float input by
 * BigDecimal arithmetic, Int input by an org.threeten Duration. The parts are then either joined
 * as "XhMM" or passed to string resources through getResourceWithGender.
 */
package io.ralsavio.job.utils

import android.content.Context
import io.ralsavio.job.R
import io.ralsavio.job.utils.extension.format2Number
import io.ralsavio.job.utils.extension.getResourceWithGender
import java.math.BigDecimal
import kotlin.math.roundToInt
import org.threeten.bp.Duration
import timber.log.Timber

object TimeUtils {

    const val NB_HOUR: Int = 24
    const val NB_MIN_IN_ONE_HOUR = 60
    const val NB_SEC_IN_ONE_MIN = 60

    // ex: 2.5 = 2h30
    fun formatMinToStringHour(hours: Float): String {
        // The argument is hours as a decimal fraction, e.g. 2.5 gives hour 2 and
        // 30 minutes.
        val mins = getMinFromFloatValue(hours)
        // Zero minutes are written as a literal "00" and other values go through format2Number, so
        // 2.0 gives "2h00".
        val modMins = if (mins == 0) "00" else mins.format2Number()
        return "${getHourFromFloatValue(hours)}h$modMins"
    }

    fun formatMinToStringHourWithText(hours: Float, context: Context): String {
        val hour = getHourFromFloatValue(hours).toLong()
        val mins = getMinFromFloatValue(hours).toLong()
        return formatToString(context, hour, mins)
    }

    fun getHourFromFloatValue(hours: Float) = hours.toInt()


    fun getMinFromFloatValue(hours: Float): Int {
        Timber.d("getMinFromFloatValue")
        // Going through toString makes the split use the float's decimal text, so 2.1 gives a
        // fraction of exactly 0.1 and not the binary approximation of 2.1f.
        val wholeHours = BigDecimal(hours.toString()).toInt()
        val fraction = BigDecimal(hours.toString()) - BigDecimal.valueOf(wholeHours.toLong())
        // Minutes are rounded, not truncated: 2.75 gives 0.75 × 60 = 45, and -1.5 gives -0.5 × 60
        // = -30.
        return (fraction.toFloat() * NB_MIN_IN_ONE_HOUR).roundToInt()
    }

    // ex: 120 = 2h00
    fun formatMinToStringHour(min: Int): String {
        val duration = Duration.ofMinutes(min.toLong())
        // The hour prefix is dropped below one hour, so 45 gives only the formatted 45, while 120
        // gives "2h" followed by the formatted 0.
        val hour = if (duration.toHours() == 0L) "" else duration.toHours().toString() + "h"
        val mins = duration.minusHours(duration.toHours()).toMinutes().format2Number()
        return "$hour$mins"
    }

    fun formatMinToStringHour2(min: Int, context: Context): String {
        val duration = Duration.ofMinutes(min.toLong())
        val hour = duration.toHours()
        // toHours truncates toward zero, so -90 minutes gives hour -1 and mins -30, and -30
        // minutes gives hour 0 and mins -30.
        val mins = duration.minusHours(duration.toHours()).toMinutes()

        // Branches are checked top to bottom: 0, 1 and -1 minutes use the singular time_min, any
        // other value under an hour uses time_mins, and exact hours use time_h. Every hour <= 0
        // case is caught first, so else is reached only when hour > 0 and there are 1 to 59
        // minutes, e.g. 135 gives hour 2 and minutes 15.
        return when {
            hour <= 0 && mins == 0L -> {
                R.string.time_min.getResourceWithGender(context, mins.toString())
            }
            hour <= 0 && mins == 1L -> {
                R.string.time_min.getResourceWithGender(context, mins.toString())
            }
            hour <= 0 && mins == -1L -> {
                R.string.time_min.getResourceWithGender(context, mins.toString())
            }
            hour <= 0 && mins <= -1 -> {
                R.string.time_mins.getResourceWithGender(context, mins.toString())
            }
            hour <= 0 && mins > 0 -> {
                R.string.time_mins.getResourceWithGender(context, mins.toString())
            }
            hour > 0 && mins == 0L -> {
                R.string.time_h.getResourceWithGender(context, hour.toString())
            }
            else -> {
                R.string.time_h_min.getResourceWithGender(context, hour.toString(), mins.format2Number())
            }
        }
    }

    fun formatMinToStringHourWithText(min: Int, context: Context): String {
        val duration = Duration.ofMinutes(min.toLong())
        val mins = duration.minusHours(duration.toHours()).toMinutes()
        return formatToString(context, duration.toHours(), mins)
    }

    /**
     * Combinations not matched by the first three tests, such as hour 0 with a negative min, fall
     * to the last branch.
     */
    private fun formatToString(context: Context, hour: Long, min: Long): String {
        return if (hour == 0L && min == 0L) {
            R.string.hours_declaration_break_time_zero_minute_text.getResourceWithGender(context, min.toString())
        } else if (hour == 0L && min > 0L) {
            R.string.hours_declaration_break_time_minutes_text.getResourceWithGender(context, min.toString())
        } else if (hour > 0L && min == 0L) {
            val minute = "00"
            R.string.hours_declaration_break_time_hour_only_text.getResourceWithGender(context, hour.toString(), minute)
        } else {
            // Default case: both hours and minutes are displayed
            val minute = min.format2Number()
            R.string.hours_declaration_break_time_minutes_and_hour_text.getResourceWithGender(context, hour.toString(), minute)
        }
    }

    fun getHourFromMinutes(min: Int): Int {
        return min / NB_MIN_IN_ONE_HOUR
    }

    fun getMinute(min: Int): Int {
        // Pairs with getHourFromMinutes: 135 gives 2 and 15, and -75 gives -1 and -15, because
        // Kotlin's / and % truncate toward zero.
        return min % NB_MIN_IN_ONE_HOUR
    }

}

/*
 * Extension functions that turn java.util.Date values into display strings: fixed SimpleDateFormat
 * patterns in the device's default locale, a countdown to a future moment, an hour range that
 * copes with missing ends, and a relative label such as today or next week taken from string
 * resources. The Sp variants send their output through getRalsaVioDate, which capitalizes each
 * word and removes periods, so abbreviated month and day names lose their trailing dot.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import io.ralsavio.job.R
import io.ralsavio.job.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import timber.log.Timber

private const val PATTERN_D_MMMM_YYYY = "d MMMM yyyy"
private const val PATTERN_D_MMM_YYYY = "d MMM yyyy"

fun Date.formatToSpDate1(): String = SimpleDateFormat("d MMM", Locale.getDefault()).format(this).getRalsaVioDate()
fun Date.formatToHoursAndMin(): String {
    Timber.v("getTimeLeftInHoursAndMin")
    // Milliseconds from now until this date; a date already passed gives 0 instead of a negative
    // span.
    val timeLeftInMilliseconds: Long = (this.time - Calendar.getInstance().timeInMillis).coerceAtLeast(0)
    val timeLeftInHours: Long = timeLeftInMilliseconds / DateUtils.MILLIS_HOUR
    // Minutes are the remainder after whole hours, rounded up. If the DateUtils constants hold an
    // hour and a minute in milliseconds, 1 h 20 min 10 s left reads as 1h 21min.
    val timeLeftInMin: Long =
            ceil(((timeLeftInMilliseconds - timeLeftInHours * DateUtils.MILLIS_HOUR).toFloat() / DateUtils.MILLIS_MIN)).toLong()
    return when {
        // This case is reached only when no time is left, because any positive remainder rounds up
        // to at least one minute; the label still shows 1min rather than 0.
        timeLeftInHours == 0L && timeLeftInMin == 0L -> "1min"
        timeLeftInHours == 0L -> "${timeLeftInMin}min"
        timeLeftInMin == 0L -> "${timeLeftInHours}h"
        else -> "${timeLeftInHours}h ${timeLeftInMin}min"
    }
}
fun Date.formatToHour(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)



/**
 * Either end may be missing and is then shown as ?; null is returned only when neither date is
 * given.
 */
fun Date?.formatToHourSchedule(dateEnd: Date?): String? {
    Timber.v("formatToHourSchedule")
    val hourStart = this?.formatToHour()
    val hourEnd: String? = dateEnd?.formatToHour()
    return when {
        // Testing dateEnd here gives the same result as testing hourEnd, because hourEnd is null
        // exactly when dateEnd is.
        hourStart != null && dateEnd != null -> "$hourStart - $hourEnd"
        hourStart != null -> "$hourStart - ?"
        hourEnd != null -> "? - $hourEnd"
        else -> null
    }
}

fun Date.formatToString1(): String = SimpleDateFormat("d MMMM", Locale.getDefault()).format(this)
fun Date.formatToString2(): String = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(this)
fun Date.formatToString3(): String = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(this)
fun Date.formatToHour2(): String = SimpleDateFormat("HH'h'mm", Locale.getDefault()).format(this)



fun Date.formatToStringSp2(): String = SimpleDateFormat("d MMMM", Locale.getDefault()).format(this).getRalsaVioDate()

fun Date.formatToStringSp3(): String = SimpleDateFormat("EEE dd MMM", Locale.getDefault()).format(this).getRalsaVioDate()

fun Date.formatToStringSp4(): String = SimpleDateFormat("EEEE dd MMM yyyy", Locale.getDefault()).format(this).getRalsaVioDate()

fun Date.formatToStringSp5(): String = SimpleDateFormat(PATTERN_D_MMM_YYYY, Locale.getDefault()).format(this).getRalsaVioDate()

fun Date.formatToStringSp6(): String = SimpleDateFormat(PATTERN_D_MMMM_YYYY, Locale.getDefault()).format(this).getRalsaVioDate()

fun Date.formatToStringSp7(): String = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(this).getRalsaVioDate()

fun Date.formatToStringSp8(): String = SimpleDateFormat("EEEE dd MMMM", Locale.getDefault()).format(this).getRalsaVioDate()

/**
 * Each word is capitalized by capitalizeFirstLetterOfEachWord, then every period anywhere in the
 * text is removed.
 */
fun String.getRalsaVioDate(): String = this.capitalizeFirstLetterOfEachWord().replace(".", "")

/* -------------- Get date range (UI) -------------- */

fun Date.getDateRange(context: Context): String =
        context.run {
            Timber.v("getDateRange")
            // with(DateUtils) brings its getDateRangeIndex extension into scope. this@getDateRange
            // names the date because context.run rebinds this to the Context. An index that
            // matches none of the constants gives an empty string.
            when (with(DateUtils) { this@getDateRange.getDateRangeIndex() }) {
                DateUtils.DATE_RANGE_INDEX_YESTERDAY -> R.string.job_list_time_yesterday.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_TODAY -> R.string.job_list_time_today.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_TOMORROW -> R.string.job_list_time_tomorrow.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_LAST_WEEK -> R.string.job_list_time_last_week.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_THIS_WEEK -> R.string.job_list_time_this_week.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_NEXT_WEEK -> R.string.job_list_time_next_week.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_LAST_MONTH -> R.string.job_list_time_last_month.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_THIS_MONTH -> R.string.job_list_time_this_month.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_NEXT_MONTH -> R.string.job_list_time_next_month.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_LAST_YEAR -> R.string.job_list_time_last_year.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_THIS_YEAR -> R.string.job_list_time_this_year.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_NEXT_YEAR -> R.string.job_list_time_next_year.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_PAST -> R.string.job_list_time_long_time_ago.getResourceWithGender(this)
                DateUtils.DATE_RANGE_INDEX_FUTURE -> R.string.job_list_time_later.getResourceWithGender(this)
                else -> ""
            }
        }

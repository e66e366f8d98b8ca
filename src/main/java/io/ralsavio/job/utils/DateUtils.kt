package io.ralsavio.job.utils

import android.content.Context
import io.ralsavio.job.R
import io.ralsavio.job.utils.extension.formatToHour
import io.ralsavio.job.utils.extension.formatToStringSp3
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.isInLastMonth
import io.ralsavio.job.utils.extension.isInLastWeek
import io.ralsavio.job.utils.extension.isInLastYear
import io.ralsavio.job.utils.extension.isInNextMonth
import io.ralsavio.job.utils.extension.isInNextWeek
import io.ralsavio.job.utils.extension.isInNextYear
import io.ralsavio.job.utils.extension.isInThePastWithTarget
import io.ralsavio.job.utils.extension.isInTheFuture
import io.ralsavio.job.utils.extension.isInThisMonth
import io.ralsavio.job.utils.extension.isInThisWeek
import io.ralsavio.job.utils.extension.isInThisYear
import io.ralsavio.job.utils.extension.isInToday
import io.ralsavio.job.utils.extension.isInTomorrow
import io.ralsavio.job.utils.extension.isInYesterday
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Values run last, this, next within each week, month and year group, so sorting by value is
     * chronological there; declaration order differs.
     */
    const val DATE_RANGE_INDEX_YESTERDAY = 1
    const val DATE_RANGE_INDEX_TODAY = 2
    const val DATE_RANGE_INDEX_TOMORROW = 3
    const val DATE_RANGE_INDEX_THIS_WEEK = 5
    const val DATE_RANGE_INDEX_LAST_WEEK = 4
    const val DATE_RANGE_INDEX_NEXT_WEEK = 6
    const val DATE_RANGE_INDEX_THIS_MONTH = 8
    const val DATE_RANGE_INDEX_LAST_MONTH = 7
    const val DATE_RANGE_INDEX_NEXT_MONTH = 9
    const val DATE_RANGE_INDEX_THIS_YEAR = 11
    const val DATE_RANGE_INDEX_LAST_YEAR = 10
    const val DATE_RANGE_INDEX_NEXT_YEAR = 12
    /**
     * PAST and FUTURE cover dates outside last, this and next year; UNKNOWN is the fallback.
     */
    const val DATE_RANGE_INDEX_PAST = 13
    const val DATE_RANGE_INDEX_FUTURE = 14
    const val DATE_RANGE_INDEX_UNKNOWN = 15
    /**
     * NOW is not returned by getDateRangeIndex.
     */
    const val DATE_RANGE_INDEX_NOW = 16

    /**
     * 60 * 1000 ms in a minute and 60 * 60 * 1000 ms in an hour.
     */
    const val MILLIS_MIN = 60000
    const val MILLIS_HOUR = 3600000

    /**
     * Matched case-sensitively by formatTimeInHMin.
     */
    private const val HOUR = "hour"
    private const val HOURS = "hours"
    const val H = "h"
    const val MIN = "min"

    private const val ISO8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    /**
     * Same layout as ISO8601_PATTERN except for the width of the zone field.
     */
    const val BO_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZ"

    /**
     * Quoted h is literal: 14:05 formats as "14h05".
     */
    const val PATTERN_FRENCH_HOUR2 = "HH'h'mm"
    const val PATTERN_FRENCH_HOUR = "HH:mm"
    const val PATTERN_FRENCH_DATE_MONTH_YEAR_DATE = "dd MMMM yyyy"
    const val PATTERN_FRENCH_DATE_DAY_DATE_MONTH = "EEEE dd MMMM"
    const val PATTERN_FRENCH_DATE_DAY_DATE_SHORT_MONTH = "EEEE dd MMM"
    const val PATTERN_FRENCH_COMPLETE_DATE = "EEEE dd MMM yyyy"
    const val PATTERN_FRENCH_DATE_AND_MONTH = "d MMMM"
    const val PATTERN_MONTH_YEAR = "MMMM yyyy"
    const val PATTERN_FRENCH_DATE_AND_SHORT_MONTH = "d MMM"
    const val PATTERN_FRENCH_DATE = "EEE dd MMM"
    const val PATTERN_DAY_MONTH = "d MMMM"

    /**
     * Returns a formatted string in the format "year-month-day" from the given input date. The input day, month, and year parameters represent the date components.
     *
     * @param day The day component of the input date.
     * @param month The month component of the input date.
     * @param year The year component of the input date.
     * @return A formatted string in the format "year-month-day".
     */
    fun formatDayMonthAndYear(day: Int, month: Int, year: Int): String {
        // No zero padding or validation: day 5, month 3, year 99 give "99-3-5"; a 0-based Calendar
        // month is not shifted.
        return "$year-$month-$day"
    }

    /**
     * Adds one week to the current date and formats the resulting date in the given format.
     *
     * @param dateFormat A string representing the format to use for the resulting date.
     * @return A string representing the formatted date with one week added.
     */
    fun addOneWeek(dateFormat: String): String {
        Timber.v("addOneWeek")
        // Joda LocalDate.toDate() is midnight in the default zone, so any time fields in the
        // pattern print midnight.
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(org.joda.time.LocalDate.now().plusWeeks(1).toDate())
    }

    /**
     * Adds two weeks to the current date and formats the resulting date in the given format.
     *
     * @param dateFormat A string representing the format to use for the resulting date.
     * @return A string representing the formatted date with two weeks added.
     */
    fun addTwoWeeks(dateFormat: String): String {
        Timber.v("addTwoWeeks")
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(org.joda.time.LocalDate.now().plusWeeks(2).toDate())
    }

    /**
     * Adds one month to the current date and formats the resulting date in the given format.
     *
     * @param dateFormat A string representing the format to use for the resulting date.
     * @return A string representing the formatted date with one month added.
     */
    fun addOneMonth(dateFormat: String): String {
        Timber.v("addOneMonth")
        // Joda plusMonths clamps to the last valid day: the 31st plus one month in a 30-day month
        // lands on the 30th.
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(org.joda.time.LocalDate.now().plusMonths(1).toDate())
    }

    /**
     * Adds two months to the current date and formats the resulting date in the given format.
     *
     * @param dateFormat A string representing the format to use for the resulting date.
     * @return A string representing the formatted date with two months added.
     */
    fun addTwoMonths(dateFormat: String): String {
        Timber.v("addTwoMonth")
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(org.joda.time.LocalDate.now().plusMonths(2).toDate())
    }

    /**
     * Returns a formatted string representation of the time of the given date, using a time format string from the resources. The context parameter is used to retrieve the format string.
     *
     * @param context The context of the activity, which is used to retrieve the format string.
     * @param dateToFormat The date to format as a string.
     * @param deleteZeroForMinute If true and the minute value is zero, the minutes are left out of the result.
     * @return A formatted string representation of the time of the given date.
     */
    fun formatTimeInHourMin(context: Context, dateToFormat: Date, deleteZeroForMinute: Boolean): String {
        Timber.v("formatTimeInHourMin")
        val timeFormatter = if (deleteZeroForMinute) {
            // The minute is read in the default time zone; only an exact zero minute selects the
            // shorter format.
            if (Calendar.getInstance().apply { timeInMillis = dateToFormat.time }.get(Calendar.MINUTE) == 0) {
                SimpleDateFormat(R.string.time_format_without_min_and_leading_zero.getResourceWithGender(context), Locale.getDefault())
            } else {
                SimpleDateFormat(R.string.time_format_without_leading_zero.getResourceWithGender(context), Locale.getDefault())
            }
        } else {
            SimpleDateFormat(R.string.time_format_without_leading_zero.getResourceWithGender(context), Locale.getDefault())
        }

        return timeFormatter.format(dateToFormat)
    }

    /**
     * Returns a formatted string representation of the time in H:min format. If the string contains "hours" or "hour", it is replaced with "h". This extension function should be called on a string representation of a time.
     *
     * @return A formatted string representation of the time in H:min format.
     */
    fun String.formatTimeInHMin(): String {
        Timber.v("formatTimeInHMin")
        var string = this
        // HOURS must be tested first: replacing HOUR inside "hours" would leave "hs". Every
        // occurrence is replaced, case-sensitively.
        if (contains(HOURS)) {
            string = string.replace(HOURS, H)
        } else if (contains(HOUR)) {
            string = string.replace(HOUR, H)
        }
        return string
    }

    /**
     * Returns a formatted string representation of the given date range in the format: date | start time - end time. If either date is null, its parts are displayed as a question mark (?). This extension function should be called on the start date.
     *
     * @receiver The start date and time.
     * @param dateEnd The end date and time.
     * @return A formatted string representation of the given date range in the format: date | start time - end time.
     */
    fun Date?.buildDateAndSchedule(dateEnd: Date?): String {
        Timber.v("buildDateAndSchedule")
        // Each part falls back to "?" on its own; a null start with a set end gives "? | ? - "
        // followed by the end time.
        val date = this?.formatToStringSp3() ?: "?"
        val startTime = this?.formatToHour() ?: "?"
        val endTime = dateEnd?.formatToHour() ?: "?"
        return "$date | $startTime - $endTime"
    }

    /**
     * Returns true if the given date is on the same day as the current date (the date on which this extension function is called), false otherwise. This extension function should be called on a date object.
     *
     * @param date2 The date to compare with the current date.
     * @return true if the given date is on the same day as the current date, false otherwise.
     */
    fun Date.isSameDay(date2: Date?): Boolean {
        Timber.v("isSameDay")
        val c1 = Calendar.getInstance()
        c1.time = this
        val c2 = Calendar.getInstance()
        // A null date2 leaves c2 at the current time, so the check becomes "is this today".
        date2?.let { c2.time = it }

        // Both calendars use the default zone; year plus day-of-year pins one calendar day.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }


    /**
     * Returns an integer index representing the position of the given date relative to the current date. The input date is relative to the current date, and the returned index represents the date range index.
     *
     * @receiver The date to compare relative to the current date
     * @return An integer index representing the position of the given date relative to the current date. The input date is relative to the current date, and the returned index represents the date range index.
     */
    fun Date.getDateRangeIndex(): Int{
        Timber.v("getDateRangeIndex")
        val currentDay = Calendar.getInstance()
        val dateToCompare = Calendar.getInstance().apply { timeInMillis = this@getDateRangeIndex.time }
        // First match wins, so narrower ranges are tested first: a date today yields TODAY, never
        // THIS_WEEK.
        return when {
            currentDay.isInYesterday(dateToCompare) -> DATE_RANGE_INDEX_YESTERDAY
            currentDay.isInToday(dateToCompare) -> DATE_RANGE_INDEX_TODAY
            currentDay.isInTomorrow(dateToCompare) -> DATE_RANGE_INDEX_TOMORROW

            currentDay.isInThisWeek(dateToCompare) -> DATE_RANGE_INDEX_THIS_WEEK
            currentDay.isInLastWeek(dateToCompare) -> DATE_RANGE_INDEX_LAST_WEEK
            currentDay.isInNextWeek(dateToCompare) -> DATE_RANGE_INDEX_NEXT_WEEK

            currentDay.isInThisMonth(dateToCompare) -> DATE_RANGE_INDEX_THIS_MONTH
            currentDay.isInLastMonth(dateToCompare) -> DATE_RANGE_INDEX_LAST_MONTH
            currentDay.isInNextMonth(dateToCompare) -> DATE_RANGE_INDEX_NEXT_MONTH

            currentDay.isInThisYear(dateToCompare) -> DATE_RANGE_INDEX_THIS_YEAR
            currentDay.isInLastYear(dateToCompare) -> DATE_RANGE_INDEX_LAST_YEAR
            currentDay.isInNextYear(dateToCompare) -> DATE_RANGE_INDEX_NEXT_YEAR

            // Only reached for dates outside last, this and next year.
            currentDay.isInThePastWithTarget(dateToCompare) -> DATE_RANGE_INDEX_PAST
            currentDay.isInTheFuture(dateToCompare) -> DATE_RANGE_INDEX_FUTURE

            else -> DATE_RANGE_INDEX_UNKNOWN
        }
    }

    /**
     * Converts a date string in the format specified by the ISO8601_PATTERN constant to a Date object.
     *
     * @return The Date object corresponding to the string, or the current date if the string cannot be parsed
     */
    fun String.parseStringToDateISO8601(): Date {
        Timber.v("parseStringToDateISO8601")
        // Starts at now and stays there if parsing fails, so a bad string reads as the current
        // time.
        var date = Date()
        try{
            SimpleDateFormat(ISO8601_PATTERN, Locale.getDefault()).parse(this)?.let {
                date = it
            }
        }catch (e: ParseException){
            // Only ParseException is caught; other exceptions reach the caller.
            Timber.e("parseStringToDateISO8601: $e")
        }
        return date
    }

    /**
     *
     * @param minute This function expects a negative (-) value if we go back in time and a positive (+) value if we project ourselves into the future
     * @return A long value representing the date after adding the X amount of minute
     */
    fun Long.addMinute(minute: Int): Long{
        // minute * MILLIS_MIN is Int math before the Long add, so |minute| must stay within 35,791
        // (2,147,483,647 / 60,000) to avoid wrap-around; 90 adds 5,400,000 ms.
        return this + (minute * MILLIS_MIN)
    }

}

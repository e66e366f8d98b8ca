/*
 * Joda-Time helpers that convert Date to DateTime, format DateTime values with fixed or
 * resource-supplied patterns, parse offset timestamps and birthday strings, and compute ages and
 * day differences against today. formatDateTimeToString and the string parsers share the
 * yyyy-MM-dd'T'HH:mm:ssZZ pattern, so a printed value parses back to the same instant.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import io.ralsavio.job.R
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

fun Date.toDateTime(): DateTime = DateTime(this.time)

/**
 * A single M and d let parsing accept months and days with or without a leading zero.
 */
const val PATTERN_SIGNUP_BIRTHDAY = "yyyy-M-d"

fun DateTime.formatDateMonthYear(): String = this.toString(DateTimeFormat.forPattern("dd MMMM yyyy")).getRalsaVioDate()

fun DateTime.formatDayDateShortMonth(): String = this.toString(DateTimeFormat.forPattern("EEEE dd MMM")).getRalsaVioDate()

fun DateTime.formatDayDateMonth(): String = this.toString(DateTimeFormat.forPattern("EEEE dd MMMM")).getRalsaVioDate()

fun DateTime.formatDateShortMonth(): String = this.toString(DateTimeFormat.forPattern("d MMM")).getRalsaVioDate()

fun DateTime.formatToStringHour(): String = this.toString(DateTimeFormat.forPattern("HH:mm"))

fun DateTime.formatToStringHour2(): String = this.toString(DateTimeFormat.forPattern("HH'h'mm"))

fun DateTime.formatToStringHourRange(dateTime: DateTime): String = this.formatToStringHour() + " - " + dateTime.formatToStringHour()

fun DateTime.formatToStringWithPattern(pattern: String?): String = this.toString(DateTimeFormat.forPattern(pattern))

fun DateTime?.buildDateAndSchedule(dateEnd: DateTime?): String {
    Timber.v("buildDateAndSchedule")
    // The date and the start hour both come from this and the end hour from dateEnd; each missing
    // part is printed as ?.
    return "${this?.formatDayDateMonth() ?: "?"} | " + "${this?.formatToStringHour() ?: "?"} - ${dateEnd?.formatToStringHour() ?: "?"}"
}

fun DateTime.formatDateTimeToString(): String {
    // withOffsetParsed affects only parsing. Printing uses this DateTime's own zone, and ZZ writes
    // the offset as hours and minutes separated by a colon.
    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").withOffsetParsed()
    return formatter.print(this)
}

/**
 * parseDateTime throws IllegalArgumentException when the text does not match the pattern, so
 * malformed input must be handled by the caller.
 */
fun String.formatStringToLong(): Long =
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                .withOffsetParsed()
                .parseDateTime(this)
                .millis

fun String.formatStringToDateTime(): DateTime =
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                .withOffsetParsed()
                .parseDateTime(this)

fun String.formatStringToDateTimeWithBirthdayPattern(): DateTime =
        DateTimeFormat.forPattern(PATTERN_SIGNUP_BIRTHDAY)
                .withOffsetParsed()
                .parseDateTime(this)

/**
 * Counts whole years up to today, so a birthday not yet reached this year counts one year fewer.
 */
fun LocalDate.getAge(): Int = Years.yearsBetween(this, LocalDate()).years

/**
 * Positive for dates after today, negative for past ones and 0 for today.
 */
fun LocalDate.getDiffDaysSinceNow(): Int = Days.daysBetween(LocalDate(), this).days

fun DateTime.formatJobDetailsDate(context: Context): String {
    val now = DateTime()
    // Cases are checked in order, so today and tomorrow take priority over this week. The
    // this-week pattern applies only to moments still ahead in the same week number. Every pattern
    // comes from a string resource.
    return when {
        (this.year == now.year && this.dayOfYear == now.dayOfYear - 1) -> this.formatToStringWithPattern(context.getString(R.string.job_details_date_yesterday)).capitalizeFirstLetter()
        (this.year == now.year && this.dayOfYear == now.dayOfYear) -> this.formatToStringWithPattern(context.getString(R.string.job_details_date_today)).capitalizeFirstLetter()
        (this.year == now.year && this.dayOfYear == now.dayOfYear + 1) -> this.formatToStringWithPattern(context.getString(R.string.job_details_date_tomorrow)).capitalizeFirstLetter()
        (this.year == now.year && this.weekOfWeekyear == now.weekOfWeekyear && this.isAfterNow) -> this.formatToStringWithPattern(context.getString(R.string.job_details_date_this_week)).capitalizeFirstLetter()
        (this.year == now.year) -> this.formatToStringWithPattern(context.getString(R.string.job_details_date_this_year)).capitalizeFirstLetterOfEachWord()
        else -> this.formatToStringWithPattern(context.getString(R.string.job_details_date_other)).capitalizeFirstLetterOfEachWord()
    }
}

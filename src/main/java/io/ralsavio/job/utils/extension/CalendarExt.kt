package io.ralsavio.job.utils.extension

import java.util.Calendar
import timber.log.Timber

/**
 * Minutes elapsed from this time to now, negative for future times; 90 000 ms ago gives 1.5.
 */
fun Calendar.getTimeDelayInMin() : Float {
    Timber.v("getTimeDelayInMin")

    val calendarNow = Calendar.getInstance()
    val now = calendarNow.timeInMillis
    val target = this.timeInMillis

    return (now - target) / 60000F
}

/**
 * Si Calendar est dans le passé par rapport à la date actuelle.
 *
 * @return `true` si Calendar est dans le passé par rapport à la date actuelle, sinon `false`.
 */
fun Calendar.isInThePast(): Boolean {
    Timber.v("isInThePast")
    val calendarNow = Calendar.getInstance()

    Timber.v("isInThePast - now: ${calendarNow.time.formatToHour()} - target: ${this.time.formatToHour()}")

    // The receiver becomes the argument here: now.after(this), so an instant equal to now is not
    // past.
    return calendarNow.isInThePastWithTarget(this)
}

/**
 * Si target est dans le passé par rapport à Calendar.
 *
 * @return `true` si Calendar est après target, sinon `false`.
 */
fun Calendar.isInThePastWithTarget(target: Calendar): Boolean {
    return this.after(target)
}

/**
 * Si target est dans le futur par rapport à Calendar.
 *
 * @return `true` si Calendar est avant target, sinon `false`.
 */
fun Calendar.isInTheFuture(target: Calendar): Boolean {
    return this.before(target)
}

/**
 * True when target falls on the day before the receiver; the year must match, so this is false
 * across New Year.
 */
fun Calendar.isInYesterday(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            this.get(Calendar.DAY_OF_YEAR) - 1 == target.get(Calendar.DAY_OF_YEAR)
}

fun Calendar.isInToday(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            this.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
}

fun Calendar.isInTomorrow(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            this.get(Calendar.DAY_OF_YEAR) + 1 == target.get(Calendar.DAY_OF_YEAR)
}

/**
 * Week numbers only compare inside one month and year; a target week in the previous month returns
 * false.
 */
fun Calendar.isInLastWeek(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            this.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
            this.get(Calendar.WEEK_OF_MONTH) - 1 == target.get(Calendar.WEEK_OF_MONTH)
}

fun Calendar.isInThisWeek(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            this.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
            this.get(Calendar.WEEK_OF_MONTH) == target.get(Calendar.WEEK_OF_MONTH)
}

fun Calendar.isInNextWeek(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            this.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
            this.get(Calendar.WEEK_OF_MONTH) + 1 == target.get(Calendar.WEEK_OF_MONTH)
}

/**
 * MONTH is zero-based and the years must match, so January against the previous December returns
 * false.
 */
fun Calendar.isInLastMonth(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
        this.get(Calendar.MONTH) - 1 == target.get(Calendar.MONTH)
}

fun Calendar.isInThisMonth(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
        this.get(Calendar.MONTH) == target.get(Calendar.MONTH)
}

fun Calendar.isInNextMonth(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
        this.get(Calendar.MONTH) + 1 == target.get(Calendar.MONTH)
}

/**
 * Only YEAR is compared; months and days are ignored.
 */
fun Calendar.isInLastYear(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) - 1 == target.get(Calendar.YEAR)
}

fun Calendar.isInThisYear(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) == target.get(Calendar.YEAR)
}

fun Calendar.isInNextYear(target: Calendar): Boolean {
    return this.get(Calendar.YEAR) + 1 == target.get(Calendar.YEAR)
}

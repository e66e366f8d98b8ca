/*
 * Turns a DatePicker's selected day into a Date; the time of day stays at the current clock time.
 */
package io.ralsavio.job.utils.extension

import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

fun DatePicker.getDateFromDatePicker(): Date {
    val day = dayOfMonth
    val month = month
    val year = year
    val calendar = Calendar.getInstance()
    calendar.set(year, month, day)
    return calendar.time
}

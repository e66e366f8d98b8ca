/*
 * Maps Date to and from its epoch-millisecond Long for Room, passing null through unchanged in
 * both directions.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromTimestampJson(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestampJson(date: Date?): Long? {
        return date?.time?.toLong()
    }
}

/*
 * Keeps a DBUserJobDetailReminderBanner in a Room column as Gson JSON text and parses it back on
 * read.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailReminderBanner

class ReminderBannerConverter {
    @TypeConverter
    fun fromReminderBannerJson(reminderBanner: DBUserJobDetailReminderBanner?): String {
        // A null banner is written as the JSON text null, which the reverse method reads back as
        // null.
        return Gson().toJson(reminderBanner)
    }

    @TypeConverter
    fun toReminderBannerJson(jsonDescriptionBanner: String?): DBUserJobDetailReminderBanner? {
        val type = object : TypeToken<DBUserJobDetailReminderBanner>() {}.type
        return Gson().fromJson(jsonDescriptionBanner, type)
    }
}

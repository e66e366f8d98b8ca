/*
 * Lets Room keep a list of DBUserJobDetailAdditionalDescription in one text column by writing it
 * as Gson JSON and rebuilding the list when rows are read.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailAdditionalDescription

class AdditionalDescriptionConverter {
    @TypeConverter
    fun fromAdditionalDescriptionJson(additionalDescription: List<DBUserJobDetailAdditionalDescription>?): String {
        return Gson().toJson(additionalDescription)
    }

    @TypeConverter
    fun toAdditionalDescription(jsonAdditionalDescription: String?): List<DBUserJobDetailAdditionalDescription>? {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // DBUserJobDetailAdditionalDescription objects rather than generic maps.
        val type = object : TypeToken<List<DBUserJobDetailAdditionalDescription>>() {}.type
        return Gson().fromJson(jsonAdditionalDescription, type)
    }
}

/*
 * Stores a nullable list of DBUserJobDetailTag as Gson JSON text and restores it through a
 * TypeToken.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailTag

class TagConverter {
    @TypeConverter
    fun fromTagsJson(tags: List<DBUserJobDetailTag>?): String {
        // A null list is stored as the text null.
        return Gson().toJson(tags)
    }

    @TypeConverter
    fun toTagsJson(jsonTags: String?): List<DBUserJobDetailTag>? {
        val type = object : TypeToken<List<DBUserJobDetailTag>>() {}.type
        return Gson().fromJson(jsonTags, type)
    }
}

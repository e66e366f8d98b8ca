/*
 * Turns one DBUserJobDetailAdditionalJobInfo into Gson JSON text for a Room column and parses that
 * text back on read.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailAdditionalJobInfo

class AdditionalJobInfoConverter {
    @TypeConverter
    fun fromAdditionalJobInfoJson(additionalJobInfo: DBUserJobDetailAdditionalJobInfo): String {
        return Gson().toJson(additionalJobInfo)
    }

    @TypeConverter
    fun toAdditionalJobInfo(jsonAdditionalJobInfo: String?): DBUserJobDetailAdditionalJobInfo? {
        val type = object : TypeToken<DBUserJobDetailAdditionalJobInfo>() {}.type
        return Gson().fromJson(jsonAdditionalJobInfo, type)
    }
}

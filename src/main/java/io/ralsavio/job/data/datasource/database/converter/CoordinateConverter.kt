/*
 * Stores a DBUserJobDetailCoordinate in a Room column as Gson JSON text and rebuilds it from that
 * text on read.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailCoordinate

class CoordinateConverter {
    @TypeConverter
    fun fromCoordinateJson(coordinate: DBUserJobDetailCoordinate): String {
        return Gson().toJson(coordinate)
    }

    @TypeConverter
    fun toCoordinateJson(jsonCoordinate: String?): DBUserJobDetailCoordinate? {
        val type = object : TypeToken<DBUserJobDetailCoordinate>() {}.type
        // Null or empty stored text comes back as null rather than throwing.
        return Gson().fromJson(jsonCoordinate, type)
    }
}

/*
 * Stores an org.json JSONObject in a Room text column by passing it through Gson reflectively in
 * both directions.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JsonConverter {
    @TypeConverter
    fun toJson(value: String): JSONObject {
        val type = object : TypeToken<JSONObject>() {}.type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun fromJson(json: JSONObject): String {
        return Gson().toJson(json)
    }
}

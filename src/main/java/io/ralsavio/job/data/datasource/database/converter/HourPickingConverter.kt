/*
 * Keeps a nullable list of DBUserJobDetailHourPicking in a Room column as JSON text via the
 * RetrofitFactory Moshi instance and restores it on read.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailHourPicking
import io.ralsavio.job.data.datasource.network.retrofit.RetrofitFactory

class HourPickingConverter {

    /**
     * Types.newParameterizedType describes List<DBUserJobDetailHourPicking> at runtime, which
     * Moshi needs to choose a list adapter with the right element type.
     */
    private val jsonAdapter = RetrofitFactory.moshi.adapter<List<DBUserJobDetailHourPicking>>(Types.newParameterizedType(List::class.java, DBUserJobDetailHourPicking::class.java))

    @TypeConverter
    fun fromHourPickingJson(string: String?): List<DBUserJobDetailHourPicking>? {
        return if (string != null) jsonAdapter.fromJson(string) else null
    }

    @TypeConverter
    fun toHourPickingJson(dbUserJobDetailHourPickings: List<DBUserJobDetailHourPicking>?): String {
        return jsonAdapter.toJson(dbUserJobDetailHourPickings)
    }
}

/*
 * Writes a nullable list of strings as JSON array text with the shared RetrofitFactory Moshi and
 * reads it back for Room.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import io.ralsavio.job.data.datasource.network.retrofit.RetrofitFactory

class ListStringConverter {

    private val jsonAdapter = RetrofitFactory.moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))

    @TypeConverter
    fun fromListStringJson(string: String?): List<String>? {
        // A null column maps straight to a null list without calling the adapter.
        return if (string != null) jsonAdapter.fromJson(string) else null
    }

    @TypeConverter
    fun toListStringJson(listString: List<String>?): String {
        return jsonAdapter.toJson(listString)
    }
}

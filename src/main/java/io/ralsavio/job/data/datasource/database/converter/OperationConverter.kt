/*
 * Stores a list of DBUserJobDetailOperation as JSON text through the RetrofitFactory Moshi
 * instance. Unlike the nullable list converters, both sides use non-null types.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailOperation
import io.ralsavio.job.data.datasource.network.retrofit.RetrofitFactory

class OperationConverter {

    private val jsonAdapter = RetrofitFactory.moshi.adapter<List<DBUserJobDetailOperation>>(Types.newParameterizedType(List::class.java, DBUserJobDetailOperation::class.java))

    @TypeConverter
    fun fromUserJobDetailOperationJson(string: String): List<DBUserJobDetailOperation> {
        // orEmpty converts a null parse result into an empty list, so the non-null return type
        // holds.
        return jsonAdapter.fromJson(string).orEmpty()
    }

    @TypeConverter
    fun toUserJobDetailOperationJson(dbUserJobDetailOperation: List<DBUserJobDetailOperation>): String {
        return jsonAdapter.toJson(dbUserJobDetailOperation)
    }
}

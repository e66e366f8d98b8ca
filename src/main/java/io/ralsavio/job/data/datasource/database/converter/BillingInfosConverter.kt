/*
 * Serializes DBUserJobDetailBillingInfos to JSON text for Room and back, using the Moshi instance
 * shared through RetrofitFactory.
 */
package io.ralsavio.job.data.datasource.database.converter

import androidx.room.TypeConverter
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailBillingInfos
import io.ralsavio.job.data.datasource.network.retrofit.RetrofitFactory

class BillingInfosConverter {

    /**
     * The adapter is built once per converter instance and reused by both directions.
     */
    private val jsonAdapter = RetrofitFactory.moshi.adapter(DBUserJobDetailBillingInfos::class.java)

    @TypeConverter
    fun fromBillingInfosJson(string: String?): DBUserJobDetailBillingInfos? {
        // A null column goes straight to null without calling the adapter.
        return if (string != null) jsonAdapter.fromJson(string) else null
    }

    @TypeConverter
    fun toBillingInfosJson(billingInfos: DBUserJobDetailBillingInfos?): String {
        return jsonAdapter.toJson(billingInfos)
    }
}

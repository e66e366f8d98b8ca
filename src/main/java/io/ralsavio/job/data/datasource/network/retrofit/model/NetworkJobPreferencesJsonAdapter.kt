/*
 * Reads and writes NetworkJobPreferences as a single-key object, passing the minimum_amount number
 * to a nullable Int adapter from Moshi. Unknown keys are skipped, and a missing or null amount
 * yields a model with minimumAmount = null, so fromJson raises no missing-property error.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [NetworkJobPreferences] adapter.
 */
internal class NetworkJobPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJobPreferences>() {

    private val options: JsonReader.Options = JsonReader.Options.of("minimum_amount")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            setOf(),
            "minimumAmount"
    )

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): NetworkJobPreferences {
        // Stays null for both {} and {"minimum_amount": null}, so the two inputs give identical
        // models.
        var minimumAmount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minimumAmount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return NetworkJobPreferences(
                minimumAmount = minimumAmount
        )
    }

    @ExperimentalStdlibApi
    override fun toJson(writer: JsonWriter, value_: NetworkJobPreferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("minimum_amount")
        // The key name is written for every value, and the amount goes unchanged to the nullable
        // adapter.
        nullableIntAdapter.toJson(writer, value_.minimumAmount)
        writer.endObject()
    }

    /**
     * 43 = 21 prefix characters + 21 for the class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("NetworkJobPreferences")
        append(')')
    }
}

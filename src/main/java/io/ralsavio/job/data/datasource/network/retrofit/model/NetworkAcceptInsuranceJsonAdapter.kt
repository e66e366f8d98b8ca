/*
 * Converts NetworkAcceptInsurance to and from a JSON object with one boolean field, skip. It
 * matches names against a prebuilt option table and hands each value to a Moshi boolean adapter.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAcceptInsuranceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAcceptInsurance>() {
    /**
     * selectName returns 0 for skip and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skip")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "skip")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkAcceptInsurance)"

    override fun fromJson(reader: JsonReader): NetworkAcceptInsurance {
        var skip: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for skip throws here rather than leaving the field unset, and a
                // repeated skip key keeps the last value.
                0 -> skip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skip", "skip",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are discarded, so extra fields do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing skip key fails here; for example, {} throws a missing-property error.
        return NetworkAcceptInsurance(
                skip = skip ?: throw Util.missingProperty("skip", "skip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAcceptInsurance?) {
        // Null input is rejected, so callers must wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skip")
        booleanAdapter.toJson(writer, value_.skip)
        writer.endObject()
    }
}

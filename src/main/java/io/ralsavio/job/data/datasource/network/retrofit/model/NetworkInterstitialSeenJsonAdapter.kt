/*
 * Converts between JSON and NetworkInterstitialSeen with Moshi. Unlike the content adapter, it
 * treats the id as required: fromJson throws if interstitial_id is absent or read as null, and
 * toJson always writes it.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkInterstitialSeenJsonAdapter(
moshi: Moshi
) : JsonAdapter<NetworkInterstitialSeen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interstitial_id")

    /**
     * A primitive int lookup, matching the non-null Int property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    /**
     * 45 is the exact result length: 21 prefix characters, 23 for the name and one parenthesis.
     */
    override fun toString(): String = buildString(45) {

        append("GeneratedJsonAdapter(").append("NetworkInterstitialSeen").append(')')

    }

    override fun fromJson(reader: JsonReader): NetworkInterstitialSeen {
        var id: Int? = null
            reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null read is reported with both the Kotlin property name and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "interstitial_id", reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // {"interstitial_id": 3} gives id 3, while {} arrives here with id still null and throws a
        // missing-property error.
        return NetworkInterstitialSeen(
                id = id ?: throw Util.missingProperty("id", "interstitial_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkInterstitialSeen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interstitial_id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

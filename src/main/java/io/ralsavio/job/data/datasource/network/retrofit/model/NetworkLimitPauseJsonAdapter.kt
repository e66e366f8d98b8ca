/*
 * Reads and writes NetworkLimitPause, an object whose only required key until holds a string that
 * passes unchanged through Moshi's String adapter, with no parsing of its contents. fromJson loops
 * over the keys, skipping unknown ones, and ends either with a non-null until or with an
 * exception: unexpectedNull for an explicit null, missingProperty for an absent key.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [NetworkLimitPause].
 */
internal class NetworkLimitPauseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLimitPause>() {

    private val options: JsonReader.Options = JsonReader.Options.of("until")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            setOf(),
            "until"
    )

    /**
     * 39 = 21 prefix characters + 17 for the class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("NetworkLimitPause")
        append(')')
    }

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): NetworkLimitPause {
        var until: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> until = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "until",
                        "until",
                        reader
                )
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue its
                    // value, including any nested structure, before hasNext is checked again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Given {"other": 1}, the loop skips everything and this throws missingProperty.
        return NetworkLimitPause(
                until = until ?: throw Util.missingProperty(
                        "until",
                        "until",
                        reader
                )
        )
    }

    @ExperimentalStdlibApi
    override fun toJson(writer: JsonWriter, value_: NetworkLimitPause?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("until")
        stringAdapter.toJson(writer, value_.until)
        writer.endObject()
    }
}

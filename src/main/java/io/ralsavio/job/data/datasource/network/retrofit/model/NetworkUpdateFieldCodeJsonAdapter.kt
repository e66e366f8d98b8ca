/*
 * Converts NetworkUpdateFieldCode to and from a JSON object through Moshi, sharing one string
 * adapter for both keys. fromJson loops over the object's names, fills local variables, skips
 * names it does not know, and throws when a key is null or missing. toJson always writes "field"
 * first and then "code".
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUpdateFieldCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUpdateFieldCode>() {
    /**
     * selectName returns the index into this table: 0 for "field", 1 for "code", and -1 for
     * anything else, so the order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("field",
        "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "field")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("NetworkUpdateFieldCode").append(')') }

    override fun fromJson(reader: JsonReader): NetworkUpdateFieldCode {
        var field: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_",
                        "field", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next name, so
                    // {"field":"a","x":1,"code":"b"} still gives field a and code b.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins, because each branch overwrites its
        // variable.
        return NetworkUpdateFieldCode(
            field = field ?: throw Util.missingProperty("field_", "field", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUpdateFieldCode?) {
        // A null value is rejected here instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        stringAdapter.toJson(writer, value_.field)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}

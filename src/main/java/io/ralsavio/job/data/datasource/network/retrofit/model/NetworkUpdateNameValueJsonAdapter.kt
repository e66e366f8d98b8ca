/*
 * Converts NetworkUpdateNameValue to and from a JSON object through Moshi, using one string
 * adapter for both keys. fromJson reads names in any order into local variables, skips names it
 * does not know, and throws when "name" or "value" is null or absent. toJson always writes "name"
 * first and then "value".
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUpdateNameValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUpdateNameValue>() {
    /**
     * Index 0 matches "name", 1 matches "value", and -1 covers any other key, as the when branches
     * below expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("NetworkUpdateNameValue").append(')') }

    override fun fromJson(reader: JsonReader): NetworkUpdateNameValue {
        var name: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets parsing go on, so
                    // {"value":"v","id":3,"name":"n"} gives name n and value v.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, since each branch simply reassigns.
        return NetworkUpdateNameValue(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUpdateNameValue?) {
        // Null is refused here, so callers that allow null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

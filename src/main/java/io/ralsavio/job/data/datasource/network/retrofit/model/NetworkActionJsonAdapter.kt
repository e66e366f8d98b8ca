/*
 * Converts NetworkAction to and from JSON for Moshi, reading the required and label keys into
 * locals and skipping any other key. Both fields are optional, so fromJson never fails on a
 * missing or null value, and an empty object yields NetworkAction(null, null).
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkActionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAction>() {

    /**
     * Index 0 is required and 1 is label; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("required", "label")

    /**
     * javaObjectType asks for the boxed Boolean, which can carry JSON null, instead of the
     * primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkAction)"

    override fun fromJson(reader: JsonReader): NetworkAction {
        reader.beginObject()
        var required: Boolean? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> required = nullableBooleanAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAction(
            required = required,
            label = label
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("required")
        // Both names are always written, even for null values, leaving their output to the
        // writer's null handling.
        nullableBooleanAdapter.toJson(writer, value_.required)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}

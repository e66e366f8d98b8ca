/*
 * Reads and writes NetworkMotivationLevel as a JSON object with min, max and level keys, all three
 * through one boxed Int adapter that Moshi supplies at construction. fromJson walks the keys
 * through the options table and skips unknown ones. toJson writes the three keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMotivationLevelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkMotivationLevel>() {
    /**
     * Indices 0, 1 and 2 here map to min, max and level in fromJson, so the two lists must change
     * together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("min", "max", "level")

    private val nullableIntAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "min")

    /**
     * 44 is the exact result length: 21 prefix characters, 22 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkMotivationLevel").append(')')
    }

    /**
     * A missing key leaves its property null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): NetworkMotivationLevel? {
        reader.beginObject()
        var min: Int? = null
        var max: Int? = null
        var level: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = nullableIntAdapter.fromJson(reader)
                1 -> max = nullableIntAdapter.fromJson(reader)
                2 -> level = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkMotivationLevel(
            min = min,
            max = max,
            level = level
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkMotivationLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        nullableIntAdapter.toJson(writer, value_.min)
        writer.name("max")
        nullableIntAdapter.toJson(writer, value_.max)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.endObject()
    }
}

/*
 * Converts NetworkSignupExcludedReason to and from a JSON object with one required reason string.
 * fromJson scans the object's keys, keeps the value under reason, skips all others and then builds
 * the object; toJson writes that one key back.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSignupExcludedReasonJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkSignupExcludedReason>() {

    /**
     * selectName matches each key against this list and returns its index, so 0 means reason and
     * -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "reason")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSignupExcludedReason)"

    override fun fromJson(reader: JsonReader): NetworkSignupExcludedReason {
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here throws a JsonDataException at once; if reason appears
                    // twice, the later value overwrites the earlier one.
                    reason = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                            "reason", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no reason key, such as {}, fails here as a missing property.
        return NetworkSignupExcludedReason(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkSignupExcludedReason?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        this.stringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}

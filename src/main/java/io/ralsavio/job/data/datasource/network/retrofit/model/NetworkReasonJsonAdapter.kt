/*
 * Reads and writes NetworkReason as a one-key JSON object {"reason": string} through Moshi's
 * String adapter. fromJson skips every other key and requires "reason" to appear with a non-null
 * value. toJson throws on a null NetworkReason instead of writing JSON null, so nullable values
 * need nullSafe().
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkReason>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
       emptySet(), "reason")

    /**
     * 35 is the exact length: a 21-character prefix, the 13-character name and a closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NetworkReason").append(')') }

    override fun fromJson(reader: JsonReader): NetworkReason {
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With one option, selectName returns only 0 or -1, so these two branches cover
                // every name.
                0 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                  "reason", reader)

                -1 -> {
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":1} the loop skips "code" and reason stays null, so this throws.
        return NetworkReason(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkReason?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}

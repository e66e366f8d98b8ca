/*
 * Maps NetworkQuizResponse to and from a JSON object with the keys "correct" and "response", using
 * Moshi's Boolean and String adapters. fromJson accepts the keys in any order and drops unknown
 * ones. It checks for missing values only after the object closes. toJson writes "correct" and
 * then "response".
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkQuizResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkQuizResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("correct", "response")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "correct")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
       emptySet(), "response")

    /**
     * Capacity 41 covers a 21-character prefix, the 19-character type name and one parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetworkQuizResponse").append(')') }

    override fun fromJson(reader: JsonReader): NetworkQuizResponse {
        var correct: Boolean? = null
        var response: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value must be a JSON boolean. A JSON null for "correct" throws here, naming
                // the property and the key.
                0 -> correct = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("correct", "correct", reader)

                1 -> response = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("response", "response", reader)

                -1 -> {
                  // An unmatched name stays unread after selectName, so skipName must come before
                  // skipValue.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws here. For {"correct":true}
        // the error names "response".
        return NetworkQuizResponse(
            correct = correct ?: throw Util.missingProperty("correct", "correct", reader),
            response = response ?: throw Util.missingProperty("response", "response", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkQuizResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("correct")
        booleanAdapter.toJson(writer, value.correct)
        writer.name("response")
        stringAdapter.toJson(writer, value.response)
        writer.endObject()
    }
}

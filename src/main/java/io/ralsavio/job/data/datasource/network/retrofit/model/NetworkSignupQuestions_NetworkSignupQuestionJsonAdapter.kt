/*
 * Converts a single NetworkSignupQuestion to and from JSON. Both "question" and "value" are read
 * with one shared string adapter. Keys may come in any order, and extra keys are skipped. Each
 * field must be present and non-null, or the read fails after the object is consumed. toJson
 * always writes "question" first, then "value".
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkSignupQuestions_NetworkSignupQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSignupQuestions.NetworkSignupQuestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("question", "value")

    /**
     * Both fields are Strings, so one adapter serves them both, even though it was requested with
     * the "question" name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "question")

    public override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("NetworkSignupQuestions.NetworkSignupQuestion").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkSignupQuestions.NetworkSignupQuestion {
        var question: String? = null
        // The local holding the "value" key is named value__. Error messages pass that name, not
        // "value", as the property.
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> question = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("question", "question", reader)
                // A JSON null here throws unexpectedNull, even though the key itself was present.
                1 -> value__ = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either field never appeared, construction throws missingProperty naming the first
        // absent one, question before value.
        return NetworkSignupQuestions.NetworkSignupQuestion(
            question = question ?: throw Util.missingProperty("question", "question", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: NetworkSignupQuestions.NetworkSignupQuestion?) {
        if (value == null) {
            // Passing null throws at once, before anything is written to the writer.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}

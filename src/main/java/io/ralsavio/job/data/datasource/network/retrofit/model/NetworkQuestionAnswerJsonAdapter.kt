/*
 * Converts a NetworkQuestionAnswer to and from a JSON object with the keys "id" and "answer",
 * using Moshi. The constructor resolves one delegate adapter per field type from the given Moshi
 * instance. fromJson scans the keys once against a prebuilt Options table, and toJson writes both
 * keys in a fixed order. An absent or null "id" leaves questionId null, but "answer" must be
 * present and non-null or parsing throws.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkQuestionAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkQuestionAnswer>() {
    /**
     * The position of each key sets the index that selectName returns: "id" is 0 and "answer" is
     * 1. Reordering this list means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "answer")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "questionId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "answer")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkQuestionAnswer").append(')') }

    override fun fromJson(reader: JsonReader): NetworkQuestionAnswer {
        var questionId: Int? = null
        var answer: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questionId = nullableIntAdapter.fromJson(reader)
                // A JSON null for "answer" throws here at once, while an absent key is caught only
                // after the loop, by missingProperty.
                1 -> answer = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("answer", "answer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkQuestionAnswer(
            questionId = questionId,
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkQuestionAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.questionId)
        writer.name("answer")
        booleanAdapter.toJson(writer, value_.answer)
        writer.endObject()
    }
}

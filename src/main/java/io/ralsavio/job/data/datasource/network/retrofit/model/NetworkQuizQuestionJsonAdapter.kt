/*
 * Reads and writes a NetworkQuizQuestion as a JSON object with the keys "question" and
 * "quiz_responses". It hands the string to one adapter and the response list to another, both
 * taken from the given Moshi. fromJson collects the fields into nullable locals in any key order
 * and builds the object only after the closing brace. toJson writes both keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkQuizQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkQuizQuestion>() {

    /**
     * The indices match the when branches in fromJson: 0 is "question" and 1 is "quiz_responses".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("question", "quiz_responses")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

    private val listOfNetworkQuizResponseAdapter:
            JsonAdapter<List<NetworkQuizResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    NetworkQuizResponse::class.java), emptySet(), "quizResponses")

    /**
     * 41 is the exact length: a 21-character prefix, the 19-character type name and a closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetworkQuizQuestion").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkQuizQuestion {
        var question: String? = null
        var quizResponses: List<NetworkQuizResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here. A repeated key overwrites the
                // earlier value.
                0 -> question = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("question", "question", reader)

                1 -> quizResponses = listOfNetworkQuizResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("quizResponses", "quiz_responses", reader)

                -1 -> {
                  // selectName leaves an unknown name unread, so the name is skipped before its
                  // value. In {"question":"Q","quiz_responses":[],"id":3} the "id" pair is
                  // dropped.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here, naming both the Kotlin
        // property and the JSON key.
        return NetworkQuizQuestion(
            question = question ?: throw Util.missingProperty("question", "question",
              reader),
            quizResponses = quizResponses ?: throw Util.missingProperty("quizResponses",
                    "quiz_responses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkQuizQuestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("quiz_responses")
        listOfNetworkQuizResponseAdapter.toJson(writer, value.quizResponses)
        writer.endObject()
    }
}

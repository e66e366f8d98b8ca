/*
 * Converts NetworkQuiz to and from JSON with Moshi. The constructor resolves three delegates:
 * String, Boolean, and a List of NetworkQuizQuestion, and the list adapter handles each nested
 * question. fromJson gathers each field into a nullable local while reading keys in any order. It
 * builds the quiz only after endObject, so a failure never yields a partial object. Every field is
 * required: a JSON null fails inside the loop, and an absent key fails when the object is built.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkQuizJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkQuiz>() {
    private val options: JsonReader.Options = JsonReader.Options.of("@id", "id", "mandatory", "name",
        "quiz_questions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "addressId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "mandatory")

    /**
     * The parameterized List type carries NetworkQuizQuestion as the element type, so Moshi picks
     * the adapter for the nested questions.
     */
    private val listOfNetworkQuizQuestionAdapter: JsonAdapter<List<NetworkQuizQuestion>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkQuizQuestion::class.java),
            emptySet(), "quizQuestions")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NetworkQuiz").append(')') }

    override fun fromJson(reader: JsonReader): NetworkQuiz {
        var addressId: String? = null
        var id: String? = null
        var mandatory: Boolean? = null
        var name: String? = null
        var quizQuestions: List<NetworkQuizQuestion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull, naming both the Kotlin property and the JSON
                // key, for example addressId and "@id". If a key appears twice, the later value
                // wins.
                0 -> addressId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("addressId", "@id", reader)
                1 -> id = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
                2 -> mandatory = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("mandatory", "mandatory", reader)
                3 -> name = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("name", "name", reader)
                4 -> quizQuestions = listOfNetworkQuizQuestionAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("quizQuestions", "quiz_questions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run in parameter order, so a body lacking both "id" and
        // "name" reports "id".
        return NetworkQuiz(
            addressId = addressId ?: throw Util.missingProperty("addressId", "@id", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            quizQuestions = quizQuestions ?: throw Util.missingProperty("quizQuestions",
                "quiz_questions", reader)
        )
    }

    /**
     * Writes all five keys in the same order as options, and the list adapter serializes each
     * question in turn.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkQuiz?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@id")
        stringAdapter.toJson(writer, value_.addressId)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value_.mandatory)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quiz_questions")
        listOfNetworkQuizQuestionAdapter.toJson(writer, value_.quizQuestions)
        writer.endObject()
    }
}

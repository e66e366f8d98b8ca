/*
 * Converts DBUserJobDetailQuiz to and from JSON objects through Moshi. fromJson reads the five
 * keys in any order into nullable locals and ignores unknown keys. It then calls the constructor
 * directly, because no property has a default, so there is no bit mask or reflective path. Each
 * property is required and non-null: a JSON null fails as soon as it is read, and a missing key
 * fails once the object ends. toJson writes the same five keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DBUserJobDetailQuizJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DBUserJobDetailQuiz>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressId", "id", "mandatory",
            "name", "quizQuestions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "addressId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "mandatory")

    private val listOfDBUserJobDetailQuizQuestionAdapter: JsonAdapter<List<DBUserJobDetailQuizQuestion>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            DBUserJobDetailQuizQuestion::class.java), emptySet(), "quizQuestions")

    /**
     * Capacity 41 is 21 for "GeneratedJsonAdapter(", plus 19 for "DBUserJobDetailQuiz", plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DBUserJobDetailQuiz").append(')') }

    override fun fromJson(reader: JsonReader): DBUserJobDetailQuiz {
        var addressId: String? = null
        var id: String? = null
        // Boolean? starting at null lets the end of fromJson tell an absent "mandatory" key apart
        // from an explicit false.
        var mandatory: Boolean? = null
        var name: String? = null
        var quizQuestions: List<DBUserJobDetailQuizQuestion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears more than once, each read overwrites the previous value, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The stringAdapter is shared by addressId, id and name; an explicit null
                    // becomes an unexpectedNull error naming the key.
                    addressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressId",
                            "addressId", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory",
                            "mandatory", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                4 -> {
                    quizQuestions = listOfDBUserJobDetailQuizQuestionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("quizQuestions", "quizQuestions", reader)
                }
            }
        }
        reader.endObject()
        // Any key never seen is still null here, and missingProperty reports the first one in
        // parameter order.
        return DBUserJobDetailQuiz(
            addressId = addressId ?: throw Util.missingProperty("addressId", "addressId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            quizQuestions = quizQuestions ?: throw Util.missingProperty("quizQuestions",
                    "quizQuestions", reader)
        )
    }

    /**
     * A null value is refused unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DBUserJobDetailQuiz?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in the same order as the options list.
        writer.beginObject()
        writer.name("addressId")
        stringAdapter.toJson(writer, value_.addressId)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value_.mandatory)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quizQuestions")
        listOfDBUserJobDetailQuizQuestionAdapter.toJson(writer, value_.quizQuestions)
        writer.endObject()
    }
}

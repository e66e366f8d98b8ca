/*
 * Converts DBUserJobDetailQuizQuestion to and from a JSON object with Moshi. The question text
 * goes through a String adapter, and the answers go through a List adapter of
 * DBUserJobDetailQuizResponse taken from the same Moshi instance. Reading needs both names to be
 * present with non-null values, and it ignores any extra fields.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DBUserJobDetailQuizQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DBUserJobDetailQuizQuestion>() {
  /**
   * The index order here drives the selectName cases below: 0 is question and 1 is quizResponses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question",
      "quizResponses")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  /**
   * Building the type with Types.newParameterizedType makes Moshi resolve an adapter for
   * List<DBUserJobDetailQuizResponse> rather than for a raw List.
   */
  private val listOfDBUserJobDetailQuizResponseAdapter:
      JsonAdapter<List<DBUserJobDetailQuizResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DBUserJobDetailQuizResponse::class.java), emptySet(), "quizResponses")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DBUserJobDetailQuizQuestion").append(')') }

  override fun fromJson(reader: JsonReader): DBUserJobDetailQuizQuestion {
    var question: String? = null
    var quizResponses: List<DBUserJobDetailQuizResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name repeats, the later value overwrites the earlier one, so the last value wins.
      when (reader.selectName(options)) {
        0 -> {
            question = stringAdapter.fromJson(reader)
            if (question == null) {
                throw Util.unexpectedNull("question", "question", reader)
            }
        }
        1 -> quizResponses = listOfDBUserJobDetailQuizResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("quizResponses", "quizResponses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // After the object closes, a name that never appeared leaves its local variable null, and that
    // becomes a missing-property error instead of a default value.
    return DBUserJobDetailQuizQuestion(
        question = question ?: throw Util.missingProperty("question", "question", reader),
        quizResponses = quizResponses ?: throw Util.missingProperty("quizResponses",
            "quizResponses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DBUserJobDetailQuizQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("quizResponses")
    listOfDBUserJobDetailQuizResponseAdapter.toJson(writer, value_.quizResponses)
    writer.endObject()
  }
}

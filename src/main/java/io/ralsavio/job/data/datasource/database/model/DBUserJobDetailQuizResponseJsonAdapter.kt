/*
 * Reads and writes DBUserJobDetailQuizResponse as a JSON object through Moshi. It uses a primitive
 * boolean adapter for correct and a String adapter for response. Each property must appear with a
 * non-null value, or fromJson throws. Writing emits correct first and then response.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DBUserJobDetailQuizResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DBUserJobDetailQuizResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("correct",
      "response")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "correct")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "response")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DBUserJobDetailQuizResponse").append(')') }

  override fun fromJson(reader: JsonReader): DBUserJobDetailQuizResponse {
    var correct: Boolean? = null
    var response: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Option indexes: 0 is correct, 1 is response, and -1 is any other name; if a name repeats,
      // the last value is kept.
      when (reader.selectName(options)) {
        0 -> correct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct",
            "correct", reader)
        1 -> {
            response = stringAdapter.fromJson(reader)
            if (response == null) {
                throw Util.unexpectedNull("response", "response", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before the checks below, so a missing correct or
    // response fails only after the whole object has been read.
    reader.endObject()
    return DBUserJobDetailQuizResponse(
        correct = correct ?: throw Util.missingProperty("correct", "correct", reader),
        response = response ?: throw Util.missingProperty("response", "response", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DBUserJobDetailQuizResponse?) {
    // Nulls are refused here; callers that need to write nullable values wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("correct")
    booleanAdapter.toJson(writer, value_.correct)
    writer.name("response")
    stringAdapter.toJson(writer, value_.response)
    writer.endObject()
  }
}

/*
 * Reads and writes DBUserJobDetailCaption as a JSON object with "title" and "content" keys, using
 * one nullable String adapter for both. Unknown keys are skipped, and a missing key leaves its
 * property null.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DBUserJobDetailCaptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DBUserJobDetailCaption>() {
  /**
   * Index 0 is "title" and 1 is "content", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * 44 is the exact length: 21 characters of the prefix, 22 of the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DBUserJobDetailCaption").append(')') }

  override fun fromJson(reader: JsonReader): DBUserJobDetailCaption {
    var title: String? = null
    var content: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> content = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DBUserJobDetailCaption(
        title = title,
        content = content
    )
  }

  /**
   * Throws on a null caption; otherwise both keys are written, title first.
   */
  override fun toJson(writer: JsonWriter, value_: DBUserJobDetailCaption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}

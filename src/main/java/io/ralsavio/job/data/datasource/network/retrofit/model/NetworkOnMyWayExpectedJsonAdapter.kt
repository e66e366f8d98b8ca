/*
 * Converts between a JSON object with one optional string key and NetworkOnMyWayExpected, matching
 * names with Moshi options when reading and writing that single key back out.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkOnMyWayExpectedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkOnMyWayExpected>() {
  private val options: JsonReader.Options = JsonReader.Options.of("on_my_way_expected")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "onMyWayExpected")

  /**
   * Capacity 44 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 22
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkOnMyWayExpected").append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkOnMyWayExpected {
    var onMyWayExpected: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null, a missing key or an object holding only unknown keys all leave the field
        // null, and if the key appears twice the later value wins.
        0 -> onMyWayExpected = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkOnMyWayExpected(
        onMyWayExpected = onMyWayExpected,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkOnMyWayExpected?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("on_my_way_expected")
    nullableStringAdapter.toJson(writer, value_.onMyWayExpected)
    writer.endObject()
  }
}

/*
 * Reads and writes NetworkAppFeedback as a JSON object with three integer keys, all handled by one
 * nullable Int adapter. fromJson scans the keys in any order, stores the values in local
 * variables, skips unknown keys, and builds the object at the end, so a missing key gives null.
 * toJson writes the three keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAppFeedbackJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkAppFeedback>() {
  /**
   * The index of each name must match the branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rated_declined", "rated_google",
      "rated_playstore")

  /**
   * The boxed Integer type gives an adapter that accepts JSON null, which suits all three
   * counters.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "ratedDeclined")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("NetworkAppFeedback")
      append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkAppFeedback {
    var ratedDeclined: Int? = null
    var ratedGoogle: Int? = null
    var ratedPlayStore: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ratedDeclined = nullableIntAdapter.fromJson(reader)
        1 -> ratedGoogle = nullableIntAdapter.fromJson(reader)
        2 -> ratedPlayStore = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkAppFeedback(
        ratedDeclined = ratedDeclined,
        ratedGoogle = ratedGoogle,
        ratedPlayStore = ratedPlayStore
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkAppFeedback?) {
    // A null object throws instead of being written as JSON null, so callers that need nulls have
    // to wrap the adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rated_declined")
    nullableIntAdapter.toJson(writer, value.ratedDeclined)
    writer.name("rated_google")
    nullableIntAdapter.toJson(writer, value.ratedGoogle)
    writer.name("rated_playstore")
    nullableIntAdapter.toJson(writer, value.ratedPlayStore)
    writer.endObject()
  }
}

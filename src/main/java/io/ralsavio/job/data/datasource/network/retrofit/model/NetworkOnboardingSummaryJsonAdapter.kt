/*
 * Converts JSON objects to and from NetworkOnboardingSummary, where all three keys must be present
 * and non-null. fromJson collects values into nullable locals while scanning keys in any order,
 * then builds the summary after endObject and throws if any local is still null. toJson writes
 * type, status and enabled in that order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkOnboardingSummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkOnboardingSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "status", "enabled")

  /**
   * A single non-null string adapter serves both type and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkOnboardingSummary").append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkOnboardingSummary {
    var type: String? = null
    var status: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"type":"x","status":null,"enabled":true} fails in the status branch with
        // unexpectedNull before enabled is ever read.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)

        2 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"type":"x","enabled":true} the scan ends normally, and missingProperty throws here for
    // status because type is checked first and is present.
    return NetworkOnboardingSummary(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkOnboardingSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}

/*
 * Reads and writes NetworkShiftAnswer as a three-key JSON object. Every field is required: an
 * explicit null fails as soon as it is read, and a key never seen fails after the object closes.
 * Both DateTime fields share one delegate, so their wire format is whatever DateTime adapter the
 * Moshi instance has registered.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

class NetworkShiftAnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkShiftAnswer>() {
  /**
   * Indices 0, 1 and 2 for job, begin and end drive the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("job", "begin", "end")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "jobId")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "begin")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkShiftAnswer").append(')') }

  override fun fromJson(reader: JsonReader): NetworkShiftAnswer {
    // These nullable locals only mark "not seen yet", since the real properties cannot be null.
    var jobId: Int? = null
    var begin: DateTime? = null
    var end: DateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as "job": null throws at once, naming both the property and the
        // JSON key.
        0 -> jobId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobId", "job",
            reader)
        1 -> begin = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("begin", "begin",
            reader)
        2 -> end = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws here, e.g. an object with only
    // job and begin fails on end.
    return NetworkShiftAnswer(
        jobId = jobId ?: throw Util.missingProperty("jobId", "job", reader),
        begin = begin ?: throw Util.missingProperty("begin", "begin", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  /**
   * A null root value is rejected because this adapter writes only whole objects.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkShiftAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job")
    intAdapter.toJson(writer, value_.jobId)
    writer.name("begin")
    dateTimeAdapter.toJson(writer, value_.begin)
    writer.name("end")
    dateTimeAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}

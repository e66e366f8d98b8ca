/*
 * Converts between JSON objects and NetworkShiftChoices by hand, handing DateTime and Float values
 * to adapters obtained from the given Moshi. Reading walks the object's keys once and matches each
 * against a fixed name table. Matched values go into nullable locals and unknown keys are skipped,
 * then the constructor call at the end rejects any field that never appeared. Writing emits the
 * three fields in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

/**
 * ADAPT SHIFT CHOICES REPLY FROM HTTP JSON
 * [NetworkShiftChoices]
 * OBJECTS
 */
class NetworkShiftChoicesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkShiftChoices>() {

  /**
   * Index order here fixes the branch numbers 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("begin", "end", "amount")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter<DateTime>(DateTime::class.java, emptySet(), "begin")
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType, emptySet(), "amount")

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("NetworkShiftChoices").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkShiftChoices? {
    reader.beginObject()
    var begin: DateTime? = null
    var end: DateTime? = null
    var amount: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while an absent key is only caught after the loop.
        0 -> begin = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("begin", "begin",
            reader)
        1 -> end = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
            reader)
        2 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value; for example, two begin entries leave the second one.
    return NetworkShiftChoices(
        begin = begin ?: throw Util.missingProperty("begin", "begin", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkShiftChoices?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("begin")
    dateTimeAdapter.toJson(writer, value.begin)
    writer.name("end")
    dateTimeAdapter.toJson(writer, value.end)
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}

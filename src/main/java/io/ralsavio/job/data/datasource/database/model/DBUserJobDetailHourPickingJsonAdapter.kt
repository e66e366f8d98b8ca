/*
 * Converts DBUserJobDetailHourPicking to and from a JSON object with the keys date, duration,
 * enabled, status, hour_begin, hour_end and break_time. Each value goes through a Moshi adapter
 * that is built once in the constructor. fromJson gathers the fields into nullable locals and
 * builds the object only after the whole JSON object is read, while toJson writes the keys in one
 * fixed order.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

class DBUserJobDetailHourPickingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DBUserJobDetailHourPicking>() {
  /**
   * The position of each name here is the branch number matched in fromJson's when, so reordering
   * these strings requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "duration", "enabled",
      "status", "hour_begin", "hour_end", "break_time")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(),
      "date")

  /**
   * The boxed Float type lets the adapter return null for a JSON null duration.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "duration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "hourBegin")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "breaktime")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DBUserJobDetailHourPicking").append(')')
  }

  override fun fromJson(reader: JsonReader): DBUserJobDetailHourPicking {
    var date: DateTime? = null
    var duration: Float? = null
    var enabled: Boolean? = null
    var status: String? = null
    var hourBegin: DateTime? = null
    var hourEnd: DateTime? = null
    var breaktime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so an unknown key such as "note" is
      // skipped together with its value.
      when (reader.selectName(options)) {
        // Only date, enabled and status reject an explicit JSON null here, while the other keys
        // accept it.
        0 -> date = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> duration = nullableFloatAdapter.fromJson(reader)
        2 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        4 -> hourBegin = nullableDateTimeAdapter.fromJson(reader)
        5 -> hourEnd = nullableDateTimeAdapter.fromJson(reader)
        6 -> breaktime = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the object leave their locals null, so the required ones throw
    // missingProperty and the optional ones stay null. If a key appears twice, the last value
    // wins.
    return DBUserJobDetailHourPicking(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        duration = duration,
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        hourBegin = hourBegin,
        hourEnd = hourEnd,
        breaktime = breaktime
    )
  }

  override fun toJson(writer: JsonWriter, value_: DBUserJobDetailHourPicking?) {
    if (value_ == null) {
      // A null input is refused rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written with the same spelling fromJson reads, so this adapter can parse its own
    // output back.
    writer.beginObject()
    writer.name("date")
    dateTimeAdapter.toJson(writer, value_.date)
    writer.name("duration")
    nullableFloatAdapter.toJson(writer, value_.duration)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("hour_begin")
    nullableDateTimeAdapter.toJson(writer, value_.hourBegin)
    writer.name("hour_end")
    nullableDateTimeAdapter.toJson(writer, value_.hourEnd)
    writer.name("break_time")
    nullableIntAdapter.toJson(writer, value_.breaktime)
    writer.endObject()
  }
}

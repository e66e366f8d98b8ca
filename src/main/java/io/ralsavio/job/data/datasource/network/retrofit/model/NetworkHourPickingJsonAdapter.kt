/*
 * Reads and writes NetworkHourPicking as a JSON object with seven snake_case keys, each mapped to
 * a camelCase property. Adapters for DateTime, Float, Boolean, String and Int are obtained from
 * Moshi once at construction, so DateTime handling depends on the adapter that Moshi instance
 * supplies. fromJson fills local nullable slots in any key order and builds the object after the
 * loop. toJson emits all seven keys in a fixed order and passes nullable fields to adapters that
 * accept null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

class NetworkHourPickingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkHourPicking>() {
  /**
   * Each name's position here is the index matched by the when branches in fromJson, so reordering
   * this list requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "duration", "enabled",
      "status", "hour_begin", "hour_end", "break_time")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "date")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "duration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * This is the same DateTime lookup as dateTimeAdapter but typed nullable, so hour_begin and
   * hour_end can read as null without throwing.
   */
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "hourBegin")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "breaktime")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkHourPicking").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkHourPicking {
    var date: DateTime? = null
    var duration: Float? = null
    var enabled: Boolean? = null
    var status: String? = null
    var hourBegin: DateTime? = null
    var hourEnd: DateTime? = null
    var breaktime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields throw on an explicit JSON null here, while a missing key is caught only
        // after the loop.
        0 -> date = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        // Nullable fields keep null whether the value is null or the key is absent, and a repeated
        // key overwrites the earlier value.
        1 -> duration = nullableFloatAdapter.fromJson(reader)
        2 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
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
    // For example, {"date":…, "enabled":true} with no status passes the loop and then fails here
    // with a missing-property error naming status.
    return NetworkHourPicking(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        duration = duration,
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        hourBegin = hourBegin,
        hourEnd = hourEnd,
        breaktime = breaktime
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkHourPicking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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

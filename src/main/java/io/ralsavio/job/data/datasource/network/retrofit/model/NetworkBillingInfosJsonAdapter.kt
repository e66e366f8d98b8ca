/*
 * Converts NetworkBillingInfos to and from JSON objects for Moshi. The constructor gets one
 * nullable adapter per value type from the given Moshi instance, and both directions share those
 * adapters. fromJson looks up each incoming key by its index in a fixed name table, keeps the
 * decoded value in a local, and builds the data class once the object closes. toJson writes the
 * fifteen keys back in that same table order, and DateTime handling depends on whatever adapter
 * the supplied Moshi instance gives for that type.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime

class NetworkBillingInfosJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkBillingInfos>() {
  /**
   * A name's position in this table is the index that selectName returns, and the branches 0 to 14
   * in fromJson depend on it. For example, "student_approval" sits at 13 and lands in
   * studentApproval, so inserting or reordering names without renumbering the branches sends
   * values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date_begin",
      "date_end", "break_time_display", "break_time_minutes",
      "min_break_time_minutes", "date_begin_from_student",
      "date_end_from_student", "break_time_minutes_from_student",
      "additional_costs", "additional_costs_from_student",
      "total_amount_from_student", "explanation_from_student",
      "student_contestation", "student_approval",
      "explanation_contact_from_student")

  /**
   * All four DateTime properties share this adapter. The trailing string is the field name handed
   * to Moshi with the lookup and does not limit which properties reuse it.
   */
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "dateBegin")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "breakTimeDisplay")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null can come back as null. All
   * three minute counts use this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "breakTimeMinutes")

  /**
   * Both cost properties decode as Float, while the student's total amount uses the Double adapter
   * below, so the two can differ in precision.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "additionalCosts")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmountFromStudent")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "explanationFromStudent")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkBillingInfos)"


  /**
   * Every local starts as null, so a key absent from the payload gives a null property. A key
   * repeated in the payload keeps the value read last.
   */
  override fun fromJson(reader: JsonReader): NetworkBillingInfos {
    var dateBegin: DateTime? = null
    var dateEnd: DateTime? = null
    var breakTimeDisplay: Boolean? = null
    var breakTimeMinutes: Int? = null
    var minBreakTimeMinutes: Int? = null
    var dateBeginFromStudent: DateTime? = null
    var dateEndFromStudent: DateTime? = null
    var breakTimeMinutesFromStudent: Int? = null
    var additionalCosts: Float? = null
    var additionalCostsFromStudent: Float? = null
    var totalAmountFromStudent: Double? = null
    var explanationFromStudent: String? = null
    var studentContestation: String? = null
    var studentApproval: Boolean? = null
    var explanationContactFromStudent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> dateBegin = nullableDateTimeAdapter.fromJson(reader)
        1 -> dateEnd = nullableDateTimeAdapter.fromJson(reader)
        2 -> breakTimeDisplay = nullableBooleanAdapter.fromJson(reader)
        3 -> breakTimeMinutes = nullableIntAdapter.fromJson(reader)
        4 -> minBreakTimeMinutes = nullableIntAdapter.fromJson(reader)
        5 -> dateBeginFromStudent = nullableDateTimeAdapter.fromJson(reader)
        6 -> dateEndFromStudent = nullableDateTimeAdapter.fromJson(reader)
        7 -> breakTimeMinutesFromStudent = nullableIntAdapter.fromJson(reader)
        8 -> additionalCosts = nullableFloatAdapter.fromJson(reader)
        9 -> additionalCostsFromStudent = nullableFloatAdapter.fromJson(reader)
        10 -> totalAmountFromStudent = nullableDoubleAdapter.fromJson(reader)
        11 -> explanationFromStudent = nullableStringAdapter.fromJson(reader)
        12 -> studentContestation = nullableStringAdapter.fromJson(reader)
        13 -> studentApproval = nullableBooleanAdapter.fromJson(reader)
        14 -> explanationContactFromStudent = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the name has not been consumed yet, so skipName must run before skipValue.
          // skipValue then discards the whole value, nested objects or arrays included, which
          // leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    // The object is closed before construction, so an unterminated object fails here instead of
    // producing a result.
    reader.endObject()
    return NetworkBillingInfos(
        dateBegin = dateBegin,
        dateEnd = dateEnd,
        breakTimeDisplay = breakTimeDisplay,
        breakTimeMinutes = breakTimeMinutes,
        minBreakTimeMinutes = minBreakTimeMinutes,
        dateBeginFromStudent = dateBeginFromStudent,
        dateEndFromStudent = dateEndFromStudent,
        breakTimeMinutesFromStudent = breakTimeMinutesFromStudent,
        additionalCosts = additionalCosts,
        additionalCostsFromStudent = additionalCostsFromStudent,
        totalAmountFromStudent = totalAmountFromStudent,
        explanationFromStudent = explanationFromStudent,
        studentContestation = studentContestation,
        studentApproval = studentApproval,
        explanationContactFromStudent = explanationContactFromStudent
    )
  }


  /**
   * Writes every property under its key in options order and passes nulls on to the value
   * adapters. The writer's serializeNulls setting decides whether a null entry keeps its name in
   * the output.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkBillingInfos?) {
    // A null object itself is refused. Callers that need null support must use the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date_begin")
    nullableDateTimeAdapter.toJson(writer, value_.dateBegin)
    writer.name("date_end")
    nullableDateTimeAdapter.toJson(writer, value_.dateEnd)
    writer.name("break_time_display")
    nullableBooleanAdapter.toJson(writer, value_.breakTimeDisplay)
    writer.name("break_time_minutes")
    nullableIntAdapter.toJson(writer, value_.breakTimeMinutes)
    writer.name("min_break_time_minutes")
    nullableIntAdapter.toJson(writer, value_.minBreakTimeMinutes)
    writer.name("date_begin_from_student")
    nullableDateTimeAdapter.toJson(writer, value_.dateBeginFromStudent)
    writer.name("date_end_from_student")
    nullableDateTimeAdapter.toJson(writer, value_.dateEndFromStudent)
    writer.name("break_time_minutes_from_student")
    nullableIntAdapter.toJson(writer, value_.breakTimeMinutesFromStudent)
    writer.name("additional_costs")
    nullableFloatAdapter.toJson(writer, value_.additionalCosts)
    writer.name("additional_costs_from_student")
    nullableFloatAdapter.toJson(writer, value_.additionalCostsFromStudent)
    writer.name("total_amount_from_student")
    nullableDoubleAdapter.toJson(writer, value_.totalAmountFromStudent)
    writer.name("explanation_from_student")
    nullableStringAdapter.toJson(writer, value_.explanationFromStudent)
    writer.name("student_contestation")
    nullableStringAdapter.toJson(writer, value_.studentContestation)
    writer.name("student_approval")
    nullableBooleanAdapter.toJson(writer, value_.studentApproval)
    writer.name("explanation_contact_from_student")
    nullableStringAdapter.toJson(writer, value_.explanationContactFromStudent)
    writer.endObject()
  }
}

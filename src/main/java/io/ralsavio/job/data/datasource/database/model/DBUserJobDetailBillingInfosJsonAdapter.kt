/*
 * Converts DBUserJobDetailBillingInfos to and from a JSON object whose keys are its fifteen
 * property names. Reading walks the object key by key, matches each key against one Options table
 * by index, and hands the value to one of six per-type adapters taken from the Moshi instance at
 * construction. Values collect in local variables, and the object is built once the closing brace
 * is read. Writing emits all fifteen keys in one fixed order through the same adapters.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime

/**
 * The Moshi instance is used only by the field initializers below, so whatever adapter it holds
 * for DateTime decides how the four date fields look in JSON.
 */
class DBUserJobDetailBillingInfosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DBUserJobDetailBillingInfos>() {
  /**
   * Positions here are the branch numbers in fromJson: "dateBegin" is 0 and
   * "explanationContactFromStudent" is 14, so inserting or reordering a name shifts every later
   * index and must be mirrored in the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateBegin", "dateEnd",
      "breakTimeDisplay", "breakTimeMinutes", "minBreakTimeMinutes", "dateBeginFromStudent",
      "dateEndFromStudent", "breakTimeMinutesFromStudent", "additionalCosts",
      "additionalCostsFromStudent", "totalAmountFromStudent", "explanationFromStudent",
      "studentContestation", "studentApproval", "explanationContactFromStudent")

  /**
   * Each adapter is shared by all fields of its type; the trailing field name only labels lookup
   * errors and does not tie the adapter to that field.
   */
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "dateBegin")

  /**
   * javaObjectType asks for the boxed type so the value may be null; the Int, Float and Double
   * adapters below do the same.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "breakTimeDisplay")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "breakTimeMinutes")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "additionalCosts")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalAmountFromStudent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "explanationFromStudent")

  /**
   * The capacity 49 is the exact length: 21 characters of the prefix, 27 of the class name and 1
   * for ')'.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DBUserJobDetailBillingInfos").append(')') }

  /**
   * Every property starts as null, so a key absent from the input stays null in the result, and a
   * key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): DBUserJobDetailBillingInfos {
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
      // selectName returns the key's index in options, or -1 for a name not listed; for example
      // "totalAmountFromStudent" returns 10 and is read as a Double.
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
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DBUserJobDetailBillingInfos(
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
   * A null value is rejected rather than written as JSON null; callers that need null output wrap
   * this adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: DBUserJobDetailBillingInfos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in options order, each name followed by its value through the shared adapter for
    // its type.
    writer.beginObject()
    writer.name("dateBegin")
    nullableDateTimeAdapter.toJson(writer, value_.dateBegin)
    writer.name("dateEnd")
    nullableDateTimeAdapter.toJson(writer, value_.dateEnd)
    writer.name("breakTimeDisplay")
    nullableBooleanAdapter.toJson(writer, value_.breakTimeDisplay)
    writer.name("breakTimeMinutes")
    nullableIntAdapter.toJson(writer, value_.breakTimeMinutes)
    writer.name("minBreakTimeMinutes")
    nullableIntAdapter.toJson(writer, value_.minBreakTimeMinutes)
    writer.name("dateBeginFromStudent")
    nullableDateTimeAdapter.toJson(writer, value_.dateBeginFromStudent)
    writer.name("dateEndFromStudent")
    nullableDateTimeAdapter.toJson(writer, value_.dateEndFromStudent)
    writer.name("breakTimeMinutesFromStudent")
    nullableIntAdapter.toJson(writer, value_.breakTimeMinutesFromStudent)
    writer.name("additionalCosts")
    nullableFloatAdapter.toJson(writer, value_.additionalCosts)
    writer.name("additionalCostsFromStudent")
    nullableFloatAdapter.toJson(writer, value_.additionalCostsFromStudent)
    writer.name("totalAmountFromStudent")
    nullableDoubleAdapter.toJson(writer, value_.totalAmountFromStudent)
    writer.name("explanationFromStudent")
    nullableStringAdapter.toJson(writer, value_.explanationFromStudent)
    writer.name("studentContestation")
    nullableStringAdapter.toJson(writer, value_.studentContestation)
    writer.name("studentApproval")
    nullableBooleanAdapter.toJson(writer, value_.studentApproval)
    writer.name("explanationContactFromStudent")
    nullableStringAdapter.toJson(writer, value_.explanationContactFromStudent)
    writer.endObject()
  }
}

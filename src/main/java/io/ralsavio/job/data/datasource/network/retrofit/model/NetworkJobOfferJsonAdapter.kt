/*
 * Converts a job offer between its JSON object form and NetworkJobOffer by handing each field to a
 * Moshi adapter for that field's type, all looked up once when the adapter is built. fromJson
 * reads the object's names in any order and matches each against a fixed name table by position.
 * It keeps the latest value for each field in a local variable and skips names it does not know.
 * Once the object closes it builds the result, throwing if skill_questions, types, customer_id,
 * urgent or pins was absent or null. toJson writes all thirty names back in table order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

public class NetworkJobOfferJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkJobOffer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "category",
      "choice_count", "customer_name", "date_begin", "date_end", "declined_at", "@id", "id",
      "logo", "multiple", "ops_message", "ops_picture", "place", "skill_questions",
      "student_count", "@type", "job_slot", "auto_validated", "tracking", "display_hours",
      "date_extra_data", "geo_pool_extra_data", "types", "total_hours", "student_liked",
      "customer_id", "urgent", "shift_data", "pins")

  /**
   * Each adapter is resolved once per instance and reused for every field of its type;
   * nullableStringAdapter alone serves nine fields and nullableDateTimeAdapter three.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  private val nullableNetworkCategoryAdapter: JsonAdapter<NetworkCategory?> =
      moshi.adapter(NetworkCategory::class.java, emptySet(), "networkCategory")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "choiceCount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customerName")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "dateBegin")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multiple")

  /**
   * Although the declared type is non-null, fromJson on this adapter can still return null when
   * the JSON value is null, which is why every read through it is followed by an explicit throw.
   */
  private val listOfNetworkSkillQuestionAdapter:
      JsonAdapter<List<NetworkSkillQuestion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkSkillQuestion::class.java), emptySet(), "networkSkillQuestion")

  private val nullableNetworkSlotAdapter: JsonAdapter<NetworkSlot?> =
      moshi.adapter(NetworkSlot::class.java, emptySet(), "jobSlot")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "tracking")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "types")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "totalHours")

  private val nullableNetworkStudentLikedAdapter: JsonAdapter<NetworkStudentLiked?> =
      moshi.adapter(NetworkStudentLiked::class.java, emptySet(), "studentLiked")

  /**
   * Used only for customer_id, whose null check sits at the read site in fromJson and again when
   * the result is built.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerId")

  /**
   * Used only for urgent, which fromJson treats as required: a JSON null or a missing key both
   * throw rather than defaulting to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "urgent")

  private val nullableNetworkShiftDateAdapter: JsonAdapter<NetworkShiftDate?> =
      moshi.adapter(NetworkShiftDate::class.java, emptySet(), "shiftDate")

  private val listOfNetworkPinAdapter: JsonAdapter<List<NetworkPin>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPin::class.java),
      emptySet(), "networkPins")

  /**
   * 37 is the exact length of the text built here (21 + 15 + 1 characters), so the builder never
   * has to grow.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkJobOffer").append(')') }

  /**
   * Every local starts as null, so for optional fields an absent key and an explicit JSON null end
   * up the same. If a key appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): NetworkJobOffer {
    var amount: Double? = null
    var networkCategory: NetworkCategory? = null
    var choiceCount: Int? = null
    var customerName: String? = null
    var dateBegin: DateTime? = null
    var dateEnd: DateTime? = null
    var declinedAt: DateTime? = null
    var addressID: String? = null
    var id: Int? = null
    var logo: String? = null
    var multiple: Boolean? = null
    var opsMessage: String? = null
    var opsPicture: String? = null
    var place: String? = null
    var networkSkillQuestion: List<NetworkSkillQuestion>? = null
    var studentCount: Int? = null
    var addressType: String? = null
    var jobSlot: NetworkSlot? = null
    var autoValidated: Boolean? = null
    var tracking: Map<String, Any?>? = null
    var displayHours: Boolean? = null
    var dateExtraData: String? = null
    var geoPoolExtraData: String? = null
    var types: List<String>? = null
    var totalHours: Float? = null
    var studentLiked: NetworkStudentLiked? = null
    var customerId: String? = null
    var urgent: Boolean? = null
    var shiftDate: NetworkShiftDate? = null
    var networkPins: List<NetworkPin>? = null
    reader.beginObject()
    // Loops until the reader reaches the end of the current object, so keys may arrive in any
    // order.
    while (reader.hasNext()) {
      // Returns the index of the next name in options and consumes it, or returns -1 without
      // consuming it when the name is not listed.
      when (reader.selectName(options)) {
        0 -> amount = nullableDoubleAdapter.fromJson(reader)
        1 -> networkCategory = nullableNetworkCategoryAdapter.fromJson(reader)
        2 -> choiceCount = nullableIntAdapter.fromJson(reader)
        3 -> customerName = nullableStringAdapter.fromJson(reader)
        4 -> dateBegin = nullableDateTimeAdapter.fromJson(reader)
        5 -> dateEnd = nullableDateTimeAdapter.fromJson(reader)
        6 -> declinedAt = nullableDateTimeAdapter.fromJson(reader)
        7 -> addressID = nullableStringAdapter.fromJson(reader)
        8 -> id = nullableIntAdapter.fromJson(reader)
        9 -> logo = nullableStringAdapter.fromJson(reader)
        10 -> multiple = nullableBooleanAdapter.fromJson(reader)
        11 -> opsMessage = nullableStringAdapter.fromJson(reader)
        12 -> opsPicture = nullableStringAdapter.fromJson(reader)
        13 -> place = nullableStringAdapter.fromJson(reader)
        // An explicit null for a required field is rejected right away with the JSON path. A key
        // that never appears is caught only after the loop, by missingProperty.
        14 -> networkSkillQuestion = listOfNetworkSkillQuestionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("networkSkillQuestion", "skill_questions", reader)
        15 -> studentCount = nullableIntAdapter.fromJson(reader)
        16 -> addressType = nullableStringAdapter.fromJson(reader)
        17 -> jobSlot = nullableNetworkSlotAdapter.fromJson(reader)
        18 -> autoValidated = nullableBooleanAdapter.fromJson(reader)
        19 -> tracking = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        20 -> displayHours = nullableBooleanAdapter.fromJson(reader)
        21 -> dateExtraData = nullableStringAdapter.fromJson(reader)
        22 -> geoPoolExtraData = nullableStringAdapter.fromJson(reader)
        23 -> types = listOfStringAdapter.fromJson(reader) ?: throw
            // The first argument names the property in the error message; here it reads "types_"
            // while the JSON key is "types".
            Util.unexpectedNull("types_", "types", reader)
        24 -> totalHours = nullableFloatAdapter.fromJson(reader)
        25 -> studentLiked = nullableNetworkStudentLikedAdapter.fromJson(reader)
        // customer_id is required, so {"customer_id": null} fails here with unexpectedNull instead
        // of producing a null id.
        26 -> customerId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerId", "customer_id", reader)
        27 -> urgent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urgent",
            "urgent", reader)
        28 -> shiftDate = nullableNetworkShiftDateAdapter.fromJson(reader)
        // pins must be a JSON array; an empty array is accepted and yields an empty list, while
        // null throws.
        29 -> networkPins = listOfNetworkPinAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("networkPins", "pins", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed because selectName left the unknown name unread. skipName
          // consumes it, and skipValue then discards the whole value, however deeply nested, so
          // the next iteration starts at a name. For example, "extra": {"a": [1, 2]} is dropped
          // entirely.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits just past this object; a caller reading an
    // enclosing array relies on that position.
    reader.endObject()
    // The five required values are checked only here, after the whole object has been read. An
    // object with no "pins" key therefore reads fully, then fails with missingProperty for
    // networkPins. Every other field passes through as read, including null.
    return NetworkJobOffer(
        amount = amount,
        networkCategory = networkCategory,
        choiceCount = choiceCount,
        customerName = customerName,
        dateBegin = dateBegin,
        dateEnd = dateEnd,
        declinedAt = declinedAt,
        addressId = addressID,
        id = id,
        logo = logo,
        multiple = multiple,
        opsMessage = opsMessage,
        opsPicture = opsPicture,
        place = place,
        networkSkillQuestion = networkSkillQuestion ?: throw
            Util.missingProperty("networkSkillQuestion", "skill_questions", reader),
        studentCount = studentCount,
        addressType = addressType,
        jobSlot = jobSlot,
        autoValidated = autoValidated,
        tracking = tracking,
        displayHours = displayHours,
        dateExtraData = dateExtraData,
        geoPoolExtraData = geoPoolExtraData,
        types = types ?: throw Util.missingProperty("types_", "types", reader),
        totalHours = totalHours,
        studentLiked = studentLiked,
        customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
        urgent = urgent ?: throw Util.missingProperty("urgent", "urgent", reader),
        shiftDate = shiftDate,
        networkPins = networkPins ?: throw Util.missingProperty("networkPins", "pins", reader)
    )
  }

  /**
   * This adapter never writes a JSON null for the whole offer; callers that need that must wrap it
   * with nullSafe(), as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkJobOffer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every property in the same order as options. For a null optional value the writer
    // receives a name followed by a null, and JsonWriter either emits "name": null or drops the
    // pair, depending on its serializeNulls setting.
    writer.beginObject()
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("category")
    nullableNetworkCategoryAdapter.toJson(writer, value_.networkCategory)
    writer.name("choice_count")
    nullableIntAdapter.toJson(writer, value_.choiceCount)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value_.customerName)
    writer.name("date_begin")
    nullableDateTimeAdapter.toJson(writer, value_.dateBegin)
    writer.name("date_end")
    nullableDateTimeAdapter.toJson(writer, value_.dateEnd)
    writer.name("declined_at")
    nullableDateTimeAdapter.toJson(writer, value_.declinedAt)
    writer.name("@id")
    // addressId goes back out under "@id", matching the name it was read from, so a value survives
    // a round trip.
    nullableStringAdapter.toJson(writer, value_.addressId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("multiple")
    nullableBooleanAdapter.toJson(writer, value_.multiple)
    writer.name("ops_message")
    nullableStringAdapter.toJson(writer, value_.opsMessage)
    writer.name("ops_picture")
    nullableStringAdapter.toJson(writer, value_.opsPicture)
    writer.name("place")
    nullableStringAdapter.toJson(writer, value_.place)
    writer.name("skill_questions")
    // Written without a null check because NetworkJobOffer declares this property non-null, the
    // same for types, customerId, urgent and networkPins below.
    listOfNetworkSkillQuestionAdapter.toJson(writer, value_.networkSkillQuestion)
    writer.name("student_count")
    nullableIntAdapter.toJson(writer, value_.studentCount)
    writer.name("@type")
    nullableStringAdapter.toJson(writer, value_.addressType)
    writer.name("job_slot")
    nullableNetworkSlotAdapter.toJson(writer, value_.jobSlot)
    writer.name("auto_validated")
    nullableBooleanAdapter.toJson(writer, value_.autoValidated)
    writer.name("tracking")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.tracking)
    writer.name("display_hours")
    nullableBooleanAdapter.toJson(writer, value_.displayHours)
    writer.name("date_extra_data")
    nullableStringAdapter.toJson(writer, value_.dateExtraData)
    writer.name("geo_pool_extra_data")
    nullableStringAdapter.toJson(writer, value_.geoPoolExtraData)
    writer.name("types")
    listOfStringAdapter.toJson(writer, value_.types)
    writer.name("total_hours")
    nullableFloatAdapter.toJson(writer, value_.totalHours)
    writer.name("student_liked")
    nullableNetworkStudentLikedAdapter.toJson(writer, value_.studentLiked)
    writer.name("customer_id")
    stringAdapter.toJson(writer, value_.customerId)
    writer.name("urgent")
    booleanAdapter.toJson(writer, value_.urgent)
    writer.name("shift_data")
    nullableNetworkShiftDateAdapter.toJson(writer, value_.shiftDate)
    writer.name("pins")
    listOfNetworkPinAdapter.toJson(writer, value_.networkPins)
    // Closes the object opened above; every name written in between must be followed by exactly
    // one value, or the writer fails.
    writer.endObject()
  }
}

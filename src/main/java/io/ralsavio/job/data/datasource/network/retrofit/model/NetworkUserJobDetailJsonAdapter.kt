/*
 * Converts NetworkUserJobDetail to and from a JSON object for Moshi. The constructor looks up one
 * delegate adapter per value shape, and fromJson and toJson reuse those adapters on every call.
 * fromJson matches each JSON key to its slot in options and collects the values into locals. It
 * then builds the object with the plain constructor, or, when "duration" was absent, with Kotlin's
 * synthetic defaults constructor, which it finds by reflection and caches in constructorRef.
 * toJson writes the properties back under the same keys, in options order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

/**
 * Every delegate is resolved from moshi here. The adapters registered in that instance at this
 * point, for example the one for DateTime, decide how each field is read and written.
 */
class NetworkUserJobDetailJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUserJobDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "operations", "banner",
      "category", "@context", "customer_name", "job_date", "date_begin", "date_end", "@id", "id",
      "information", "job_id", "additional_job_infos", "logo", "status_label", "pin", "place",
      "stream_chat_channel_id", "disabled", "status", "status_color", "team", "total_amount",
      "@type", "place_detail", "tracking", "count_total_students_staffed",
      "count_total_students_asked", "display_hours", "display_pin", "student_feedback",
      "reminder_banner", "tags", "quiz", "hour_picking", "total_hours", "job_types", "duration",
      "billing_infos")

  private val nullableNetworkActionAdapter: JsonAdapter<NetworkAction?> =
      moshi.adapter(NetworkAction::class.java, emptySet(), "networkAction")

  private val nullableListOfNetworkOperationAdapter:
      JsonAdapter<List<NetworkOperation>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkOperation::class.java), emptySet(), "networkOperations")

  private val nullableNetworkBannerAdapter: JsonAdapter<NetworkBanner?> =
      moshi.adapter(NetworkBanner::class.java, emptySet(), "networkBanner")

  private val nullableNetworkCategoryAdapter: JsonAdapter<NetworkCategory?> =
      moshi.adapter(NetworkCategory::class.java, emptySet(), "networkCategory")

  /**
   * One String adapter serves every String property, whatever key the value came from. Moshi's
   * String adapter reads JSON null as Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressContext")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "jobDate")

  /**
   * Int::class.javaObjectType asks for the boxed Integer, which Moshi serves with a null-tolerant
   * adapter. The same adapter reads id, job_id and both student counts.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "userJobId")

  private val nullableListOfNetworkInformationAdapter:
      JsonAdapter<List<NetworkInformation>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkInformation::class.java), emptySet(), "networkInformations")

  private val nullableNetworkAdditionalJobInfoAdapter: JsonAdapter<NetworkAdditionalJobInfo?> =
      moshi.adapter(NetworkAdditionalJobInfo::class.java, emptySet(), "networkAdditionalJobInfo")

  private val nullableNetworkPinAdapter: JsonAdapter<NetworkPin?> =
      moshi.adapter(NetworkPin::class.java, emptySet(), "networkPin")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "streamChatChannelId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabled")

  /**
   * The element type is NetworkTeam itself. This list adapter, like the other collection adapters
   * here, reads a JSON null as a null list.
   */
  private val nullableListOfNullableNetworkTeamAdapter: JsonAdapter<List<NetworkTeam>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkTeam::class.java), emptySet(), "networkTeam")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

  /**
   * The values are typed Any, so Moshi's Object adapter decodes them: JSON numbers become Double,
   * objects become maps and arrays become lists.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
          "tracking")

  private val nullableNetworkStudentFeedbackAdapter: JsonAdapter<NetworkStudentFeedback?> =
      moshi.adapter(NetworkStudentFeedback::class.java, emptySet(), "studentFeedback")

  private val nullableNetworkReminderBannerAdapter: JsonAdapter<NetworkReminderBanner?> =
      moshi.adapter(NetworkReminderBanner::class.java, emptySet(), "reminderBanner")

  private val nullableListOfNetworkTagAdapter:
      JsonAdapter<List<NetworkTag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkTag::class.java), emptySet(), "tags")

  private val nullableNetworkQuizAdapter: JsonAdapter<NetworkQuiz?> =
      moshi.adapter(NetworkQuiz::class.java, emptySet(), "quiz")

  private val nullableListOfNetworkHourPickingAdapter:
      JsonAdapter<List<NetworkHourPicking>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkHourPicking::class.java), emptySet(), "hourPicking")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "totalHours")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "jobTypes")

  /**
   * Float::class.java is the primitive float, so this lookup returns a float adapter without the
   * null handling that nullableFloatAdapter has. duration is the only property that goes through
   * it.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "duration")

  private val nullableNetworkBillingInfosAdapter: JsonAdapter<NetworkBillingInfos?> =
      moshi.adapter(NetworkBillingInfos::class.java, emptySet(), "billingInfos")

  @Volatile
  private var constructorRef: Constructor<NetworkUserJobDetail>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NetworkUserJobDetail)"

  /**
   * Keys may arrive in any order, and for a key seen twice the later value overwrites the earlier
   * one. Any absent key leaves its local at null. The exception is duration, which starts at 0.0f
   * and is tracked in mask0.
   */
  override fun fromJson(reader: JsonReader): NetworkUserJobDetail {
    var networkAction: NetworkAction? = null
    var networkOperations: List<NetworkOperation>? = null
    var networkBanner: NetworkBanner? = null
    var networkCategory: NetworkCategory? = null
    var addressContext: String? = null
    var customerName: String? = null
    var jobDate: DateTime? = null
    var dateBegin: DateTime? = null
    var dateEnd: DateTime? = null
    var addressId: String? = null
    var userJobId: Int? = null
    var networkInformations: List<NetworkInformation>? = null
    var jobId: Int? = null
    var networkAdditionalJobInfo: NetworkAdditionalJobInfo? = null
    var logo: String? = null
    var statusLabel: String? = null
    var networkPin: NetworkPin? = null
    var place: String? = null
    var streamChatChannelId: Long? = null
    var disabled: Boolean? = null
    var status: String? = null
    var statusColor: String? = null
    var networkTeam: List<NetworkTeam>? = null
    var totalAmount: Double? = null
    var addressType: String? = null
    var placeDetail: String? = null
    var tracking: Map<String, Any>? = null
    var countTotalStudentsStaffed: Int? = null
    var countTotalStudentsAsked: Int? = null
    var displayHours: Boolean? = null
    var displayPin: Boolean? = null
    var studentFeedback: NetworkStudentFeedback? = null
    var reminderBanner: NetworkReminderBanner? = null
    var tags: List<NetworkTag>? = null
    var quiz: NetworkQuiz? = null
    var hourPicking: List<NetworkHourPicking>? = null
    var totalHours: Float? = null
    var jobTypes: List<String>? = null
    // Placeholder only. When duration stays absent, its bit in mask0 stays set, and the defaults
    // constructor replaces this 0.0f with the declared default.
    var duration: Float? = 0.0f
    var billingInfos: NetworkBillingInfos? = null
    // Bit mask of parameters that still need defaults. It starts with all bits set, and only bit 6
    // (value 64) is ever cleared, when duration is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching options entry, or -1 for any key not in the
      // table.
      when (reader.selectName(options)) {
        0 -> networkAction = nullableNetworkActionAdapter.fromJson(reader)
        1 -> networkOperations = nullableListOfNetworkOperationAdapter.fromJson(reader)
        2 -> networkBanner = nullableNetworkBannerAdapter.fromJson(reader)
        3 -> networkCategory = nullableNetworkCategoryAdapter.fromJson(reader)
        4 -> addressContext = nullableStringAdapter.fromJson(reader)
        5 -> customerName = nullableStringAdapter.fromJson(reader)
        6 -> jobDate = nullableDateTimeAdapter.fromJson(reader)
        7 -> dateBegin = nullableDateTimeAdapter.fromJson(reader)
        8 -> dateEnd = nullableDateTimeAdapter.fromJson(reader)
        9 -> addressId = nullableStringAdapter.fromJson(reader)
        10 -> userJobId = nullableIntAdapter.fromJson(reader)
        11 -> networkInformations = nullableListOfNetworkInformationAdapter.fromJson(reader)
        12 -> jobId = nullableIntAdapter.fromJson(reader)
        13 -> networkAdditionalJobInfo = nullableNetworkAdditionalJobInfoAdapter.fromJson(reader)
        14 -> logo = nullableStringAdapter.fromJson(reader)
        15 -> statusLabel = nullableStringAdapter.fromJson(reader)
        16 -> networkPin = nullableNetworkPinAdapter.fromJson(reader)
        17 -> place = nullableStringAdapter.fromJson(reader)
        18 -> streamChatChannelId = nullableLongAdapter.fromJson(reader)
        19 -> disabled = nullableBooleanAdapter.fromJson(reader)
        20 -> status = nullableStringAdapter.fromJson(reader)
        21 -> statusColor = nullableStringAdapter.fromJson(reader)
        22 -> networkTeam = nullableListOfNullableNetworkTeamAdapter.fromJson(reader)
        23 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        24 -> addressType = nullableStringAdapter.fromJson(reader)
        25 -> placeDetail = nullableStringAdapter.fromJson(reader)
        26 -> tracking = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        27 -> countTotalStudentsStaffed = nullableIntAdapter.fromJson(reader)
        28 -> countTotalStudentsAsked = nullableIntAdapter.fromJson(reader)
        29 -> displayHours = nullableBooleanAdapter.fromJson(reader)
        30 -> displayPin = nullableBooleanAdapter.fromJson(reader)
        31 -> studentFeedback = nullableNetworkStudentFeedbackAdapter.fromJson(reader)
        32 -> reminderBanner = nullableNetworkReminderBannerAdapter.fromJson(reader)
        33 -> tags = nullableListOfNetworkTagAdapter.fromJson(reader)
        34 -> quiz = nullableNetworkQuizAdapter.fromJson(reader)
        35 -> hourPicking = nullableListOfNetworkHourPickingAdapter.fromJson(reader)
        36 -> totalHours = nullableFloatAdapter.fromJson(reader)
        37 -> jobTypes = nullableListOfStringAdapter.fromJson(reader)
        38 -> {
          duration = floatAdapter.fromJson(reader)
          // Guards the non-null duration parameter. If the adapter yields null,
          // Util.unexpectedNull builds a JsonDataException that names the property, its JSON key
          // and the reader's path.
          if (duration == null) {
            throw Util.unexpectedNull("duration", "duration", reader)
          }
          // Clears bit 6: -1 and 0xffffffbf gives 0xffffffbf, the exact value the check after the
          // loop compares against.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        39 -> billingInfos = nullableNetworkBillingInfosAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader at the next key. Without this step, the
          // next selectName would meet a value instead of a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace of this object. The loop has already run until hasNext returned
    // false, so the reader is at that brace.
    reader.endObject()
    // Worked case: with "duration" present, mask0 is 0xffffffbf, and the plain constructor
    // receives the parsed value. With it absent, mask0 is still -1, and the reflective branch
    // supplies the declared default instead.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkUserJobDetail(
          networkAction,
          networkOperations,
          networkBanner,
          networkCategory,
          addressContext,
          customerName,
          jobDate,
          dateBegin,
          dateEnd,
          addressId,
          userJobId,
          networkInformations,
          jobId,
          networkAdditionalJobInfo,
          logo,
          statusLabel,
          networkPin,
          place,
          streamChatChannelId,
          disabled,
          status,
          statusColor,
          networkTeam,
          totalAmount,
          addressType,
          placeDetail,
          tracking,
          countTotalStudentsStaffed,
          countTotalStudentsAsked,
          displayHours,
          displayPin,
          studentFeedback,
          reminderBanner,
          tags,
          quiz,
          hourPicking,
          totalHours,
          jobTypes,
          duration!!,
          billingInfos
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkUserJobDetail> =
          this.constructorRef ?: NetworkUserJobDetail::class.java.getDeclaredConstructor(
          NetworkAction::class.java, List::class.java, NetworkBanner::class.java,
          NetworkCategory::class.java, String::class.java, String::class.java, DateTime::class.java,
          DateTime::class.java, DateTime::class.java, String::class.java, Int::class.javaObjectType,
          List::class.java, Int::class.javaObjectType, NetworkAdditionalJobInfo::class.java, String::class.java,
          String::class.java, NetworkPin::class.java, String::class.java, Long::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, List::class.java,
          Double::class.javaObjectType, String::class.java, String::class.java, Map::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          NetworkStudentFeedback::class.java, NetworkReminderBanner::class.java, List::class.java,
          NetworkQuiz::class.java, List::class.java, Float::class.javaObjectType, List::class.java,
          Float::class.javaPrimitiveType, NetworkBillingInfos::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor found above so that later fallbacks skip the reflective lookup.
        // Its parameter types must match the JVM signature of the defaults constructor exactly:
        // the 40 declared parameters, with duration as a primitive float, then two Int masks and
        // the DefaultConstructorMarker. Any change to the class's parameters must be mirrored in
        // this list and in both argument lists, or getDeclaredConstructor throws
        // NoSuchMethodException.
        this.constructorRef = it
      }
      // Arguments follow the constructor's parameter order, then the masks, where a set bit makes
      // the constructor use that parameter's declared default. Kotlin gives one Int mask per 32
      // parameters, so mask0 sits in the second slot, which covers indexes 32 to 39. Its bit 6 is
      // index 38, duration. The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          networkAction,
          networkOperations,
          networkBanner,
          networkCategory,
          addressContext,
          customerName,
          jobDate,
          dateBegin,
          dateEnd,
          addressId,
          userJobId,
          networkInformations,
          jobId,
          networkAdditionalJobInfo,
          logo,
          statusLabel,
          networkPin,
          place,
          streamChatChannelId,
          disabled,
          status,
          statusColor,
          networkTeam,
          totalAmount,
          addressType,
          placeDetail,
          tracking,
          countTotalStudentsStaffed,
          countTotalStudentsAsked,
          displayHours,
          displayPin,
          studentFeedback,
          reminderBanner,
          tags,
          quiz,
          hourPicking,
          totalHours,
          jobTypes,
          duration,
          billingInfos,
          -1,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NetworkUserJobDetail?) {
    // A null root value is refused. The message points callers to nullSafe(), which writes JSON
    // null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When a delegate writes a null value, Moshi's JsonWriter also drops this name unless
    // serializeNulls is enabled. As a result, null properties are left out of the output by
    // default.
    writer.name("action")
    nullableNetworkActionAdapter.toJson(writer, value.networkAction)
    writer.name("operations")
    nullableListOfNetworkOperationAdapter.toJson(writer, value.networkOperations)
    writer.name("banner")
    nullableNetworkBannerAdapter.toJson(writer, value.networkBanner)
    writer.name("category")
    nullableNetworkCategoryAdapter.toJson(writer, value.networkCategory)
    writer.name("@context")
    nullableStringAdapter.toJson(writer, value.addressContext)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value.customerName)
    writer.name("job_date")
    nullableDateTimeAdapter.toJson(writer, value.jobDate)
    writer.name("date_begin")
    nullableDateTimeAdapter.toJson(writer, value.dateBegin)
    writer.name("date_end")
    nullableDateTimeAdapter.toJson(writer, value.dateEnd)
    writer.name("@id")
    nullableStringAdapter.toJson(writer, value.addressId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.userJobId)
    writer.name("information")
    nullableListOfNetworkInformationAdapter.toJson(writer, value.networkInformations)
    writer.name("job_id")
    nullableIntAdapter.toJson(writer, value.jobId)
    writer.name("additional_job_infos")
    nullableNetworkAdditionalJobInfoAdapter.toJson(writer, value.networkAdditionalJobInfo)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value.logo)
    writer.name("status_label")
    nullableStringAdapter.toJson(writer, value.statusLabel)
    writer.name("pin")
    nullableNetworkPinAdapter.toJson(writer, value.networkPin)
    writer.name("place")
    nullableStringAdapter.toJson(writer, value.place)
    writer.name("stream_chat_channel_id")
    nullableLongAdapter.toJson(writer, value.streamChatChannelId)
    writer.name("disabled")
    nullableBooleanAdapter.toJson(writer, value.disabled)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("status_color")
    nullableStringAdapter.toJson(writer, value.statusColor)
    writer.name("team")
    nullableListOfNullableNetworkTeamAdapter.toJson(writer, value.networkTeam)
    writer.name("total_amount")
    nullableDoubleAdapter.toJson(writer, value.totalAmount)
    writer.name("@type")
    nullableStringAdapter.toJson(writer, value.addressType)
    writer.name("place_detail")
    nullableStringAdapter.toJson(writer, value.placeDetail)
    writer.name("tracking")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value.tracking)
    writer.name("count_total_students_staffed")
    nullableIntAdapter.toJson(writer, value.countTotalStudentsStaffed)
    writer.name("count_total_students_asked")
    nullableIntAdapter.toJson(writer, value.countTotalStudentsAsked)
    writer.name("display_hours")
    nullableBooleanAdapter.toJson(writer, value.displayHours)
    writer.name("display_pin")
    nullableBooleanAdapter.toJson(writer, value.displayPin)
    writer.name("student_feedback")
    nullableNetworkStudentFeedbackAdapter.toJson(writer, value.studentFeedback)
    writer.name("reminder_banner")
    nullableNetworkReminderBannerAdapter.toJson(writer, value.reminderBanner)
    writer.name("tags")
    nullableListOfNetworkTagAdapter.toJson(writer, value.tags)
    writer.name("quiz")
    nullableNetworkQuizAdapter.toJson(writer, value.quiz)
    writer.name("hour_picking")
    nullableListOfNetworkHourPickingAdapter.toJson(writer, value.hourPicking)
    writer.name("total_hours")
    nullableFloatAdapter.toJson(writer, value.totalHours)
    writer.name("job_types")
    nullableListOfStringAdapter.toJson(writer, value.jobTypes)
    writer.name("duration")
    // duration is non-null, so a number is always written here, even when the property holds the
    // class's default.
    floatAdapter.toJson(writer, value.duration)
    writer.name("billing_infos")
    nullableNetworkBillingInfosAdapter.toJson(writer, value.billingInfos)
    writer.endObject()
  }
}

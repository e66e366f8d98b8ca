/*
 * Reads and writes NetworkUserJob as a JSON object for Moshi. fromJson walks the object's keys
 * once, matches each key against the options list by index, and hands the value to the adapter for
 * that property's type. toJson goes the other way, emitting each key name and then its value
 * through the same shared adapters. The key strings here must match the @Json names on
 * NetworkUserJob.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.joda.time.DateTime

/**
 * The nested adapters are taken from the given Moshi once, when this adapter is built, and are
 * reused on every read and write.
 */
internal class NetworkUserJobJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUserJob>() {
  /**
   * Key order sets the index that selectName returns, and the when branches in fromJson depend on
   * it. For example, "action" is 0, "status" is 11 and "job_types" is 18. Inserting a key shifts
   * every later index, so the branches must be renumbered with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "place", "customer_name",
      "job_date", "date_begin", "date_end", "@id", "id", "job", "logo", "disabled", "status",
      "status_label", "status_color", "total_amount", "@type", "display_hours", "total_hours",
      "job_types")

  private val nullableNetworkActionAdapter: JsonAdapter<NetworkAction?> =
      moshi.adapter(NetworkAction::class.java, emptySet(), "networkAction")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "place")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "jobDate")

  /**
   * javaObjectType requests the boxed Integer adapter rather than the primitive one, so a JSON
   * null can come back as null; the Boolean and Float adapters below rely on the same choice.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabled")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "totalAmount")

  /**
   * Types.newParameterizedType builds List<String> at runtime, because List::class.java alone has
   * lost its element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "jobTypes")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkUserJob").append(')')
  }

  /**
   * Each local starts as null and is set only when its key appears. A missing key therefore stays
   * null, and a key that is repeated keeps its last value. Because NetworkUserJob has no required
   * properties, the object is built with no missing-field check.
   */
  override fun fromJson(reader: JsonReader): NetworkUserJob {
    var networkAction: NetworkAction? = null
    var place: String? = null
    var customer: String? = null
    var jobDate: DateTime? = null
    var dateBegin: DateTime? = null
    var dateEnd: DateTime? = null
    var addressId: String? = null
    var id: Int? = null
    var apiJob: String? = null
    var logo: String? = null
    var disabled: Boolean? = null
    var status: String? = null
    var statusLabel: String? = null
    var statusColor: String? = null
    var totalAmount: Float? = null
    var addressType: String? = null
    var displayHours: Boolean? = null
    var totalHours: Float? = null
    var jobTypes: List<String>? = null
    // beginObject fails unless the next token is a JSON object, so an array or a scalar is
    // rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> networkAction = nullableNetworkActionAdapter.fromJson(reader)
        1 -> place = nullableStringAdapter.fromJson(reader)
        2 -> customer = nullableStringAdapter.fromJson(reader)
        3 -> jobDate = nullableDateTimeAdapter.fromJson(reader)
        4 -> dateBegin = nullableDateTimeAdapter.fromJson(reader)
        5 -> dateEnd = nullableDateTimeAdapter.fromJson(reader)
        6 -> addressId = nullableStringAdapter.fromJson(reader)
        7 -> id = nullableIntAdapter.fromJson(reader)
        8 -> apiJob = nullableStringAdapter.fromJson(reader)
        9 -> logo = nullableStringAdapter.fromJson(reader)
        10 -> disabled = nullableBooleanAdapter.fromJson(reader)
        11 -> status = nullableStringAdapter.fromJson(reader)
        12 -> statusLabel = nullableStringAdapter.fromJson(reader)
        13 -> statusColor = nullableStringAdapter.fromJson(reader)
        14 -> totalAmount = nullableFloatAdapter.fromJson(reader)
        15 -> addressType = nullableStringAdapter.fromJson(reader)
        16 -> displayHours = nullableBooleanAdapter.fromJson(reader)
        17 -> totalHours = nullableFloatAdapter.fromJson(reader)
        18 -> jobTypes = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays, so the next
          // pass of the loop starts at a name.
          reader.skipValue()
        }
      }
    }
    // Closing the object leaves the reader just past it, ready for the caller or an enclosing
    // adapter.
    reader.endObject()
    return NetworkUserJob(
        networkAction = networkAction,
        place = place,
        customer = customer,
        jobDate = jobDate,
        dateBegin = dateBegin,
        dateEnd = dateEnd,
        addressId = addressId,
        id = id,
        apiJob = apiJob,
        logo = logo,
        disabled = disabled,
        status = status,
        statusLabel = statusLabel,
        statusColor = statusColor,
        totalAmount = totalAmount,
        addressType = addressType,
        displayHours = displayHours,
        totalHours = totalHours,
        jobTypes = jobTypes
        )
  }

  /**
   * All 19 keys are written in the same order as options. Null properties are passed on to their
   * adapters rather than being left out here.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkUserJob?) {
    // Only the properties inside may be null; a null top-level value is refused.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableNetworkActionAdapter.toJson(writer, value_.networkAction)

    writer.name("place")
    nullableStringAdapter.toJson(writer, value_.place)

    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value_.customer)

    writer.name("job_date")
    nullableDateTimeAdapter.toJson(writer, value_.jobDate)

    writer.name("date_begin")
    nullableDateTimeAdapter.toJson(writer, value_.dateBegin)

    writer.name("date_end")
    nullableDateTimeAdapter.toJson(writer, value_.dateEnd)

    writer.name("@id")
    nullableStringAdapter.toJson(writer, value_.addressId)

    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)

    writer.name("job")
    nullableStringAdapter.toJson(writer, value_.apiJob)

    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)

    writer.name("disabled")
    nullableBooleanAdapter.toJson(writer, value_.disabled)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.name("status_label")
    nullableStringAdapter.toJson(writer, value_.statusLabel)

    writer.name("status_color")
    nullableStringAdapter.toJson(writer, value_.statusColor)

    writer.name("total_amount")
    nullableFloatAdapter.toJson(writer, value_.totalAmount)

    writer.name("@type")
    nullableStringAdapter.toJson(writer, value_.addressType)

    writer.name("display_hours")
    nullableBooleanAdapter.toJson(writer, value_.displayHours)

    writer.name("total_hours")
    nullableFloatAdapter.toJson(writer, value_.totalHours)

    writer.name("job_types")
    nullableListOfStringAdapter.toJson(writer, value_.jobTypes)

    writer.endObject()
  }
}

/*
 * Converts NetworkJobOfferSlots to and from JSON with Moshi by streaming. The options table turns
 * each known key into an index. fromJson reads the object once, sends each matched key to a
 * per-type delegate adapter, skips unmatched keys, then builds the data class from what it saw.
 * toJson writes the ten keys in a fixed order through the same delegates.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkJobOfferSlotsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJobOfferSlots>() {
  /**
   * Key order sets the indices selectName returns: banner_color is 0 and
   * multiple_choices_on_same_day_allowed is 9. Reordering here means renumbering the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "banner_color",
      "banner_message",
      "ops_picture",
      "@context",
      "@id",
      "id",
      "minimum_select",
      "slots",
      "@type",
      "multiple_choices_on_same_day_allowed",
    )

  /**
   * One nullable String delegate is shared by all five string keys, including the three that start
   * with @.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "bannerColor")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null decodes to null rather than
   * failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  /**
   * A JSON null for slots yields a null list. Elements are decoded by whatever adapter Moshi
   * resolves for NetworkSlot.
   */
  private val nullableListOfNullableNetworkSlotAdapter:
      JsonAdapter<List<NetworkSlot?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkSlot::class.java),
      emptySet(), "networkSlots")

  /**
   * The boxed Boolean type lets a null value pass through, as with the Int delegate.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowMultipleChoiceOnSameDay")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkJobOfferSlots").append(')') }

  /**
   * Every local starts null, so an absent key leaves its argument null. If a key repeats, the last
   * value read wins.
   */
  public override fun fromJson(reader: JsonReader): NetworkJobOfferSlots {
    var bannerColor: String? = null
    var bannerMessage: String? = null
    var opsPicture: String? = null
    var context: String? = null
    var addressId: String? = null
    var id: Int? = null
    var minimumSelect: Int? = null
    var networkSlots: List<NetworkSlot?>? = null
    var addressType: String? = null
    var allowMultipleChoiceOnSameDay: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key matches none of them.
      when (reader.selectName(options)) {
        0 -> bannerColor = nullableStringAdapter.fromJson(reader)
        1 -> bannerMessage = nullableStringAdapter.fromJson(reader)
        2 -> opsPicture = nullableStringAdapter.fromJson(reader)
        3 -> context = nullableStringAdapter.fromJson(reader)
        4 -> addressId = nullableStringAdapter.fromJson(reader)
        5 -> id = nullableIntAdapter.fromJson(reader)
        6 -> minimumSelect = nullableIntAdapter.fromJson(reader)
        7 -> networkSlots = nullableListOfNullableNetworkSlotAdapter.fromJson(reader)
        8 -> addressType = nullableStringAdapter.fromJson(reader)
        9 -> allowMultipleChoiceOnSameDay = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next selectName would read it as a key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so an enclosing adapter resumes after this object.
    reader.endObject()
    return NetworkJobOfferSlots(
        bannerColor = bannerColor,
        bannerMessage = bannerMessage,
        opsPicture = opsPicture,
        context = context,
        addressId = addressId,
        id = id,
        minimumSelect = minimumSelect,
        networkSlots = networkSlots,
        addressType = addressType,
        allowMultipleChoiceOnSameDay = allowMultipleChoiceOnSameDay
    )
  }

  /**
   * Only the root value must be non-null. Null fields still go through the nullable delegates, and
   * whether they appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkJobOfferSlots?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner_color")
    nullableStringAdapter.toJson(writer, value_.bannerColor)
    writer.name("banner_message")
    nullableStringAdapter.toJson(writer, value_.bannerMessage)
    writer.name("ops_picture")
    nullableStringAdapter.toJson(writer, value_.opsPicture)
    writer.name("@context")
    nullableStringAdapter.toJson(writer, value_.context)
    writer.name("@id")
    nullableStringAdapter.toJson(writer, value_.addressId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("minimum_select")
    nullableIntAdapter.toJson(writer, value_.minimumSelect)
    writer.name("slots")
    nullableListOfNullableNetworkSlotAdapter.toJson(writer, value_.networkSlots)
    writer.name("@type")
    nullableStringAdapter.toJson(writer, value_.addressType)
    writer.name("multiple_choices_on_same_day_allowed")
    nullableBooleanAdapter.toJson(writer, value_.allowMultipleChoiceOnSameDay)
    writer.endObject()
  }
}

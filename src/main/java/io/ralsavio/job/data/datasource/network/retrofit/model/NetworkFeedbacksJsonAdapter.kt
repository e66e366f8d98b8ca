/*
 * Converts NetworkFeedbacks to and from JSON. Reading collects each recognized key into a local
 * variable and builds the object only after the JSON object ends. Writing emits all seven keys in
 * a fixed order. Nested values use adapters taken once from the Moshi passed to the constructor.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkFeedbacksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkFeedbacks>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 6
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("@context", "hydra:member",
      "hydra:search", "hydra:totalItems", "hydra:view", "@id", "@type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressContext")

  private val nullableListOfNullableNetworkFeedbackAdapter:
      JsonAdapter<List<NetworkFeedback?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkFeedback::class.java), emptySet(), "networkFeedbacks")

  private val nullableHydraSearchAdapter: JsonAdapter<HydraSearch?> =
      moshi.adapter(HydraSearch::class.java, emptySet(), "hydraSearch")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null maps to a null Int rather
   * than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "hydraTotalItems")

  private val nullableHydraViewAdapter: JsonAdapter<HydraView?> =
      moshi.adapter(HydraView::class.java, emptySet(), "hydraView")

  /**
   * Capacity 38 is exactly the length of the appended text.
   */
  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(NetworkFeedbacks)") }

  override fun fromJson(reader: JsonReader): NetworkFeedbacks {
    var addressContext: String? = null
    var networkFeedbacks: List<NetworkFeedback?>? = null
    var hydraSearch: HydraSearch? = null
    var hydraTotalItems: Int? = null
    var hydraView: HydraView? = null
    var addressId: String? = null
    var addressType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unlisted key yields -1, and both its name and value are skipped; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> addressContext = nullableStringAdapter.fromJson(reader)
        1 -> networkFeedbacks = nullableListOfNullableNetworkFeedbackAdapter.fromJson(reader)
        2 -> hydraSearch = nullableHydraSearchAdapter.fromJson(reader)
        3 -> hydraTotalItems = nullableIntAdapter.fromJson(reader)
        4 -> hydraView = nullableHydraViewAdapter.fromJson(reader)
        5 -> addressId = nullableStringAdapter.fromJson(reader)
        6 -> addressType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the JSON leave their field null, so an empty object {} yields an instance
    // with all seven fields null.
    return NetworkFeedbacks(
        addressContext = addressContext,
        networkFeedbacks = networkFeedbacks,
        hydraSearch = hydraSearch,
        hydraTotalItems = hydraTotalItems,
        hydraView = hydraView,
        addressId = addressId,
        addressType = addressType
    )
  }

  /**
   * A null value throws instead of writing JSON null; the message points to nullSafe() for that
   * case.
   */
  override fun toJson(writer: JsonWriter, value: NetworkFeedbacks?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written each time; a null field writes null, which is kept or dropped by the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("@context")
    nullableStringAdapter.toJson(writer, value.addressContext)
    writer.name("hydra:member")
    nullableListOfNullableNetworkFeedbackAdapter.toJson(writer, value.networkFeedbacks)
    writer.name("hydra:search")
    nullableHydraSearchAdapter.toJson(writer, value.hydraSearch)
    writer.name("hydra:totalItems")
    nullableIntAdapter.toJson(writer, value.hydraTotalItems)
    writer.name("hydra:view")
    nullableHydraViewAdapter.toJson(writer, value.hydraView)
    writer.name("@id")
    nullableStringAdapter.toJson(writer, value.addressId)
    writer.name("@type")
    nullableStringAdapter.toJson(writer, value.addressType)
    writer.endObject()
  }
}

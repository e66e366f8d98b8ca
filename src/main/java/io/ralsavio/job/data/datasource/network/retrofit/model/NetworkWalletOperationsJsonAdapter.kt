/*
 * Converts between JSON objects whose keys are the six names in options and
 * NetworkWalletOperations values, using Moshi. fromJson reads keys in any order into local
 * variables through delegate adapters built once from the Moshi instance, then builds the model.
 * toJson writes the same six keys back in a fixed order. Every field is nullable, so no key is
 * required.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkWalletOperationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWalletOperations>() {
  /**
   * Positions here are the indices selectName returns, so each branch in fromJson depends on this
   * order; reordering the names means renumbering the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("@context",
      "@id",
      "@type",
      "hydra:member",
      "hydra:totalItems",
      "hydra:view")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressContext")

  /**
   * Decodes hydra:member as a list, handing each element to the adapter Moshi supplies for
   * NetworkWalletOperation.
   */
  private val nullableListOfNetworkWalletOperationAdapter:
      JsonAdapter<List<NetworkWalletOperation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkWalletOperation::class.java),
      emptySet(), "networkWalletOperations")

  /**
   * Uses the boxed Integer type so the field can hold null, which a primitive int adapter could
   * not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "hydraTotalItems")

  private val nullableHydraViewAdapter: JsonAdapter<HydraView?> =
      moshi.adapter(HydraView::class.java, emptySet(), "hydraView")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkWalletOperations").append(')') }

  override fun fromJson(reader: JsonReader): NetworkWalletOperations {
    var addressContext: String? = null
    var addressId: String? = null
    var addressType: String? = null
    var networkWalletOperations: List<NetworkWalletOperation>? = null
    var hydraTotalItems: Int? = null
    var hydraView: HydraView? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, and keys absent from the input
      // leave their variable null.
      when (reader.selectName(options)) {
        0 -> addressContext = nullableStringAdapter.fromJson(reader)
        1 -> addressId = nullableStringAdapter.fromJson(reader)
        2 -> addressType = nullableStringAdapter.fromJson(reader)
        3 -> networkWalletOperations = nullableListOfNetworkWalletOperationAdapter.fromJson(reader)
        4 -> hydraTotalItems = nullableIntAdapter.fromJson(reader)
        5 -> hydraView = nullableHydraViewAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No validation happens here: a missing or null key reaches the constructor as null.
    return NetworkWalletOperations(
        addressContext = addressContext,
        addressId = addressId,
        addressType = addressType,
        networkWalletOperations = networkWalletOperations,
        hydraTotalItems = hydraTotalItems,
        hydraView = hydraView
    )
  }

  /**
   * Writes all six keys in a fixed order, passing null field values on to the delegate adapters.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkWalletOperations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("@context")
    nullableStringAdapter.toJson(writer, value_.addressContext)
    writer.name("@id")
    nullableStringAdapter.toJson(writer, value_.addressId)
    writer.name("@type")
    nullableStringAdapter.toJson(writer, value_.addressType)
    writer.name("hydra:member")
    nullableListOfNetworkWalletOperationAdapter.toJson(writer, value_.networkWalletOperations)
    writer.name("hydra:totalItems")
    nullableIntAdapter.toJson(writer, value_.hydraTotalItems)
    writer.name("hydra:view")
    nullableHydraViewAdapter.toJson(writer, value_.hydraView)
    writer.endObject()
  }
}

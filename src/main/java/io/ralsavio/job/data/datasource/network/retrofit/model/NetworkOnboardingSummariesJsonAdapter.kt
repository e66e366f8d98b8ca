/*
 * Maps the Hydra collection object to NetworkOnboardingSummaries, reading "hydra:member" with a
 * list adapter built for NetworkOnboardingSummary and "hydra:totalItems" with an Int adapter. Both
 * properties are non-nullable, so fromJson rejects an explicit JSON null as soon as it is read,
 * but rejects an absent key only after the whole object has been consumed.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkOnboardingSummariesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkOnboardingSummaries>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hydra:member", "hydra:totalItems")

  /**
   * Types.newParameterizedType builds the List<NetworkOnboardingSummary> type, so Moshi supplies a
   * list adapter that reads each element as a NetworkOnboardingSummary.
   */
  private val listOfNetworkOnboardingSummaryAdapter: JsonAdapter<List<NetworkOnboardingSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkOnboardingSummary::class.java), emptySet(), "networkOnboardingSummary")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "hydraTotalItems")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkOnboardingSummaries").append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkOnboardingSummaries {
    var networkOnboardingSummary: List<NetworkOnboardingSummary>? = null
    var hydraTotalItems: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws here through unexpectedNull, which names both the
        // Kotlin property and the JSON key.
        0 -> networkOnboardingSummary = listOfNetworkOnboardingSummaryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("networkOnboardingSummary", "hydra:member", reader)

        1 -> hydraTotalItems = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hydraTotalItems", "hydra:totalItems", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so a key that never appeared is reported here through
    // missingProperty, which names the property and its JSON key.
    return NetworkOnboardingSummaries(
        networkOnboardingSummary = networkOnboardingSummary ?:
            throw Util.missingProperty("networkOnboardingSummary", "hydra:member", reader),
        hydraTotalItems = hydraTotalItems ?:
            throw Util.missingProperty("hydraTotalItems", "hydra:totalItems", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkOnboardingSummaries?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hydra:member")
    listOfNetworkOnboardingSummaryAdapter.toJson(writer, value_.networkOnboardingSummary)
    writer.name("hydra:totalItems")
    intAdapter.toJson(writer, value_.hydraTotalItems)
    writer.endObject()
  }
}

/*
 * Converts HydraSearch to and from a JSON object with Moshi. fromJson starts all four fields as
 * null and matches each name against a fixed option table. It decodes the mapping list with a
 * parameterized list adapter and the three text fields with one shared string adapter, skips
 * unknown names, and builds the model from whatever fields it saw. toJson writes the four names in
 * the same fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HydraSearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HydraSearch>() {
  /**
   * selectName returns a name's position in this list, so the order must match branches 0 to 3 in
   * fromJson. Reordering the list would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hydra:mapping", "hydra:template",
      "hydra:variableRepresentation", "@type")

  private val nullableListOfHydraMappingAdapter: JsonAdapter<List<HydraMapping>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HydraMapping::class.java),
      emptySet(), "hydraMapping")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hydraTemplate")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HydraSearch").append(')') }

  override fun fromJson(reader: JsonReader): HydraSearch {
    var hydraMapping: List<HydraMapping>? = null
    var hydraTemplate: String? = null
    var hydraVariableRepresentation: String? = null
    var addressType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hydraMapping = nullableListOfHydraMappingAdapter.fromJson(reader)
        1 -> hydraTemplate = nullableStringAdapter.fromJson(reader)
        2 -> hydraVariableRepresentation = nullableStringAdapter.fromJson(reader)
        // The JSON key @type is stored in addressType, which matches the name HydraSearch uses.
        3 -> addressType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HydraSearch(
        hydraMapping = hydraMapping,
        hydraTemplate = hydraTemplate,
        hydraVariableRepresentation = hydraVariableRepresentation,
        addressType = addressType
    )
  }

  /**
   * Only a null model is rejected here. Null fields inside the model go to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: HydraSearch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hydra:mapping")
    nullableListOfHydraMappingAdapter.toJson(writer, value_.hydraMapping)
    writer.name("hydra:template")
    nullableStringAdapter.toJson(writer, value_.hydraTemplate)
    writer.name("hydra:variableRepresentation")
    nullableStringAdapter.toJson(writer, value_.hydraVariableRepresentation)
    writer.name("@type")
    nullableStringAdapter.toJson(writer, value_.addressType)
    writer.endObject()
  }
}

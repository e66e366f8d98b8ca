/*
 * Converts HydraMapping to and from JSON by hand: fromJson matches each key against a fixed name
 * table, reads its value through a nullable String or Boolean adapter from the given Moshi, and
 * builds the object after the closing brace; toJson writes the four fields in the same key order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HydraMappingJsonAdapter(moshi: Moshi) : JsonAdapter<HydraMapping>() {
  /**
   * Order matters: selectName returns the index of the matched name, which the when branches in
   * fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("property",
      "required",
      "@type",
      "variable")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "property")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(HydraMapping)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HydraMapping").append(')') }

  override fun fromJson(reader: JsonReader): HydraMapping {
    var property: String? = null
    var required: Boolean? = null
    var addressType: String? = null
    var variable: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins; an absent key leaves
        // null.
        0 -> property = nullableStringAdapter.fromJson(reader)
        1 -> required = nullableBooleanAdapter.fromJson(reader)
        2 -> addressType = nullableStringAdapter.fromJson(reader)
        3 -> variable = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HydraMapping(
        property = property,
        required = required,
        addressType = addressType,
        variable = variable
    )
  }

  override fun toJson(writer: JsonWriter, value_: HydraMapping?) {
    if (value_ == null) {
      // A null HydraMapping cannot be written here; nullSafe() wraps the adapter to write JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("property")
    nullableStringAdapter.toJson(writer, value_.property)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.name("@type")
    nullableStringAdapter.toJson(writer, value_.addressType)
    writer.name("variable")
    nullableStringAdapter.toJson(writer, value_.variable)
    writer.endObject()
  }
}

/*
 * Converts HydraRalsaVioCustom to and from a JSON object with Moshi. fromJson walks the object's
 * names, passes the one known name to a nullable Int adapter, skips every other name, then builds
 * the model. toJson writes that same name back with the model's value.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HydraRalsaVioCustomJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HydraRalsaVioCustom>() {
  /**
   * selectName returns a name's position in this table, so index 0 here must match the 0 branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count_action_required")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "countActionRequired")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HydraRalsaVioCustom").append(')') }

  override fun fromJson(reader: JsonReader): HydraRalsaVioCustom {
    var countActionRequired: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the name never appears, countActionRequired stays null, so an absent field and a JSON
      // null both give a null count.
      when (reader.selectName(options)) {
        0 -> countActionRequired = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HydraRalsaVioCustom(
        countActionRequired = countActionRequired
    )
  }

  override fun toJson(writer: JsonWriter, value_: HydraRalsaVioCustom?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count_action_required")
    nullableIntAdapter.toJson(writer, value_.countActionRequired)
    writer.endObject()
  }
}

/*
 * Reads and writes NetworkSiret as a JSON object with a single "siret" string, using a String
 * adapter obtained from the given Moshi. Reading walks the object's names, keeps the last "siret"
 * value seen, and skips every other name along with its value. A JSON null or an absent "siret"
 * raises an error instead of returning an object. Writing rejects a null value and always emits
 * the one field.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for NetworkSiret using *Moshi*.
 */
class NetworkSiretJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkSiret>() {
  private val options: JsonReader.Options = JsonReader.Options.of("siret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "siret")

  override fun fromJson(reader: JsonReader): NetworkSiret? {
    var siret: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> siret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siret", "siret",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return NetworkSiret(
      siret = siret ?: throw Util.missingProperty("siret", "siret", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSiret?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("siret")
    stringAdapter.toJson(writer, value_.siret)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(NetworkSiret)": 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NetworkSiret").append(')')
    }
}

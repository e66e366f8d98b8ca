/*
 * Converts NetworkIban to and from a JSON object that holds one required string under the key
 * "iban". fromJson accepts the key anywhere among other keys. toJson writes only the iban key and
 * delegates the string to Moshi's String adapter, which is obtained once at construction.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkIbanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkIban>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iban")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iban")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkIban").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkIban {
    var iban: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null under "iban" throws here, and if the key appears twice the later value
            // wins.
            iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "iban",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without any "iban" key throws a missing-property error.
    return NetworkIban(
        iban = iban ?: throw Util.missingProperty("iban", "iban", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkIban?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iban")
    stringAdapter.toJson(writer, value_.iban)
    writer.endObject()
  }
}

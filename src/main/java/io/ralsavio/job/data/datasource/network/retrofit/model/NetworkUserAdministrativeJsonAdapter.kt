/*
 * Converts between a JSON object with a single "administrative" key and NetworkUserAdministrative,
 * handing the nested value to a NetworkAutomaticTransfer adapter obtained from Moshi. fromJson
 * reads names in a loop, keeps the one known key, skips all others, and builds the object only if
 * that key was present with a non-null value. toJson writes that same single key.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUserAdministrativeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkUserAdministrative>() {
  /**
   * selectName returns 0 for "administrative" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("administrative")

  /**
   * The delegate is resolved once, at construction, and is reused for both reading and writing.
   */
  private val networkAutomaticTransferAdapter: JsonAdapter<NetworkAutomaticTransfer> =
      moshi.adapter(NetworkAutomaticTransfer::class.java, emptySet(), "administrative")

  public override fun toString(): String =
      buildString(47) {
          append("GeneratedJsonAdapter(").append("NetworkUserAdministrative").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkUserAdministrative? {
    var administrative: NetworkAutomaticTransfer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once, so the variable is still null after the loop only
          // when the key never appeared.
          administrative = networkAutomaticTransferAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("administrative", "administrative", reader)}
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here. If the key repeats, the last value read wins.
    return NetworkUserAdministrative(
        administrative = administrative ?: throw Util.missingProperty("administrative",
            "administrative", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkUserAdministrative?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("administrative")
    networkAutomaticTransferAdapter.toJson(writer, value_.administrative)
    writer.endObject()
  }
}

/*
 * Converts between a JSON object with one required "message" string and NetworkMessage. Reading
 * matches names against a one-entry options table and skips every other name along with its value.
 * A null message value fails at once with unexpectedNull. A missing key fails after the object
 * closes with missingProperty. Writing a null NetworkMessage throws, so callers must wrap this
 * adapter in nullSafe.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkMessage").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkMessage {
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is refused here, because the non-null stringAdapter can still
        // return null for it.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs only after endObject, so it reports a key that never appeared, such as for
    // input {}.
    return NetworkMessage(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}

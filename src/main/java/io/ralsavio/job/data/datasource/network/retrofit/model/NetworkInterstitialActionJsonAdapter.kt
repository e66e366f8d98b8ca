/*
 * Reads and writes NetworkInterstitialAction JSON through Moshi string and boolean adapters.
 * fromJson fills four locals by key and leaves absent keys null. It then calls the constructor
 * directly, since no property has a default. toJson writes all four keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkInterstitialActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkInterstitialAction>() {
  /**
   * The when branches in fromJson match on the index order of these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "target",
      "external_target")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "externalTarget")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkInterstitialAction").append(')') }

  override fun fromJson(reader: JsonReader): NetworkInterstitialAction {
    var action: String? = null
    var title: String? = null
    var target: String? = null
    var externalTarget: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. Explicit nulls are accepted for every field
      // because all properties are nullable.
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> target = nullableStringAdapter.fromJson(reader)
        3 -> externalTarget = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkInterstitialAction(
        action = action,
        title = title,
        target = target,
        externalTarget = externalTarget
    )
  }

  /**
   * A null value throws instead of writing JSON null, and the message points callers who need that
   * to nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: NetworkInterstitialAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value_.target)
    writer.name("external_target")
    nullableBooleanAdapter.toJson(writer, value_.externalTarget)
    writer.endObject()
  }
}

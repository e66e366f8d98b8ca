/*
 * Reads and writes NetworkOnboardingStep JSON objects: fromJson walks the object's keys, sends
 * each known one to a string or boolean adapter, and builds the step only once the object is
 * closed; toJson writes all four keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkOnboardingStepJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkOnboardingStep>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must follow this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "completed", "label",
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * javaObjectType requests the boxed Boolean, so the adapter can return null rather than
   * requiring true or false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "completed")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkOnboardingStep").append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkOnboardingStep {
    var type: String? = null
    var completed: Boolean? = null
    var label: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        // Keys may arrive in any order; a key seen twice keeps its later value, and a key never
        // seen stays null.
        1 -> completed = nullableBooleanAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkOnboardingStep(
        type = type,
        completed = completed,
        label = label,
        url = url,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkOnboardingStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go through the nullable adapters, so unless the writer serializes nulls
    // their keys are left out of the output.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("completed")
    nullableBooleanAdapter.toJson(writer, value_.completed)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

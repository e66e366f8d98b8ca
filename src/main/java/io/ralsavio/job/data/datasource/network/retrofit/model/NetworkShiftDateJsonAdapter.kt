/*
 * Converts between JSON objects and NetworkShiftDate, following the same read and write pattern as
 * the shift choices adapter. The nested choices array goes through a List adapter that Moshi
 * resolves from a parameterized type, so each element is parsed by whatever adapter Moshi holds
 * for NetworkShiftChoices. Unknown keys are skipped, and a JSON null in any known field fails
 * immediately. Any known field still unset after the object closes fails construction.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ADAPT SHIFT DATE REPLY FROM HTTP JSON
 * [NetworkShiftDate] OBJECTS
 */
class NetworkShiftDateJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkShiftDate>() {

  private val options: JsonReader.Options = JsonReader.Options.of("job_id", "place", "choices")

  /**
   * The last argument is the Kotlin property name jobId, while the JSON key in options is job_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "jobId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "place")
  /**
   * Types.newParameterizedType builds List<NetworkShiftChoices> at runtime, because a generic
   * class literal cannot carry its element type.
   */
  private val listOfNetworkShiftChoicesAdapter: JsonAdapter<List<NetworkShiftChoices>> = moshi.adapter<List<NetworkShiftChoices>>(Types.newParameterizedType(List::class.java, NetworkShiftChoices::class.java), emptySet(), "choices")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("NetworkShiftDate").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkShiftDate? {
    reader.beginObject()
    var jobId: Int? = null
    var place: String? = null
    var choices: List<NetworkShiftChoices>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> jobId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobId", "job_id",
            reader)
        1 -> place = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place", "place",
            reader)
        2 -> choices = listOfNetworkShiftChoicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choices", "choices",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkShiftDate(
        jobId = jobId ?: throw Util.missingProperty("jobId", "job_id", reader), place = place ?: throw Util.missingProperty("place", "place", reader),
        choices = choices ?: throw Util.missingProperty("choices", "choices", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkShiftDate?) {
    // Null is refused here; callers that want null output must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job_id")
    intAdapter.toJson(writer, value.jobId)
    writer.name("place")
    stringAdapter.toJson(writer, value.place)
    writer.name("choices")
    listOfNetworkShiftChoicesAdapter.toJson(writer, value.choices)
    writer.endObject()
  }
}

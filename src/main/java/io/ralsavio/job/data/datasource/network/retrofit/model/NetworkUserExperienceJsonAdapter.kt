/*
 * Converts between a JSON object with four snake_case keys and NetworkUserExperience. A nullable
 * string adapter handles the optional fields and a non-null one handles the required fields.
 * fromJson collects values into locals, skipping unknown names, then builds the object, throwing
 * if a required field was never set. toJson writes all four keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUserExperienceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkUserExperience>() {
  /**
   * The order of these names fixes the indices 0 to 3 used in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_job", "job_type",
      "duration", "customer_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "categoryJob")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jobType")

  public override fun toString(): String =
      buildString(43) {
          append("GeneratedJsonAdapter(").append("NetworkUserExperience").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkUserExperience? {
    var categoryJob: String? = null
    var jobType: String? = null
    var duration: String? = null
    var customerName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null and an absent key both leave categoryJob null, so the result cannot tell
          // them apart.
          categoryJob = nullableStringAdapter.fromJson(reader)

        }
        1 -> {
          // For {"job_type": null} this throws unexpectedNull naming jobType and job_type. If
          // job_type is absent entirely, the error comes later, from missingProperty during
          // construction.
          jobType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobType", "job_type",
              reader)

        }
        2 -> {
          duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)

        }
        3 -> {
          customerName = nullableStringAdapter.fromJson(reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown entry's value so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only jobType and duration are checked here. When a key repeats, the last value read is the
    // one used.
    return NetworkUserExperience(
        categoryJob = categoryJob,
        jobType = jobType ?: throw Util.missingProperty("jobType", "job_type", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        customerName = customerName
    )
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkUserExperience?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null optional values go through the nullable adapter. Whether they appear in the output is
    // left to the writer.
    writer.name("category_job")
    nullableStringAdapter.toJson(writer, value_.categoryJob)
    writer.name("job_type")
    stringAdapter.toJson(writer, value_.jobType)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value_.customerName)
    writer.endObject()
  }
}

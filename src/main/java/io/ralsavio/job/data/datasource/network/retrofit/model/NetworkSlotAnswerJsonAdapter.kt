/*
 * Converts NetworkSlotAnswer to and from a JSON object with keys "job" and "leader". Each value
 * goes through a nullable Int or Boolean adapter, taken from Moshi once at construction.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSlotAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSlotAnswer>() {

    /**
     * selectName returns 0 for "job" and 1 for "leader", matching the when branches below.
     */
    private val options = JsonReader.Options.of("job",
            "leader")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "jobId")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "leader")

    override fun fromJson(reader: JsonReader): NetworkSlotAnswer {
        var jobId: Int? = null
        var leader: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is absent leaves its variable null, and a repeated key overwrites it, so
            // {"job":1,"job":2} gives jobId 2.
            when (reader.selectName(options)) {
                0 -> {
                    jobId = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    leader = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 without consuming the name, so the name and its value
                    // must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSlotAnswer(
                jobId = jobId,
                leader = leader
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkSlotAnswer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job")
        nullableIntAdapter.toJson(writer, value.jobId)
        writer.name("leader")
        nullableBooleanAdapter.toJson(writer, value.leader)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of "GeneratedJsonAdapter(NetworkSlotAnswer)": 21 + 17 + 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("NetworkSlotAnswer").append(')')
        }
    }
}

/*
 * Reads and writes NetworkJobPreferencesContainer, whose one key job_preferences holds an object
 * parsed by the NetworkJobPreferences adapter obtained from Moshi. The property is required, so
 * fromJson tells a present-but-null value apart from an absent key and raises a different error
 * for each. Unknown keys are skipped.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [NetworkJobPreferencesContainer] adapter.
 */
internal class NetworkJobPreferencesContainerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJobPreferencesContainer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("job_preferences")

    private val networkJobPreferencesAdapter: JsonAdapter<NetworkJobPreferences> = moshi.adapter(
            NetworkJobPreferences::class.java,
            setOf(),
            "jobPreferences"
    )

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): NetworkJobPreferencesContainer {
        var jobPreferences: NetworkJobPreferences? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"job_preferences": null}, fails here with
                // unexpectedNull rather than reaching the constructor.
                0 -> jobPreferences = networkJobPreferencesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jobPreferences",
                        "job_preferences",
                        reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // jobPreferences can still be null here only when the key never appeared, as in {}, which
        // fails with missingProperty.
        return NetworkJobPreferencesContainer(
                jobPreferences = jobPreferences ?: throw Util.missingProperty(
                        "jobPreferences",
                        "job_preferences",
                        reader
                )
        )
    }

    @ExperimentalStdlibApi
    override fun toJson(writer: JsonWriter, value_: NetworkJobPreferencesContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("job_preferences")
        networkJobPreferencesAdapter.toJson(writer, value_.jobPreferences)
        writer.endObject()
    }

    /**
     * 52 = 21 prefix characters + 30 for the class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("NetworkJobPreferencesContainer")
        append(')')
    }
}

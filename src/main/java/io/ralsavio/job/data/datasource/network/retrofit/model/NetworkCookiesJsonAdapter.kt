/*
 * Converts NetworkCookies to and from JSON with the keys tracking_enabled and newsletter, reading
 * and writing both through one Boolean adapter. fromJson keeps each value in a nullable local so
 * that a missing key can be told apart from false. A key present with a JSON null fails at once
 * with Util.unexpectedNull. A key never seen fails after the object closes with
 * Util.missingProperty. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCookiesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCookies>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "tracking_enabled",
        "newsletter"
    )

    /**
     * Shared by both properties; Boolean::class.java is the primitive boolean type, unlike the
     * boxed javaObjectType used for nullable values.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "trackingEnabled")

    override fun fromJson(reader: JsonReader): NetworkCookies {
        // These locals stay null until their key is read, which is how a missing key is detected
        // after the loop.
        var trackingEnabled: Boolean? = null
        var newsletter: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    trackingEnabled = booleanAdapter.fromJson(reader)
                    // The error carries both the Kotlin property name and the JSON key.
                    if (trackingEnabled == null) {
                        throw Util.unexpectedNull(
                            "trackingEnabled",
                            "tracking_enabled",
                            reader
                        )
                    }
                }
                1 -> {
                    newsletter = booleanAdapter.fromJson(reader)
                    if (newsletter == null) {
                        throw Util.unexpectedNull(
                            "newsletter",
                            "newsletter",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // trackingEnabled is checked first, so when both keys are missing the error names
        // trackingEnabled; newsletter is checked only inside the constructor call.
        return if (trackingEnabled != null) {
            NetworkCookies(
                trackingEnabled = trackingEnabled,
                newsletter = newsletter ?: throw Util.missingProperty(
                    "newsletter",
                    "newsletter",
                    reader
                )
            )
        } else {
            throw Util.missingProperty(
                "trackingEnabled",
                "tracking_enabled",
                reader
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkCookies?): Unit = with(writer) {
        // Both properties are non-null Booleans, so only the whole value can be null here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("tracking_enabled")
        booleanAdapter.toJson(writer, value.trackingEnabled)
        name("newsletter")
        booleanAdapter.toJson(writer, value.newsletter)
        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCookies)"

}

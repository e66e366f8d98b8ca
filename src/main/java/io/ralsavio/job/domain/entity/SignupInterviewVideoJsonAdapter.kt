/*
 * Converts SignupInterviewVideo to and from JSON with Moshi's streaming reader and writer, using
 * one shared String adapter for both fields. Reading collects both strings and builds the object
 * only after the closing brace.
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignupInterviewVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignupInterviewVideo>() {
    /**
     * Index order matters: selectName returns 0 for text and 1 for video_link, which the when
     * branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
        "video_link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    override fun toString(): String = "GeneratedJsonAdapter(SignupInterviewVideo)"

    override fun fromJson(reader: JsonReader): SignupInterviewVideo {
        var text: String? = null
        var videoLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for either key throws at once rather than leaving the field unset.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                1 -> videoLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoLink",
                    "video_link", reader)
                -1 -> {
                    // Unknown keys are skipped, name and then value, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws here; if a key appears twice, the last value read wins.
        return SignupInterviewVideo(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            videoLink = videoLink ?: throw Util.missingProperty("videoLink", "video_link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignupInterviewVideo?) {
        // Null is rejected; callers needing null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("video_link")
        stringAdapter.toJson(writer, value.videoLink)
        writer.endObject()
    }
}

/*
 * Converts ComplaintSuggestion to and from a JSON object with four string keys. fromJson matches
 * each key by its index in options and keeps the value in a nullable local. After the object
 * closes, it builds the entity and throws if any key was null or absent. toJson writes all four
 * keys in a fixed order through one shared string adapter.
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComplaintSuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintSuggestion>() {

    /**
     * selectName returns the position in this list, so the order here must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "email",
            "label",
            "mixpanel",
            "subject"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "email"
    )

    override fun toString(): String {
        // Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
        // class name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ComplaintSuggestion").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ComplaintSuggestion? {
        reader.beginObject()
        var email: String? = null
        var label: String? = null
        var mixpanel: String? = null
        var subject: String? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails right away instead of being treated as a missing
                    // key.
                    if (email == null) throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw Util.unexpectedNull("label", "label", reader)
                }
                2 -> {
                    mixpanel = stringAdapter.fromJson(reader)
                    if (mixpanel == null) throw Util.unexpectedNull(
                            "mixpanel",
                            "mixpanel",
                            reader
                    )
                }
                3 -> {
                    subject = stringAdapter.fromJson(reader)
                    if (subject == null) throw Util.unexpectedNull("subject", "subject", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected here, once the whole object has been read, and the first
        // one reported follows the order email, label, mixpanel, subject.
        return ComplaintSuggestion(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                mixpanel = mixpanel ?: throw Util.missingProperty("mixpanel", "mixpanel", reader),
                subject = subject ?: throw Util.missingProperty("subject", "subject", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ComplaintSuggestion?) {
        // A null value is rejected, so callers that need null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("mixpanel")
        stringAdapter.toJson(writer, value.mixpanel)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.endObject()
    }
}

/*
 * Converts CalendlyParameter to and from JSON with Moshi, reading both snake_case keys through one
 * shared String adapter. fromJson collects fields into locals while walking the object and builds
 * the instance only after endObject, so missing keys can be reported. toJson writes both keys in a
 * fixed order and rejects a null value instead of writing JSON null.
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalendlyParameterJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalendlyParameter>() {

    /**
     * These indexes are the selectName results handled in fromJson: 0 is interview_confirmation
     * and 1 is interview_reschedule.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("interview_confirmation", "interview_reschedule")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "interviewConfirmation")

    override fun toString(): String {
        // The capacity of 39 is the exact length of GeneratedJsonAdapter(CalendlyParameter).
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(").append("CalendlyParameter").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): CalendlyParameter {
        var interviewConfirmation: String? = null
        var interviewReschedule: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails here, which is distinct from an
                // absent key, since that fails only after the loop.
                0 -> interviewConfirmation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interviewConfirmation", "interview_confirmation", reader)
                1 -> interviewReschedule = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interviewReschedule", "interview_reschedule", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, because each match simply reassigns the
        // local variable.
        return CalendlyParameter(
            interviewConfirmation = interviewConfirmation ?: throw Util.missingProperty("interviewConfirmation", "interview_confirmation", reader),
            interviewReschedule = interviewReschedule ?: throw Util.missingProperty("interviewReschedule", "interview_reschedule", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendlyParameter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interview_confirmation")
        stringAdapter.toJson(writer, value.interviewConfirmation)
        writer.name("interview_reschedule")
        stringAdapter.toJson(writer, value.interviewReschedule)
        writer.endObject()
    }
}

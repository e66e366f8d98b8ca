/*
 * Converts NetworkOperation to and from JSON with Moshi, using the ten JSON names listed in
 * options. Each field is handed to a typed adapter that is obtained from the Moshi instance when
 * this adapter is built. fromJson collects the values into locals and then builds the object, and
 * toJson writes every field in the same fixed order. The two string lists are the only fields that
 * must be present and non-null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import org.joda.time.DateTime

class NetworkOperationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkOperation>() {
    /**
     * Names are matched by position: selectName returns the index in this list, so "title" yields
     * 3. The when branches in fromJson depend on this exact order, and reordering it without
     * changing them would store values in the wrong fields.
     */
    private val options:
            JsonReader.Options = JsonReader.Options.of("required_before", "required_after",
            "alarm_range", "title", "type", "enabled", "url", "caption", "requirements",
            "tasks_after")

    /**
     * Shared by both date-time fields, required_before and required_after.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
            moshi.adapter(DateTime::class.java, emptySet(), "requiredBefore")

    private val nullableListOfDateAdapter:
            JsonAdapter<List<Date>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            Date::class.java), emptySet(), "alarmRange")

    /**
     * One adapter serves title, type and url, since all three are nullable strings.
     */
    private val nullableStringAdapter:
            JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter:
            JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    private val nullableNetworkCaptionAdapter:
            JsonAdapter<NetworkCaption?> = moshi.adapter(NetworkCaption::class.java, emptySet(),
            "networkCaption")

    /**
     * Non-nullable list adapter shared by requirements and tasks_after; fromJson turns a null it
     * returns into an error.
     */
    private val listOfStringAdapter:
            JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "requirements")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkOperation").append(')') }

    /**
     * Reads one JSON object whose keys may come in any order, and a repeated key overwrites the
     * earlier value. Optional fields that never appear stay null. The two lists are checked twice:
     * an explicit JSON null fails while reading, and an absent key fails when the object is built.
     */
    override fun fromJson(reader: JsonReader): NetworkOperation {
        reader.beginObject()
        var requiredBefore: DateTime? = null
        var requiredAfter: DateTime? = null
        var alarmRange: List<Date>? = null
        var title: String? = null
        var type: String? = null
        var enabled: Boolean? = null
        var url: String? = null
        var networkCaption: NetworkCaption? = null
        var requirements: List<String>? = null
        var taskAfter: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> requiredBefore = nullableDateTimeAdapter.fromJson(reader)
                1 -> requiredAfter = nullableDateTimeAdapter.fromJson(reader)
                2 -> alarmRange = nullableListOfDateAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> enabled = nullableBooleanAdapter.fromJson(reader)
                6 -> url = nullableStringAdapter.fromJson(reader)
                7 -> networkCaption = nullableNetworkCaptionAdapter.fromJson(reader)
                // An explicit null for requirements throws here, and the error names both the
                // property and the JSON key.
                8 -> requirements = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("requirements", "requirements", reader)
                9 -> taskAfter = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("taskAfter", "tasks_after", reader)
            }
        }
        reader.endObject()
        // A list that is still null here means its key never appeared. For example, an object with
        // only a title fails with a missing-property error for requirements, because that argument
        // is checked before taskAfter.
        return NetworkOperation(
                requiredBefore = requiredBefore,
                requiredAfter = requiredAfter,
                alarmRange = alarmRange,
                title = title,
                type = type,
                enabled = enabled,
                url = url,
                networkCaption = networkCaption,
                requirements = requirements ?: throw
                Util.missingProperty("requirements", "requirements", reader),
                taskAfter = taskAfter ?: throw
                Util.missingProperty("taskAfter", "tasks_after", reader)
                )
    }

    /**
     * Writes all ten names in a fixed order whatever the field values are, and rejects a null
     * operation instead of writing it.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkOperation?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("required_before")
        nullableDateTimeAdapter.toJson(writer, value_.requiredBefore)
        writer.name("required_after")
        nullableDateTimeAdapter.toJson(writer, value_.requiredAfter)
        writer.name("alarm_range")
        nullableListOfDateAdapter.toJson(writer, value_.alarmRange)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("caption")
        nullableNetworkCaptionAdapter.toJson(writer, value_.networkCaption)
        writer.name("requirements")
        listOfStringAdapter.toJson(writer, value_.requirements)
        writer.name("tasks_after")
        listOfStringAdapter.toJson(writer, value_.taskAfter)
        writer.endObject()
    }
}

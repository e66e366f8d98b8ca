/*
 * Converts NetworkReminderBanner to and from JSON using the Moshi instance passed to the
 * constructor. fromJson reads names one at a time, matches each by its position in options, and
 * keeps the values in local variables. It builds the object only after the JSON object closes.
 * toJson writes all six names in a fixed order, using stringAdapter for the required fields and
 * nullableStringAdapter for the optional ones.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkReminderBannerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkReminderBanner>() {
    /**
     * The order of these names sets the indexes 0 to 5 that selectName returns in fromJson, so
     * reordering them means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bg_color", "icon", "label",
                "description", "button", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bgColor")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "icon")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkReminderBanner").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkReminderBanner {
        reader.beginObject()
        var bgColor: String? = null
        var icon: String? = null
        var label: String? = null
        var description: String? = null
        var button: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options; both the name and its value are
            // then skipped, so extra server fields do not break parsing.
            when (reader.selectName(options)) {
                // An explicit JSON null for bg_color throws here straight away, while a key that
                // is absent is only caught after the loop.
                0 -> bgColor = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bgColor", "bg_color", reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> button = nullableStringAdapter.fromJson(reader)
                5 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For bg_color and label that throws
        // missingProperty, so {"label":"x"} fails on bg_color. Missing optional keys simply become
        // null.
        return NetworkReminderBanner(
            bgColor = bgColor ?: throw Util.missingProperty("bgColor", "bg_color", reader),
            icon = icon,
            label = label ?: throw Util.missingProperty("label", "label", reader),
            description =
                    description,
            button = button,
            url = url
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkReminderBanner?) {
        // Null values are refused; callers must wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields still go through nullableStringAdapter, so the writer's
        // serializeNulls setting decides whether they appear as null or are left out.
        writer.beginObject()
        writer.name("bg_color")
        stringAdapter.toJson(writer, value_.bgColor)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("button")
        nullableStringAdapter.toJson(writer, value_.button)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}

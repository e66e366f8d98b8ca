/*
 * Converts NetworkEditionLink to and from a JSON object. fromJson matches each key by its index in
 * a fixed name list and stores the value in a local variable. It skips keys it does not know, then
 * builds the object. toJson writes all six keys in the same order, through one shared string
 * adapter.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter<NetworkEditionLink> implementation that reads and writes NetworkEditionLink as JSON.
 */
class NetworkEditionLinkJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkEditionLink>() {
    /**
     * Each name's position must match the index branches in fromJson; reordering these names would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "type", "link", "background_color", "text_color", "icon"
    )

    /**
     * One String adapter serves all six fields, because each field is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun toString(): String = "GeneratedJsonAdapter(NetworkEditionLink)"

    /**
     * Keys missing from the input leave their fields null; for example, {"title":"A","extra":1}
     * gives title "A" and null for the other five fields.
     */
    override fun fromJson(reader: JsonReader): NetworkEditionLink {
        reader.beginObject()
        var title: String? = null
        var type: String? = null
        var link: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var icon: String? = null

        while (reader.hasNext()) {
            // selectName returns the matched name's index 0 to 5, or -1 when the key is not in
            // options.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> link = nullableStringAdapter.fromJson(reader)
                3 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                4 -> textColor = nullableStringAdapter.fromJson(reader)
                5 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This call consumes the closing brace, so it must come after the loop has read every
        // member.
        reader.endObject()
        return NetworkEditionLink(
            title = title,
            type = type,
            link = link,
            backgroundColor = backgroundColor,
            textColor = textColor,
            icon = icon,
        )
    }

    /**
     * Nulls are rejected here rather than written as JSON null; a caller that needs nullable
     * output must use the wrapped adapter.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkEditionLink?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The key names written here equal the names in options, so output read back through
        // fromJson fills the same fields.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}

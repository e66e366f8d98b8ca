/*
 * Converts NetworkBanner to and from a JSON object with five snake_case string keys, using Moshi.
 * All five properties share one nullable String adapter, taken from the Moshi instance when the
 * adapter is built. fromJson reads names in any order and routes each by its options index to a
 * local variable. Keys it does not know are skipped, and keys that are missing stay null. It
 * builds the banner once the object is closed. toJson writes the five keys in the same order as
 * options.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkBanner>() {
    /**
     * The order here fixes the selectName indexes. For example, "help_url" yields 2, and the when
     * branch for 2 assigns helpUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background_color",
        "description", "help_url", "text", "text_color")

    /**
     * One adapter serves every property because all five are String? with no qualifiers; the name
     * argument only names the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    /**
     * The capacity of 35 is 21 for the prefix, plus 13 for the type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NetworkBanner").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkBanner {
        reader.beginObject()
        var backgroundColor: String? = null
        var description: String? = null
        var helpUrl: String? = null
        var text: String? = null
        var textColor: String? = null
        while (reader.hasNext()) {
            // For the input {"text":"Hi","extra":1}, text gets "Hi", "extra" goes to the -1 branch
            // and is skipped, and the other four stay null.
            when (reader.selectName(options)) {
                0 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    helpUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is called only after endObject succeeds, so a malformed object throws
        // before any banner is created.
        return NetworkBanner(
            backgroundColor = backgroundColor,
            description = description,
            helpUrl = helpUrl,
            text = text,
            textColor = textColor,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkBanner?) {
        // A null banner is rejected here rather than written as JSON null; nullable callers need
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("help_url")
        nullableStringAdapter.toJson(writer, value_.helpUrl)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}

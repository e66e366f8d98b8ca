/*
 * Converts between JSON objects and NetworkInterstitialContent with Moshi. The constructor looks
 * up one child adapter per distinct property type and reuses it on every call. fromJson matches
 * each key against a fixed options table by index, sends the value to the matching child adapter,
 * and builds the data class once the object ends. toJson writes all twelve keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkInterstitialContentJsonAdapter(
moshi: Moshi
) : JsonAdapter<NetworkInterstitialContent>() {
    /**
     * The position of each key here is the index that selectName returns, so 0 is body and 11 is
     * tracking. If this list is reordered without reordering the when branches, values land in the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "header",
            "help_label", "help_url", "id", "image", "level", "subtitle", "title",
            "type", "actions", "tracking")

    /**
     * One String adapter serves all ten string-typed properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "body")

    /**
     * The boxed Integer type lets a JSON null come back as a null id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableListOfNullableNetworkInterstitialActionAdapter:
            JsonAdapter<List<NetworkInterstitialAction?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkInterstitialAction::class.java), emptySet(), "actions")

    /**
     * Values inside tracking are whatever Moshi's Object adapter produces, such as nested maps,
     * lists, strings, booleans and doubles for numbers.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "tracking")

    /**
     * Capacity 48 is the exact result length: 21 characters of prefix, 26 of class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {

        append("GeneratedJsonAdapter(").append("NetworkInterstitialContent").append(')')

    }

    /**
     * A property stays null unless its key appears, so missing keys, explicit nulls and an empty
     * object all give nulls rather than errors. A repeated key keeps the last value. For example,
     * {"id": 7, "extra": 1} gives id 7 and skips extra.
     */
    override fun fromJson(reader: JsonReader): NetworkInterstitialContent {
        var body: String? = null
        var header: String? = null
        var helpLabel: String? = null
        var helpUrl: String? = null
        var id: Int? = null
        var image: String? = null
        var level: String? = null
        var subtitle: String? = null
        var title: String? = null
        var type: String? = null
        var actions: List<NetworkInterstitialAction?>? = null
        var tracking: Map<String, Any>? = null
            reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> body = nullableStringAdapter.fromJson(reader)
                    1 -> header = nullableStringAdapter.fromJson(reader)
                    2 -> helpLabel = nullableStringAdapter.fromJson(reader)
                    3 -> helpUrl = nullableStringAdapter.fromJson(reader)
                    4 -> id = nullableIntAdapter.fromJson(reader)
                    5 -> image = nullableStringAdapter.fromJson(reader)
                    6 -> level = nullableStringAdapter.fromJson(reader)
                    7 -> subtitle = nullableStringAdapter.fromJson(reader)
                    8 -> title = nullableStringAdapter.fromJson(reader)
                    9 -> type = nullableStringAdapter.fromJson(reader)
                    10 -> actions =
                        nullableListOfNullableNetworkInterstitialActionAdapter.fromJson(reader)
                    11 -> tracking = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    -1 -> {
                        // selectName returned -1 without consuming the unknown name, so the name
                        // and its value must both be skipped before the next key can be read.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        return NetworkInterstitialContent(
                body = body,
                header = header,
                helpLabel = helpLabel,
                helpUrl = helpUrl,
                id = id,
                image = image,
                level = level,
                subtitle = subtitle,
                title = title,
                type = type,
                actions = actions,
                tracking = tracking
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkInterstitialContent?) {
        // A null value is refused here, and the whole adapter must be wrapped with nullSafe() to
        // write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("help_label")
        nullableStringAdapter.toJson(writer, value_.helpLabel)
        writer.name("help_url")
        nullableStringAdapter.toJson(writer, value_.helpUrl)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("actions")
        nullableListOfNullableNetworkInterstitialActionAdapter.toJson(writer, value_.actions)
        writer.name("tracking")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.tracking)
        writer.endObject()
    }
}

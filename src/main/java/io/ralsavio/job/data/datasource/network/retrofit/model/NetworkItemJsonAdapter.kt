/*
 * Converts NetworkItem to and from JSON for Moshi. The constructor gets one delegate adapter per
 * value type from the given Moshi. The options list holds the JSON keys in the order that fromJson
 * matches them by index. fromJson reads one object into local variables and builds the item once
 * the object ends. toJson writes each property under the same key names.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkItem>() {
    /**
     * selectName returns a position in this list, so the entries must stay aligned with the when
     * branches 0 to 9 in fromJson; for example, "type" is index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "link", "link_caption",
            "mandatory", "name", "completed", "requirements", "type", "associated_type_value",
            "enabled")

    /**
     * One adapter serves all five String properties: id, link, linkCaption, name and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null; mandatory,
     * completed and enabled share this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mandatory")

    /**
     * The List<String> type is built at runtime because a class literal cannot carry its element
     * type.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "requirements")

    /**
     * The boxed Double lets associated_type_value be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "extraValueToDisplay")

    /**
     * The capacity of 33 equals the length of "GeneratedJsonAdapter(NetworkItem)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NetworkItem").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkItem {
        reader.beginObject()
        // Every property starts as null, so a key missing from the object leaves it null, and a
        // repeated key overwrites the earlier value.
        var id: String? = null
        var link: String? = null
        var linkCaption: String? = null
        var mandatory: Boolean? = null
        var name: String? = null
        var completed: Boolean? = null
        var requirements: List<String?>? = null
        var type: String? = null
        var extraValueToDisplay: Double? = null
        var enabled: Boolean? = null
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches. On -1 the name is still unread,
            // which is why the fallback branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
                2 -> linkCaption = nullableStringAdapter.fromJson(reader)
                3 -> mandatory = nullableBooleanAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> completed = nullableBooleanAdapter.fromJson(reader)
                6 -> requirements = nullableListOfNullableStringAdapter.fromJson(reader)
                7 -> type = nullableStringAdapter.fromJson(reader)
                8 -> extraValueToDisplay = nullableDoubleAdapter.fromJson(reader)
                9 -> enabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject expects all members to be consumed, so every key must be either read or
        // skipped in the loop above.
        reader.endObject()
        return NetworkItem(
            id = id,
            link = link,
            linkCaption = linkCaption,
            mandatory = mandatory,
            name = name,
            completed = completed,
            requirements = requirements,
            type = type,
            extraValueToDisplay = extraValueToDisplay,
            enabled = enabled,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, using the names that fromJson reads back.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("link_caption")
        nullableStringAdapter.toJson(writer, value_.linkCaption)
        writer.name("mandatory")
        nullableBooleanAdapter.toJson(writer, value_.mandatory)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("completed")
        nullableBooleanAdapter.toJson(writer, value_.completed)
        writer.name("requirements")
        nullableListOfNullableStringAdapter.toJson(writer, value_.requirements)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        // extraValueToDisplay is written under associated_type_value, which mirrors index 8 in
        // fromJson.
        writer.name("associated_type_value")
        nullableDoubleAdapter.toJson(writer, value_.extraValueToDisplay)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}

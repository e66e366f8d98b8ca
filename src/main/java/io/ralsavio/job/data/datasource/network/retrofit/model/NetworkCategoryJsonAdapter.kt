/*
 * Converts NetworkCategory to and from JSON objects with eight keys, including the prefixed @id
 * and @type. fromJson starts every property at null and fills each one whose key appears, using a
 * nullable String or Int adapter. It skips unknown keys and builds the object with the primary
 * constructor, so a missing key and a JSON null both give null. toJson writes all eight keys in a
 * fixed order, whether or not their values are null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCategory>() {

    /**
     * Positions in this list are the indices selectName returns below; adding or reordering a key
     * means changing both this list and the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "color",
        "description",
        "help_url",
        "@id",
        "id",
        "media",
        "name",
        "@type"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "color")

    /**
     * javaObjectType asks for the boxed Integer type, so this adapter accepts a JSON null and
     * returns null for it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): NetworkCategory {
        var color: String? = null
        var description: String? = null
        var helpUrl: String? = null
        var addressId: String? = null
        var id: Int? = null
        var media: String? = null
        var name: String? = null
        var addressType: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    color = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    helpUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    addressId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    media = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    addressType = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence check or defaults mask is needed here, because every constructor parameter
        // is nullable and has no default.
        return NetworkCategory(
            color = color,
            description = description,
            helpUrl = helpUrl,
            addressId = addressId,
            id = id,
            media = media,
            name = name,
            addressType = addressType
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkCategory?): Unit = with(writer) {
        // A null category is rejected here instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("color")
        nullableStringAdapter.toJson(writer, value.color)
        name("description")
        nullableStringAdapter.toJson(writer, value.description)
        name("help_url")
        nullableStringAdapter.toJson(writer, value.helpUrl)
        name("@id")
        nullableStringAdapter.toJson(writer, value.addressId)
        name("id")
        nullableIntAdapter.toJson(writer, value.id)
        name("media")
        nullableStringAdapter.toJson(writer, value.media)
        name("name")
        nullableStringAdapter.toJson(writer, value.name)
        name("@type")
        nullableStringAdapter.toJson(writer, value.addressType)
        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCategory)"

}

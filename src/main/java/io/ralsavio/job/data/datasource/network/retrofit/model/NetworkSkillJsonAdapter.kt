/*
 * Converts between JSON objects and NetworkSkill values for Moshi, binding the keys "@type",
 * "@id", "type", "minimum_selected" and "items" to the model's properties. Reading walks the
 * object once, matches each key to its position in the options table, keeps values in local
 * nullable variables and builds the model only after the closing brace. A required key that is
 * absent, or that holds JSON null, makes the read throw. Writing emits all five keys in a fixed
 * order through the same delegate adapters, which are fetched from Moshi once at construction and
 * reused on every call.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkSkillJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkSkill>() {
    /**
     * selectName returns the position of a matched key here, 0 to 4, and the when branches in
     * fromJson depend on that order; reordering these names without the branches would send values
     * to the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "@type", "@id", "type", "minimum_selected", "items"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "addressType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "minimumSelected"
    )

    private val listOfNetworkSkillItemAdapter: JsonAdapter<List<NetworkSkillItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkSkillItem::class.java),
            emptySet(),
            "items"
        )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NetworkSkill").append(')')
    }

    /**
     * A null local means the key has not been seen yet. If a key repeats, the last value read
     * wins.
     */
    override fun fromJson(reader: JsonReader): NetworkSkill {
        var addressType: String? = null
        var addressId: String? = null
        var mType: String? = null
        var minSelect: Int? = null
        var items: List<NetworkSkillItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value are both skipped, so the reader lands on the next
                    // key; for {"extra":{"a":1},"type":"x"} the whole nested object is passed
                    // over.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> addressType = nullableStringAdapter.fromJson(reader)
                1 -> addressId = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null is reported with unexpectedNull here, while an absent key
                // is reported later with missingProperty.
                2 -> mType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                3 -> minSelect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minimumSelected",
                    "minimum_selected",
                    reader
                )
                4 -> items = listOfNetworkSkillItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items",
                    "items",
                    reader
                )
            }
        }
        // This consumes the closing brace, so a caller such as a list adapter can go on reading
        // the next element.
        reader.endObject()

        // The arguments are positional and must follow the NetworkSkill constructor order; "@type"
        // and "@id" stay null when absent.
        return NetworkSkill(
            addressType,
            addressId,
            mType ?: throw Util.missingProperty("type", "type", reader),
            minSelect ?: throw Util.missingProperty("minimumSelected", "minimum_selected", reader),
            items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkSkill?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@type")
        nullableStringAdapter.toJson(writer, value.addressType)
        writer.name("@id")
        nullableStringAdapter.toJson(writer, value.addressId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("minimum_selected")
        intAdapter.toJson(writer, value.minimumSelected)
        writer.name("items")
        listOfNetworkSkillItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}

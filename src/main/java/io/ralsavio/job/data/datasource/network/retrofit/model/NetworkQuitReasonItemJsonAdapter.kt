/*
 * Reads and writes NetworkQuitReasonItem as a JSON object with the keys "reason", "label" and
 * "icon" through Moshi. A single nullable String adapter, resolved once in the constructor, serves
 * all three fields. fromJson never throws for a missing or null key; that field simply stays null.
 * toJson emits the keys in the fixed order reason, label, icon.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkQuitReasonItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkQuitReasonItem>() {
    /**
     * selectName returns 0, 1 or 2 following this order, and the when branches in fromJson rely on
     * those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "label", "icon")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkQuitReasonItem").append(')') }

    override fun fromJson(reader: JsonReader): NetworkQuitReasonItem {
        var reason: String? = null
        var label: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options. Both the name and its value are skipped so the
            // reader lands on the next key. If a key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> reason = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkQuitReasonItem(
            reason = reason,
            label = label,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkQuitReasonItem?) {
        // A null item is rejected outright; callers that must write null have to wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}

/*
 * Converts NetworkAdditionalJobInfo to and from JSON for Moshi. fromJson reads title and items
 * into locals, skips unknown keys and builds the instance with whatever arrived, so neither field
 * is required. toJson writes both keys in order. Each item's conversion is handed to whatever
 * adapter Moshi holds for NetworkItem.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkAdditionalJobInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAdditionalJobInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType describes List<NetworkItem> at runtime, because List::class.java
     * alone would lose the element type Moshi needs to pick the item adapter.
     */
    private val nullableListOfNetworkItemAdapter: JsonAdapter<List<NetworkItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkItem::class.java),
            emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkAdditionalJobInfo)"

    override fun fromJson(reader: JsonReader): NetworkAdditionalJobInfo {
        reader.beginObject()
        var title: String? = null
        var items: List<NetworkItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                // A JSON null here gives a null list while [] gives an empty list, so callers can
                // tell the two apart.
                1 -> items = nullableListOfNetworkItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAdditionalJobInfo(
            title = title,
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAdditionalJobInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("items")
        nullableListOfNetworkItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

/*
 * Reads and writes NetworkUserJobs JSON with Moshi's streaming reader and writer. The constructor
 * gets one delegate adapter per field type from the supplied Moshi, and both directions share
 * these delegates. fromJson matches each key to a fixed options table by index, hands the value to
 * the matching delegate, skips unknown keys and then builds the object. toJson writes all seven
 * keys in the table's order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkUserJobsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUserJobs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("@context",
            "hydra:member", "ralsavio:custom", "hydra:search", "hydra:totalItems", "@id",
            "@type")

    /**
     * Shared by the three string fields; the trailing name only labels the adapter in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "addressContext")

    private val nullableListOfNetworkUserJobAdapter: JsonAdapter<List<NetworkUserJob>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkUserJob::class.java),
            emptySet(), "networkUserJobs")

    private val nullableHydraRalsaVioCustomAdapter: JsonAdapter<HydraRalsaVioCustom?> =
            moshi.adapter(HydraRalsaVioCustom::class.java, emptySet(),
            "hydraRalsaVioCustom")

    private val nullableHydraSearchAdapter: JsonAdapter<HydraSearch?> =
            moshi.adapter(HydraSearch::class.java, emptySet(), "hydraSearch")

    /**
     * The boxed Integer type lets a JSON null decode to null instead of failing as a primitive
     * int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "hydraTotalItems")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NetworkUserJobs").append(')')
    }

    /**
     * Each field starts as null and keeps that value if its key never appears. A key seen twice
     * keeps its last value, because each branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): NetworkUserJobs {
        var addressContext: String? = null
        var networkUserJobs: List<NetworkUserJob>? = null
        var hydraRalsaVioCustom: HydraRalsaVioCustom? = null
        var hydraSearch: HydraSearch? = null
        var hydraTotalItems: Int? = null
        var addressId: String? = null
        var addressType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addressContext = nullableStringAdapter.fromJson(reader)
                1 -> networkUserJobs = nullableListOfNetworkUserJobAdapter.fromJson(reader)
                2 -> hydraRalsaVioCustom = nullableHydraRalsaVioCustomAdapter.fromJson(reader)
                3 -> hydraSearch = nullableHydraSearchAdapter.fromJson(reader)
                4 -> hydraTotalItems = nullableIntAdapter.fromJson(reader)
                5 -> addressId = nullableStringAdapter.fromJson(reader)
                6 -> addressType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name that is not in options. Both the name and
                    // its whole value must be consumed so the reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUserJobs(
            addressContext = addressContext,
            networkUserJobs = networkUserJobs,
            hydraRalsaVioCustom = hydraRalsaVioCustom,
            hydraSearch = hydraSearch,
            hydraTotalItems = hydraTotalItems,
            addressId = addressId,
            addressType = addressType
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkUserJobs?) {
        // A null top-level value is rejected here, though each field inside it may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, from "@context" first to
        // "@type" last.
        writer.beginObject()
        writer.name("@context")
        nullableStringAdapter.toJson(writer, value.addressContext)
        writer.name("hydra:member")
        nullableListOfNetworkUserJobAdapter.toJson(writer, value.networkUserJobs)
        writer.name("ralsavio:custom")
        nullableHydraRalsaVioCustomAdapter.toJson(writer, value.hydraRalsaVioCustom)
        writer.name("hydra:search")
        nullableHydraSearchAdapter.toJson(writer, value.hydraSearch)
        writer.name("hydra:totalItems")
        nullableIntAdapter.toJson(writer, value.hydraTotalItems)
        writer.name("@id")
        nullableStringAdapter.toJson(writer, value.addressId)
        writer.name("@type")
        nullableStringAdapter.toJson(writer, value.addressType)
        writer.endObject()
    }
}

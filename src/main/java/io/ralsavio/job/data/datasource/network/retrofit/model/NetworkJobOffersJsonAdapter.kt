/*
 * Converts between a JSON object of job offers and NetworkJobOffers, reading and writing six keys
 * through Moshi adapters that are obtained once from the Moshi instance at construction. fromJson
 * matches each incoming key against options by index, hands the value to the matching nested
 * adapter and builds the model after the object closes. toJson writes the same six keys in a fixed
 * order. Every property is nullable, so an absent key never raises an error.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [NetworkJobOffers].
 */
internal class NetworkJobOffersJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJobOffers>() {

    /**
     * Positions in this list are the indices selectName returns and the when branches in fromJson
     * expect, so reordering or inserting a key means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "@context",
            "hydra:member",
            "hydra:totalItems",
            "@id",
            "@type",
            "display_student_like_filter"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            setOf(),
            "addressContext"
    )

    private val nullableListOfNetworkJobOfferAdapter: JsonAdapter<List<NetworkJobOffer>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkJobOffer::class.java),
            setOf(),
            "networkJobOffers"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            setOf(),
            "hydraTotalItems"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            setOf(),
            "displayStudentLikeFilter"
    )

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): NetworkJobOffers {
        // Each local stays null unless its key appears; a key seen twice keeps the later value,
        // because each branch simply reassigns.
        var addressContext: String? = null
        var networkJobOffers: List<NetworkJobOffer>? = null
        var hydraTotalItems: Int? = null
        var addressId: String? = null
        var addressType: String? = null
        var displayStudentLikeFilter: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addressContext = nullableStringAdapter.fromJson(reader)
                1 -> networkJobOffers = nullableListOfNetworkJobOfferAdapter.fromJson(reader)
                2 -> hydraTotalItems = nullableIntAdapter.fromJson(reader)
                3 -> addressId = nullableStringAdapter.fromJson(reader)
                4 -> addressType = nullableStringAdapter.fromJson(reader)
                5 -> displayStudentLikeFilter = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for a key outside options; the name and its whole value,
                    // including any nested object or array, are skipped so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkJobOffers(
                addressContext = addressContext,
                networkJobOffers = networkJobOffers,
                hydraTotalItems = hydraTotalItems,
                addressId = addressId,
                addressType = addressType,
                displayStudentLikeFilter = displayStudentLikeFilter
        )
    }

    @ExperimentalStdlibApi
    override fun toJson(writer: JsonWriter, value_: NetworkJobOffers?) {
        // Null input is rejected here; nullable writes go through nullSafe(), which handles null
        // before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@context")
        nullableStringAdapter.toJson(writer, value_.addressContext)
        writer.name("hydra:member")
        nullableListOfNetworkJobOfferAdapter.toJson(writer, value_.networkJobOffers)
        writer.name("hydra:totalItems")
        nullableIntAdapter.toJson(writer, value_.hydraTotalItems)
        writer.name("@id")
        nullableStringAdapter.toJson(writer, value_.addressId)
        writer.name("@type")
        nullableStringAdapter.toJson(writer, value_.addressType)
        writer.name("display_student_like_filter")
        nullableBooleanAdapter.toJson(writer, value_.displayStudentLikeFilter)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact result length: a 21-character prefix, the 16-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("NetworkJobOffers")
        append(')')
    }
}

/*
 * Reads and writes NetworkLikeCustomer, a one-key object whose customer string is required.
 * fromJson skips unknown keys and throws unexpectedNull for an explicit null or missingProperty
 * for an absent key, so each returned model has a non-null customer. toJson writes that single key
 * back.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [NetworkLikeCustomer].
 */
internal class NetworkLikeCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLikeCustomer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            setOf(),
            "customer"
    )

    /**
     * Capacity 41 matches the result: a 21-character prefix, the 19-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("NetworkLikeCustomer")
        append(')')
    }

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): NetworkLikeCustomer {
        var customer: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw turns {"customer": null} into an error at the point of reading,
                // naming both the Kotlin property and the JSON key.
                0 -> customer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customer",
                        "customer",
                        reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // customer is still null here only if the key was never seen, as in {}, which ends in
        // missingProperty.
        return NetworkLikeCustomer(
                customer = customer ?: throw Util.missingProperty(
                        "customer",
                        "customer",
                        reader
                )
        )
    }

    @ExperimentalStdlibApi
    override fun toJson(writer: JsonWriter, value_: NetworkLikeCustomer?) {
        // Callers that need null input must use nullSafe(), which handles null before this method
        // runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("customer")
        stringAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }
}

/*
 * Converts NetworkAutomaticTransfer to and from a JSON object with the keys iban and
 * automatic_bank_transfer, using Moshi. The Moshi instance passed at construction supplies a
 * nullable String adapter and a nullable Boolean adapter, which both directions reuse. fromJson
 * walks the object's names once and matches each by index against the options table. A key that is
 * absent leaves its property null. toJson writes both keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAutomaticTransferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkAutomaticTransfer>() {
    /**
     * The indexes 0 and 1 returned by selectName follow this order, so it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iban",
        "automatic_bank_transfer")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iban")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "automaticBankTransfer")

    /**
     * The capacity of 46 is 21 for the prefix, plus 24 for the type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NetworkAutomaticTransfer").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkAutomaticTransfer {
        reader.beginObject()
        var iban: String? = null
        var automaticBankTransfer: Boolean? = null
        while (reader.hasNext()) {
            // A match consumes the name, so only its value is left to read; -1 means the name is
            // not in options and is still unread.
            when (reader.selectName(options)) {
                0 -> {
                    iban = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    automaticBankTransfer = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // If a key appears twice, the later value overwrites the earlier one.
        reader.endObject()
        return NetworkAutomaticTransfer(
            iban = iban,
            automaticBankTransfer = automaticBankTransfer,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAutomaticTransfer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iban")
        nullableStringAdapter.toJson(writer, value_.iban)
        writer.name("automatic_bank_transfer")
        nullableBooleanAdapter.toJson(writer, value_.automaticBankTransfer)
        writer.endObject()
    }
}

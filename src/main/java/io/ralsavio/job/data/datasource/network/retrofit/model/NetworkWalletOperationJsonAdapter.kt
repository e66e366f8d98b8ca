/*
 * Converts NetworkWalletOperation to and from JSON with Moshi. One Options table drives key lookup
 * while reading, and one delegate adapter per value type does the parsing and writing; the string
 * adapter is shared by title, description and amount_color. Reading gathers values into nullable
 * locals and builds the object only after the closing brace, so keys may arrive in any order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class NetworkWalletOperationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWalletOperation>() {
    /**
     * The order here fixes the indices that selectName returns, from 0 for id to 7 for user_job,
     * and these must match the when branches in fromJson; reordering one without the other mixes
     * up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
            "date", "amount", "amount_color", "logo", "user_job")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "operationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "date")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "logo")

    private val nullableNetworkUserJobAdapter: JsonAdapter<NetworkUserJob?> =
            moshi.adapter(NetworkUserJob::class.java, emptySet(), "networkUserJob")

    /**
     * The capacity of 44 equals the length of the finished text: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkWalletOperation").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkWalletOperation {
        // Null in these locals means the key has not been read yet, which is how a missing
        // required key is detected at the end.
        var operationId: Long? = null
        var title: String? = null
        var description: String? = null
        var date: Date? = null
        var amount: Float? = null
        var amountColor: String? = null
        var logo: String? = null
        var networkUserJob: NetworkUserJob? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull, which names
                // both the property and the JSON key; a repeated key simply overwrites the earlier
                // value.
                0 -> operationId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("operationId", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                3 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "date", reader)
                4 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                5 -> amountColor = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amountColor", "amount_color", reader)
                // There is no null check here, so a null or absent logo or user_job stays null in
                // the result.
                6 -> logo = nullableStringAdapter.fromJson(reader)
                7 -> networkUserJob = nullableNetworkUserJobAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key is skipped whole, including nested objects and
                    // arrays, so extra fields from the server are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"title":"a","x":1} skips x, then throws missingProperty for
        // description, the first absent required field in this order.
        return NetworkWalletOperation(
            operationId = operationId ?: throw Util.missingProperty("operationId", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            amountColor = amountColor ?: throw Util.missingProperty("amountColor", "amount_color", reader),
            logo = logo,
            networkUserJob = networkUserJob
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkWalletOperation?) {
        // Null is rejected rather than written as JSON null; a caller that needs null output must
        // wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight names are written in a fixed order; for a null logo or user_job, whether the
        // name is kept depends on the writer's serializeNulls setting.
        writer.name("id")
        longAdapter.toJson(writer, value.operationId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("amount")
        floatAdapter.toJson(writer, value.amount)
        writer.name("amount_color")
        stringAdapter.toJson(writer, value.amountColor)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("user_job")
        nullableNetworkUserJobAdapter.toJson(writer, value.networkUserJob)
        writer.endObject()
    }
}

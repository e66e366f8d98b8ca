/*
 * Converts NetworkMonthlyInvoice to and from a JSON object with Moshi, mapping snake_case keys
 * such as invoice_available_at onto the model's properties. The constructor asks the given Moshi
 * for one delegate adapter per value type, once. fromJson matches each incoming key against the
 * options table and passes its value to the matching delegate; toJson writes the eight keys in a
 * fixed order through the same delegates. Both date keys share one DateTime adapter, so they read
 * and write the same format.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.joda.time.DateTime

class NetworkMonthlyInvoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkMonthlyInvoice>() {
    /**
     * selectName returns positions in this table, and the branches in fromJson rely on them, so
     * the two must change together; reordering one without the other puts values into the wrong
     * properties.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "date", "invoice_available_at", "amount",
                    "count_job", "user_jobs", "invoice_list", "has_invoice")

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime> =
            moshi.adapter(DateTime::class.java, emptySet(), "date")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can become a null amount instead of
     * failing as a primitive would; the Int and Boolean adapters below do the same.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val nullableIntAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "countJob")

    private val nullableListOfNetworkUserJobAdapter: JsonAdapter<List<NetworkUserJob>> =
            moshi.adapter<List<NetworkUserJob>>(Types.newParameterizedType(List::class.java,
            NetworkUserJob::class.java), emptySet(), "userJobs")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "invoiceList")

    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasInvoice")

    /**
     * The capacity 43 is the exact length of the result: 21 characters of prefix, 21 of class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkMonthlyInvoice").append(')')
    }

    /**
     * Every property starts as null and stays null when its key is absent, and a key that appears
     * twice keeps its later value. A JSON null in place of the object fails at beginObject, so
     * this method never returns null itself.
     */
    override fun fromJson(reader: JsonReader): NetworkMonthlyInvoice? {
        reader.beginObject()
        var id: String? = null
        var date: DateTime? = null
        var invoiceAvailableAt: DateTime? = null
        var amount: Double? = null
        var countJob: Int? = null
        var userJobs: List<NetworkUserJob>? = null
        var invoiceList: List<String>? = null
        var hasInvoice: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> date = nullableDateTimeAdapter.fromJson(reader)
                2 -> invoiceAvailableAt = nullableDateTimeAdapter.fromJson(reader)
                3 -> amount = nullableDoubleAdapter.fromJson(reader)
                4 -> countJob = nullableIntAdapter.fromJson(reader)
                5 -> userJobs = nullableListOfNetworkUserJobAdapter.fromJson(reader)
                6 -> invoiceList = nullableListOfStringAdapter.fromJson(reader)
                7 -> hasInvoice = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value as the next token, so the value must be
                    // skipped as well, or the next selectName would land on a value instead of a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkMonthlyInvoice(
            id = id,
            date = date,
            invoiceAvailableAt = invoiceAvailableAt,
            amount = amount,
            countJob = countJob,
            userJobs = userJobs,
            invoiceList = invoiceList,
            hasInvoice = hasInvoice
        )
    }

    /**
     * A null value is rejected here, so call sites that can hold null must wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkMonthlyInvoice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("date")
        nullableDateTimeAdapter.toJson(writer, value_.date)
        writer.name("invoice_available_at")
        nullableDateTimeAdapter.toJson(writer, value_.invoiceAvailableAt)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("count_job")
        nullableIntAdapter.toJson(writer, value_.countJob)
        writer.name("user_jobs")
        nullableListOfNetworkUserJobAdapter.toJson(writer, value_.userJobs)
        writer.name("invoice_list")
        nullableListOfStringAdapter.toJson(writer, value_.invoiceList)
        writer.name("has_invoice")
        nullableBooleanAdapter.toJson(writer, value_.hasInvoice)
        writer.endObject()
    }
}

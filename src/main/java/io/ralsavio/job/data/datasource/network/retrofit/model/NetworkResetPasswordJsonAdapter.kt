/*
 * Reads and writes NetworkResetPassword as JSON. fromJson walks the object, matches each name by
 * its index in options, and stores the values in locals that start as null. Since all four fields
 * are nullable, it never throws for missing or null keys. toJson writes the four names in a fixed
 * order through adapters created from the constructor's Moshi.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkResetPasswordJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkResetPassword>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "success", "error",
            "error_description")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "phone")

    /**
     * javaObjectType requests the adapter for the boxed Boolean, which can hold null, rather than
     * the primitive one.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkResetPassword").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkResetPassword {
        reader.beginObject()
        var phone: String? = null
        var success: Boolean? = null
        var error: String? = null
        var errorDescription: String? = null
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order of options; -1 marks an unknown name, whose name and
            // value are both skipped.
            when (reader.selectName(options)) {
                0 -> phone = nullableStringAdapter.fromJson(reader)
                1 -> success = nullableBooleanAdapter.fromJson(reader)
                2 -> error = nullableStringAdapter.fromJson(reader)
                3 -> errorDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields an instance with all four fields null.
        return NetworkResetPassword(
            phone = phone,
            success = success,
            error = error,
            errorDescription = errorDescription
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkResetPassword?) {
        // Null is refused here; wrap the adapter with nullSafe() to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still passed to their adapters, so the writer's serializeNulls setting
        // decides whether they are written.
        writer.beginObject()
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("error_description")
        nullableStringAdapter.toJson(writer, value_.errorDescription)
        writer.endObject()
    }
}

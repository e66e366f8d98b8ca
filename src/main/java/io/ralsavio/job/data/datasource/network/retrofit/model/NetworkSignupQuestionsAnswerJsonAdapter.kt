/*
 * Converts NetworkSignupQuestionsAnswer to and from JSON with Moshi. The constructor asks the
 * given Moshi instance for a list-of-strings adapter and a string adapter. fromJson walks the
 * object's keys, matches each against options and passes its value to the matching adapter. toJson
 * writes both fields in a fixed order. Both fields are required and non-null, so an absent or null
 * value throws instead of yielding a partial object.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkSignupQuestionsAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSignupQuestionsAnswer>() {
    /**
     * selectName returns 0 for "values", 1 for "origin" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("values", "origin")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "values")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "origin")

    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("NetworkSignupQuestionsAnswer").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkSignupQuestionsAnswer {
        var values: List<String>? = null
        var origin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> values = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("values", "values", reader)
                1 -> origin = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("origin", "origin", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked only after endObject. So an input such as {"origin":"x"} is
        // read to its end before missingProperty reports that values is absent.
        return NetworkSignupQuestionsAnswer(
            values = values ?: throw Util.missingProperty("values", "values", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: NetworkSignupQuestionsAnswer?) {
        if (value == null) {
            // A null answer is never written as JSON null; the message points to nullSafe() as the
            // way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        listOfStringAdapter.toJson(writer, value.values)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.endObject()
    }
}

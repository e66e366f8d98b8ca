/*
 * Converts NetworkGoodFeedbackResume to and from a JSON object with four required keys. fromJson
 * matches keys through the Options index and decodes the three integers through one shared Int
 * delegate. The feelings go through a List<String> delegate, and an explicit null for any key is
 * rejected as soon as it is read. After the object closes, any key that never appeared raises
 * missingProperty, so only a complete object yields an instance; toJson writes the four keys in
 * fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkGoodFeedbackResumeJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkGoodFeedbackResume>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total",
        "percent",
        "state",
        "feelings",
    )

    /**
     * One delegate serves total, percent and state, since all three are Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "feelings",
        )

    /**
     * 47 is 21 characters for "GeneratedJsonAdapter(", plus 25 for the class name, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("NetworkGoodFeedbackResume").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkGoodFeedbackResume {
        // The locals are nullable so that null can mean "not yet seen", which the checks after
        // endObject rely on.
        var total: Int? = null
        var percent: Int? = null
        var state: Int? = null
        var feelings: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = intAdapter.fromJson(reader)
                    // An explicit "total": null fails here with unexpectedNull, while a missing
                    // key is caught only after endObject.
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }
                1 -> {
                    percent = intAdapter.fromJson(reader)
                    if (percent == null) {
                        throw Util.unexpectedNull("percent", "percent", reader)
                    }
                }
                2 -> {
                    state = intAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
                3 -> {
                    feelings = listOfStringAdapter.fromJson(reader)
                    if (feelings == null) {
                        throw Util.unexpectedNull("feelings", "feelings", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in declaration order, so only the first absent key is reported.
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        }
        if (percent == null) {
            throw Util.missingProperty("percent", "percent", reader)
        }
        if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        }
        // Example: {"total":3,"percent":50,"state":1} passes the first three checks and stops here
        // with missingProperty for feelings.
        if (feelings == null) {
            throw Util.missingProperty("feelings", "feelings", reader)
        }

        return NetworkGoodFeedbackResume(
            total = total,
            percent = percent,
            state = state,
            feelings = feelings,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkGoodFeedbackResume?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("percent")
        intAdapter.toJson(writer, value.percent)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.name("feelings")
        listOfStringAdapter.toJson(writer, value.feelings)
        writer.endObject()
    }
}

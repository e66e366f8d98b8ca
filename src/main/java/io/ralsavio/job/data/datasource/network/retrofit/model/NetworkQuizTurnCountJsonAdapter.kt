/*
 * Converts NetworkQuizTurnCount to and from a JSON object with the keys "quiz" and "count_loop",
 * using String and Int adapters from the given Moshi. The keys may arrive in any order, and
 * unknown ones are skipped. Both keys must be present and non-null. toJson always writes "quiz"
 * first.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkQuizTurnCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkQuizTurnCount>() {

    /**
     * Positions 0 and 1 feed the when branches in fromJson, so reordering these names requires
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quiz", "count_loop")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
       emptySet(), "quiz")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "countLoop")

    /**
     * 42 fits exactly: 21 for the prefix, 20 for "NetworkQuizTurnCount" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkQuizTurnCount").append(')') }

    override fun fromJson(reader: JsonReader): NetworkQuizTurnCount {
        var quiz: String? = null
        var countLoop: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> quiz = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz",
                  "quiz", reader)

                // The Kotlin property is countLoop while the JSON key is count_loop, and both
                // appear in the error.
                1 -> countLoop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countLoop", "count_loop", reader)

                -1 -> {
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after endObject. {"quiz":"a"} reaches this point and
        // fails on countLoop.
        return NetworkQuizTurnCount(
            quiz = quiz ?: throw Util.missingProperty("quiz", "quiz", reader),
            countLoop = countLoop ?: throw Util.missingProperty("countLoop", "count_loop", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkQuizTurnCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quiz")
        stringAdapter.toJson(writer, value.quiz)
        writer.name("count_loop")
        intAdapter.toJson(writer, value.countLoop)
        writer.endObject()
    }
}

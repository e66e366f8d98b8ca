/*
 * Converts NetworkSignupQuestions to and from JSON. The one known key, "olympic_game", is decoded
 * by a list adapter for NetworkSignupQuestion. That adapter comes from the Moshi instance, which
 * resolves the element type to its own adapter. Unknown keys are skipped. A missing list or a null
 * list throws, but an empty array is accepted.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkSignupQuestionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSignupQuestions>() {
    /**
     * Index 0 is "olympic_game"; selectName yields -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("olympic_game")

    private val listOfNetworkSignupQuestionAdapter: JsonAdapter<List<NetworkSignupQuestions.NetworkSignupQuestion>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkSignupQuestions.NetworkSignupQuestion::class.java),
            emptySet(), "olympicGame")

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("NetworkSignupQuestions").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkSignupQuestions {
        var olympicGame: List<NetworkSignupQuestions.NetworkSignupQuestion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and the JSON key, so a failure can be
                // traced to either side.
                0 -> olympicGame = listOfNetworkSignupQuestionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("olympicGame", "olympic_game", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without having seen "olympic_game" ends in missingProperty, after the
        // whole object has been read.
        return NetworkSignupQuestions(
            olympicGame = olympicGame ?: throw Util.missingProperty("olympicGame",
                    "olympic_game", reader)
        )
    }

    /**
     * toJson emits only the single "olympic_game" key, so any unknown keys skipped on read are
     * lost in a round trip.
     */
    public override fun toJson(writer: JsonWriter, value: NetworkSignupQuestions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("olympic_game")
        listOfNetworkSignupQuestionAdapter.toJson(writer, value.olympicGame)
        writer.endObject()
    }
}

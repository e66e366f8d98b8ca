/*
 * Converts NetworkJobOfferAccept to and from JSON with Moshi, handing each field to a nested
 * adapter built once from the Moshi instance passed in. Reading matches keys against a prebuilt
 * option table, skipping unknown keys and leaving absent ones null. Writing emits all three keys
 * in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkJobOfferAcceptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkJobOfferAccept>() {

    /**
     * Position here fixes what selectName returns: 0 is questions_answers, 1 is slot_answer and 2
     * is shift_answer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "questions_answers",
        "slot_answer",
        "shift_answer"
    )

    /**
     * Built once per adapter instance and reused for every read and write of the question list.
     */
    private val nullableListOfNetworkQuestionAnswerAdapter: JsonAdapter<List<NetworkQuestionAnswer>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkQuestionAnswer::class.java), emptySet(),
            "networkQuestionAnswers"
        )

    private val nullableListOfNetworkSlotAnswerAdapter: JsonAdapter<List<NetworkSlotAnswer>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkSlotAnswer::class.java), emptySet(),
            "networkSlotAnswers"
        )

    private val nullableNetworkShiftAnswerAdapter: JsonAdapter<NetworkShiftAnswer?> =
        moshi.adapter(NetworkShiftAnswer::class.java, emptySet(), "networkShiftAnswer")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkJobOfferAccept)"

    override fun fromJson(reader: JsonReader): NetworkJobOfferAccept? {
        var networkQuestionAnswers: List<NetworkQuestionAnswer>? = null
        var networkSlotAnswers: List<NetworkSlotAnswer>? = null
        var networkShiftAnswer: NetworkShiftAnswer? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the value read earlier.
                0 -> networkQuestionAnswers =
                    this.nullableListOfNetworkQuestionAnswerAdapter.fromJson(reader)
                1 -> networkSlotAnswers = this.nullableListOfNetworkSlotAnswerAdapter.fromJson(reader)
                2 -> networkShiftAnswer = this.nullableNetworkShiftAnswerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys never seen stay null, so an empty object {} yields all three fields null.
        return NetworkJobOfferAccept(networkQuestionAnswers, networkSlotAnswers, networkShiftAnswer)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkJobOfferAccept?) {
        // A null root is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its field is null, so the output always carries all three
        // keys.
        writer.name("questions_answers")
        this.nullableListOfNetworkQuestionAnswerAdapter.toJson(writer, value_.networkQuestionAnswers)
        writer.name("slot_answer")
        this.nullableListOfNetworkSlotAnswerAdapter.toJson(writer, value_.networkSlotAnswers)
        writer.name("shift_answer")
        this.nullableNetworkShiftAnswerAdapter.toJson(writer, value_.networkShiftAnswer)
        writer.endObject()
    }
}

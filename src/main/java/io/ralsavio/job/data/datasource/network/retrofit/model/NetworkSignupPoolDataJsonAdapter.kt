/*
 * Converts NetworkSignupPoolData to and from JSON, matching the keys interview_link, sub_status
 * and questions to its three required properties. fromJson walks the object once, stores each
 * recognised value in a local nullable slot and skips unknown keys, then checks every slot while
 * building the result. toJson writes the three keys in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSignupPoolDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSignupPoolData>() {

    /**
     * The key order fixes the indices used in fromJson: 0 is interview_link, 1 is sub_status and 2
     * is questions, and an unmatched key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interview_link",
        "sub_status", "questions")

    /**
     * One String adapter serves both interview_link and sub_status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "interviewLink")

    private val networkSignupQuestionsAdapter: JsonAdapter<NetworkSignupQuestions> =
        moshi.adapter(NetworkSignupQuestions::class.java, emptySet(), "questions")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSignupPoolData)"

    override fun fromJson(reader: JsonReader): NetworkSignupPoolData {
        var interviewLink: String? = null
        var statusPool: String? = null
        var questions: NetworkSignupQuestions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for any of the three keys throws immediately, before the rest of
                    // the object is read.
                    interviewLink = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interviewLink",
                            "interview_link", reader)
                }
                1 -> {
                    statusPool = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusPool",
                            "sub_status", reader)
                }
                2 -> {
                    questions = this.networkSignupQuestionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions",
                            "questions", reader)
                }
                else -> {
                    // Unknown keys and their values, including nested objects, are consumed so
                    // that reading continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here, checked in argument order; for
        // {"interview_link":"x"} the check on sub_status throws first.
        return NetworkSignupPoolData(
            interviewLink = interviewLink ?: throw Util.missingProperty("interviewLink", "interview_link",
                    reader),
            statusPool = statusPool ?: throw Util.missingProperty("statusPool", "sub_status",
                    reader), questions = questions ?: throw Util.missingProperty("questions",
                    "questions", reader))
    }

    override fun toJson(writer: JsonWriter, value: NetworkSignupPoolData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interview_link")
        this.stringAdapter.toJson(writer, value.interviewLink)
        writer.name("sub_status")
        this.stringAdapter.toJson(writer, value.statusPool)
        writer.name("questions")
        this.networkSignupQuestionsAdapter.toJson(writer, value.questions)
        writer.endObject()
    }
}

/*
 * Converts NetworkStudentFeedback to and from JSON through Moshi readers and writers. fromJson
 * reads each known key into a local, skips unknown keys, and uses a bit mask to track which of the
 * four defaulted fields were seen. If all four were seen, it calls the plain constructor.
 * Otherwise it uses the Kotlin default-argument constructor, found by reflection and cached.
 * toJson writes all nine fields in declaration order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkStudentFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStudentFeedback>() {
    /**
     * The order of these keys matters: position i is the index that selectName returns and also
     * the bit 1 shl i cleared in mask0, which matches the constructor parameter at position i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("@context", "feedback", "feeling",
        "@id", "id", "feedback_id", "user_job_id", "score", "@type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "context")

    /**
     * The boxed Integer type lets a JSON null become a null Int instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * Caches the reflective lookup; volatile makes a stored value visible to other threads, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkStudentFeedback>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkStudentFeedback").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkStudentFeedback {
        var context: String? = null
        var feedback: String? = null
        var feeling: String? = null
        var addressId: String? = null
        var id: Int? = null
        var feedbackId: Int? = null
        var userJobId: Int? = null
        var score: Int? = null
        var addressType: String? = null
        // All bits start set, so every parameter falls back to its default; reading a defaulted
        // key clears its bit, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // For a name not in options, selectName returns -1 without consuming it, so that
            // branch must skip both the name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    context = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> feedback = nullableStringAdapter.fromJson(reader)
                2 -> feeling = nullableStringAdapter.fromJson(reader)
                3 -> {
                    addressId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> feedbackId = nullableIntAdapter.fromJson(reader)
                6 -> userJobId = nullableIntAdapter.fromJson(reader)
                7 -> score = nullableIntAdapter.fromJson(reader)
                8 -> {
                    addressType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -282 is -1 with bits 1, 8, 16 and 256 cleared (281 in total), meaning context,
        // addressId, id and addressType were all present. For example, JSON with only "@context"
        // and "id" gives -1 and ~1 and ~16 = -18, which takes the reflective path.
        if (mask0 == -282) {
            return NetworkStudentFeedback(
                context, feedback, feeling, addressId, id, feedbackId, userJobId, score, addressType
            )
        } else {
            var localConstructor: Constructor<NetworkStudentFeedback>? = constructorRef
            if (localConstructor == null) {
                // The parameter list is the nine fields in constructor order, then the Int mask,
                // then the marker type.
                localConstructor = NetworkStudentFeedback::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Parameters whose bits are still set get their defaults; the marker argument is
            // passed as null.
            return localConstructor.newInstance(context, feedback, feeling, addressId,
                    id, feedbackId, userJobId, score, addressType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkStudentFeedback?) {
        // A null value is rejected here, so callers that write nullable values must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@context")
        nullableStringAdapter.toJson(writer, value.context)
        writer.name("feedback")
        nullableStringAdapter.toJson(writer, value.feedback)
        writer.name("feeling")
        nullableStringAdapter.toJson(writer, value.feeling)
        writer.name("@id")
        nullableStringAdapter.toJson(writer, value.addressId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("feedback_id")
        nullableIntAdapter.toJson(writer, value.feedbackId)
        writer.name("user_job_id")
        nullableIntAdapter.toJson(writer, value.userJobId)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value.score)
        writer.name("@type")
        nullableStringAdapter.toJson(writer, value.addressType)
        writer.endObject()
    }
}

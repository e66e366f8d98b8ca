/*
 * Reads and writes NetworkFlowStep as a JSON object with five optional keys. The Options table
 * fixes each key's index, and the when-branches in fromJson dispatch on that index to a delegate
 * adapter; each delegate is built once from the Moshi instance in the constructor. A key absent
 * from the input leaves its property null. toJson writes the same five keys back through the same
 * delegates.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkFlowStepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkFlowStep>() {
    /**
     * Order matters because selectName returns the position in this list: index 3 must stay
     * "onboarding_steps" to match branch 3 in fromJson, and any reordering has to be mirrored
     * there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "completed",
        "url",
        "onboarding_steps",
        "interstitial_content",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Uses the boxed Boolean class so the delegate can yield null instead of a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "completed")

    private val nullableListOfNetworkOnboardingStepAdapter: JsonAdapter<List<NetworkOnboardingStep>?> =
        moshi.adapter<List<NetworkOnboardingStep>?>(
            Types.newParameterizedType(
                List::class.java,
                NetworkOnboardingStep::class.java,
            ),
            emptySet(),
            "onboardingSteps",
        )
    private val nullableNetworkInterstitialContentAdapter: JsonAdapter<NetworkInterstitialContent?> =
        moshi.adapter<NetworkInterstitialContent?>(
            NetworkInterstitialContent::class.java,
            emptySet(),
            "interstitialContent",
        )

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(NetworkFlowStep)", which is 21 + 15
     * + 1.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("NetworkFlowStep").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkFlowStep {
        var type: String? = null
        var completed: Boolean? = null
        var url: String? = null
        var onboardingSteps: List<NetworkOnboardingStep>? = null
        var interstitialContent: NetworkInterstitialContent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 ->
                    type = nullableStringAdapter.fromJson(reader)

                1 ->
                    completed = nullableBooleanAdapter.fromJson(reader)

                2 ->
                    url = nullableStringAdapter.fromJson(reader)

                3 ->
                    onboardingSteps = nullableListOfNetworkOnboardingStepAdapter.fromJson(reader)

                4 ->
                    interstitialContent = nullableNetworkInterstitialContentAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to run first because selectName leaves an unmatched name
                    // unconsumed; the value is then discarded whatever its shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkFlowStep(
            type = type,
            completed = completed,
            url = url,
            onboardingSteps = onboardingSteps,
            interstitialContent = interstitialContent,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkFlowStep?,
    ) {
        // This adapter handles only non-null values, so a caller with a possibly null value must
        // wrap it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are written even when a property is null; whether those nulls reach the
        // output depends on the writer's serializeNulls setting.
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("completed")
        nullableBooleanAdapter.toJson(writer, value.completed)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("onboarding_steps")
        nullableListOfNetworkOnboardingStepAdapter.toJson(
            writer,
            value.onboardingSteps,
        )
        writer.name("interstitial_content")
        nullableNetworkInterstitialContentAdapter.toJson(
            writer,
            value.interstitialContent,
        )
        writer.endObject()
    }
}

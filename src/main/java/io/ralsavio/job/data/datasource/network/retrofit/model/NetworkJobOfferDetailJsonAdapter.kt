/*
 * Converts a job offer detail between JSON and NetworkJobOfferDetail, mapping JSON keys such as
 * "pins", "types" and "@id" to differently named Kotlin properties. The constructor asks Moshi
 * once for one delegate adapter per property type, and both fromJson and toJson reuse those
 * adapters for every call. fromJson matches each key against a fixed options table, stores the
 * decoded value in a local variable, and builds the object only after the whole JSON object has
 * been read. toJson writes all 26 keys in the same order as that table.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

/**
 * Moshi must be able to supply adapters for every nested type (NetworkCategory, NetworkPin,
 * DateTime and so on) when this class is constructed, because each delegate is looked up eagerly
 * in a field initializer.
 */
internal class NetworkJobOfferDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkJobOfferDetail>() {
    /**
     * The position of each key here is the index that selectName returns, and the when branches in
     * fromJson depend on it. For example "pins" is index 15, so it goes to networkPins. Inserting
     * or reordering a key without renumbering those branches sends values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("@id", "@type", "@context",
        "amount", "category", "choice_count", "customer_name", "date_begin", "date_end", "id",
        "information", "logo", "multiple", "ops_message", "ops_picture", "pins", "place",
        "student_count", "tracking", "display_hours", "display_pin", "good_feedback_resume",
        "reminder_banner", "tags", "types", "total_hours")

    /**
     * A single String adapter serves every plain string property. The last argument is only a name
     * that Moshi shows in lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressId")

    /**
     * javaObjectType selects the boxed class, so this adapter can return null for a JSON null. The
     * Int, Boolean and Float adapters below use the same approach.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val nullableNetworkCategoryAdapter: JsonAdapter<NetworkCategory?> =
        moshi.adapter(NetworkCategory::class.java, emptySet(), "networkCategory")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "choiceCount")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "dateBegin")

    /**
     * This adapter uses the primitive Int class, so id is the one scalar property that fromJson
     * treats as required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableListOfNetworkInformationAdapter:
            JsonAdapter<List<NetworkInformation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkInformation::class.java),
            emptySet(), "networkInformations")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multiple")

    /**
     * pins and types are read through non-null list adapters, and fromJson rejects them if they
     * are absent or null.
     */
    private val listOfNetworkPinAdapter: JsonAdapter<List<NetworkPin>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPin::class.java),
            emptySet(), "networkPins")

    /**
     * The values in tracking keep whatever shape Moshi's Any adapter gives them, such as maps,
     * lists, strings, doubles or booleans.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "tracking")

    private val nullableNetworkGoodFeedbackResumeAdapter: JsonAdapter<NetworkGoodFeedbackResume?> =
        moshi.adapter(NetworkGoodFeedbackResume::class.java, emptySet(), "networkGoodFeedbackResume")

    private val nullableNetworkReminderBannerAdapter: JsonAdapter<NetworkReminderBanner?> =
        moshi.adapter(NetworkReminderBanner::class.java, emptySet(), "reminderBanner")

    private val nullableListOfNetworkTagAdapter: JsonAdapter<List<NetworkTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkTag::class.java),
            emptySet(), "tags")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "jobTypes")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "totalHours")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkJobOfferDetail").append(')')
    }

    /**
     * Each local starts as null so that, after the loop, the code can tell whether a key was seen.
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkJobOfferDetail = reader.run {
        var addressId: String? = null
        var addressType: String? = null
        var addressContext: String? = null
        var amount: Double? = null
        var category: NetworkCategory? = null
        var choiceCount: Int? = null
        var customerName: String? = null
        var dateBegin: DateTime? = null
        var dateEnd: DateTime? = null
        var id: Int? = null
        var information: List<NetworkInformation>? = null
        var logo: String? = null
        var multiple: Boolean? = null
        var opsMessage: String? = null
        var opsPicture: String? = null
        var networkPins: List<NetworkPin>? = null
        var place: String? = null
        var studentCount: Int? = null
        var tracking: Map<String, Any?>? = null
        var displayHours: Boolean? = null
        var displayPin: Boolean? = null
        var networkGoodFeedbackResume: NetworkGoodFeedbackResume? = null
        var reminderBanner: NetworkReminderBanner? = null
        var tags: List<NetworkTag>? = null
        var jobTypes: List<String>? = null
        var totalHours: Float? = null
        // The reader must be positioned at the start of a JSON object. Any other token makes this
        // call throw before any field is read.
        beginObject()
        while (hasNext()) {
            // selectName consumes the name only when it matches an entry in options. On -1 the
            // name is still pending, which is why the unknown-key branch calls skipName first.
            when (selectName(options)) {
                0 -> addressId = nullableStringAdapter.fromJson(reader)
                1 -> addressType = nullableStringAdapter.fromJson(reader)
                2 -> addressContext = nullableStringAdapter.fromJson(reader)
                3 -> amount = nullableDoubleAdapter.fromJson(reader)
                4 -> category = nullableNetworkCategoryAdapter.fromJson(reader)
                5 -> choiceCount = nullableIntAdapter.fromJson(reader)
                6 -> customerName = nullableStringAdapter.fromJson(reader)
                7 -> dateBegin = nullableDateTimeAdapter.fromJson(reader)
                8 -> dateEnd = nullableDateTimeAdapter.fromJson(reader)
                // An explicit null for "id" is reported right away as an unexpected null that
                // names both the property and the JSON key.
                9 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                10 -> information = nullableListOfNetworkInformationAdapter.fromJson(reader)
                11 -> logo = nullableStringAdapter.fromJson(reader)
                12 -> multiple = nullableBooleanAdapter.fromJson(reader)
                13 -> opsMessage = nullableStringAdapter.fromJson(reader)
                14 -> opsPicture = nullableStringAdapter.fromJson(reader)
                // A "pins" key holding null fails here, while a missing "pins" key fails later
                // through missingProperty. The two cases produce different error messages.
                15 -> {
                    networkPins = listOfNetworkPinAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkPins",
                        "pins", reader)
                }
                16 -> place = nullableStringAdapter.fromJson(reader)
                17 -> studentCount = nullableIntAdapter.fromJson(reader)
                18 -> tracking = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                19 -> displayHours = nullableBooleanAdapter.fromJson(reader)
                20 -> displayPin = nullableBooleanAdapter.fromJson(reader)
                21 -> networkGoodFeedbackResume = nullableNetworkGoodFeedbackResumeAdapter.fromJson(reader)
                22 -> reminderBanner = nullableNetworkReminderBannerAdapter.fromJson(reader)
                23 -> tags = nullableListOfNetworkTagAdapter.fromJson(reader)
                24 -> {
                    jobTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobTypes",
                        "types", reader)
                }
                25 -> totalHours = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipValue discards the whole value, including any nested arrays or objects.
                    // This keeps the reader aligned on the next name, so unknown keys never cause
                    // an error.
                    skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader after this object for whatever
        // encloses it.
        endObject()
        // Every argument is passed explicitly, so optional keys that were absent become null
        // rather than using any default in the constructor. Only id, pins and types are required.
        // For example, {"id":3,"pins":[]} with no "types" key fails with missingProperty for
        // jobTypes/types.
        NetworkJobOfferDetail(
            addressId = addressId,
            addressType = addressType,
            addressContext = addressContext,
            amount = amount,
            networkCategory = category,
            choiceCount = choiceCount,
            customerName = customerName,
            dateBegin = dateBegin,
            dateEnd = dateEnd,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            networkInformations = information,
            logo = logo,
            multiple = multiple,
            opsMessage = opsMessage,
            opsPicture = opsPicture,
            networkPins = networkPins ?: throw Util.missingProperty("networkPins", "pins", reader),
            place = place,
            studentCount = studentCount,
            tracking = tracking,
            displayHours = displayHours,
            displayPin = displayPin,
            networkGoodFeedbackResume = networkGoodFeedbackResume,
            reminderBanner = reminderBanner,
            tags = tags,
            jobTypes = jobTypes ?: throw Util.missingProperty("jobTypes", "types", reader),
            totalHours = totalHours
        )
    }

    /**
     * Every property is written in the options order, even when it is null. Whether a null appears
     * in the output depends on the writer's serializeNulls setting, since by default Moshi drops
     * the name together with the null.
     */
    override fun toJson(writer: JsonWriter, value: NetworkJobOfferDetail?) {
        // Callers that may pass null have to use the nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@id")
        nullableStringAdapter.toJson(writer, value.addressId)
        writer.name("@type")
        nullableStringAdapter.toJson(writer, value.addressType)
        writer.name("@context")
        nullableStringAdapter.toJson(writer, value.addressContext)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("category")
        nullableNetworkCategoryAdapter.toJson(writer, value.networkCategory)
        writer.name("choice_count")
        nullableIntAdapter.toJson(writer, value.choiceCount)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value.customerName)
        writer.name("date_begin")
        nullableDateTimeAdapter.toJson(writer, value.dateBegin)
        writer.name("date_end")
        nullableDateTimeAdapter.toJson(writer, value.dateEnd)
        // id is a non-null Int property, so it is always written as a number.
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("information")
        nullableListOfNetworkInformationAdapter.toJson(writer, value.networkInformations)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("multiple")
        nullableBooleanAdapter.toJson(writer, value.multiple)
        writer.name("ops_message")
        nullableStringAdapter.toJson(writer, value.opsMessage)
        writer.name("ops_picture")
        nullableStringAdapter.toJson(writer, value.opsPicture)
        // pins is written through a non-null list adapter. An empty list comes out as [], which
        // fromJson reads back without error.
        writer.name("pins")
        listOfNetworkPinAdapter.toJson(writer, value.networkPins)
        writer.name("place")
        nullableStringAdapter.toJson(writer, value.place)
        writer.name("student_count")
        nullableIntAdapter.toJson(writer, value.studentCount)
        writer.name("tracking")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.tracking)
        writer.name("display_hours")
        nullableBooleanAdapter.toJson(writer, value.displayHours)
        writer.name("display_pin")
        nullableBooleanAdapter.toJson(writer, value.displayPin)
        writer.name("good_feedback_resume")
        nullableNetworkGoodFeedbackResumeAdapter.toJson(writer, value.networkGoodFeedbackResume)
        writer.name("reminder_banner")
        nullableNetworkReminderBannerAdapter.toJson(writer, value.reminderBanner)
        writer.name("tags")
        nullableListOfNetworkTagAdapter.toJson(writer, value.tags)
        // The Kotlin property jobTypes is written under the key "types", which is the same key
        // fromJson expects, so a written object can be read back by this adapter.
        writer.name("types")
        listOfStringAdapter.toJson(writer, value.jobTypes)
        writer.name("total_hours")
        nullableFloatAdapter.toJson(writer, value.totalHours)
        // This closes the object opened at the start of toJson. Returning early between the two
        // calls would leave the writer with an unclosed object.
        writer.endObject()
    }
}

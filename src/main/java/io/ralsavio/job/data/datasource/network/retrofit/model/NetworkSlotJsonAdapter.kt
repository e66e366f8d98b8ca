/*
 * Reads a JSON object into NetworkSlot and writes one back, with one key per property, using five
 * per-type adapters taken from Moshi once at construction. fromJson matches each key against a
 * fixed option list, sends the value to the adapter for its type and keeps the results in locals
 * until it builds the slot. toJson writes all fifteen keys in option-list order. The only fields
 * are these read-only adapters, so repeated calls share no other state.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime

class NetworkSlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSlot>() {

    private val options = JsonReader.Options.of("@id",
            "@type",
            "backup_left",
            "date_begin",
            "date_end",
            "formation",
            "id",
            "mandatory",
            "place",
            "referer_info",
            "referers_amount",
            "referer_left",
            "students_amount",
            "student_left",
            "display_hours")

    /**
     * The last argument names the property in the message Moshi raises if it finds no adapter for
     * the type. This adapter serves all four String properties.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "addressId")

    /**
     * The boxed Integer type lets JSON null come back as null. A non-integral number such as 2.5
     * fails instead of being truncated.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "backupLeft")

    /**
     * The DateTime text format is set by whatever adapter the given Moshi resolves for DateTime,
     * not here.
     */
    private val nullableDateTimeAdapter = moshi.adapter<DateTime?>(DateTime::class.java,
            emptySet(), "dateBegin")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "formation")

    /**
     * The two amount keys read as Float, so 12.5 becomes 12.5f.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "referersAmount")

    /**
     * NetworkSlot accepts null for every property, so an empty object {} decodes to a slot with
     * all fifteen properties null.
     */
    override fun fromJson(reader: JsonReader): NetworkSlot {
        var addressId: String? = null
        var addressType: String? = null
        var backupLeft: Int? = null
        var dateBegin: DateTime? = null
        var dateEnd: DateTime? = null
        var formation: Boolean? = null
        var id: Int? = null
        var mandatory: Boolean? = null
        var place: String? = null
        var refererInfo: String? = null
        var referersAmount: Float? = null
        var referersLeft: Int? = null
        var studentsAmount: Float? = null
        var studentsLeft: Int? = null
        var displayHours: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addressId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    addressType = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    backupLeft = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    dateBegin = nullableDateTimeAdapter.fromJson(reader)
                }

                4 -> {
                    dateEnd = nullableDateTimeAdapter.fromJson(reader)
                }

                5 -> {
                    formation = nullableBooleanAdapter.fromJson(reader)
                }

                6 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }

                7 -> {
                    mandatory = nullableBooleanAdapter.fromJson(reader)
                }

                8 -> {
                    place = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    refererInfo = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    referersAmount = nullableFloatAdapter.fromJson(reader)
                }

                11 -> {
                    referersLeft = nullableIntAdapter.fromJson(reader)
                }

                12 -> {
                    studentsAmount = nullableFloatAdapter.fromJson(reader)
                }

                13 -> {
                    studentsLeft = nullableIntAdapter.fromJson(reader)
                }

                14 -> {
                    displayHours = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // If the reader is set to fail on unknown names, skipValue throws here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so an enclosing array or object can continue at the next
        // element.
        reader.endObject()
        return NetworkSlot(
                addressId = addressId,
                addressType = addressType,
                backupLeft = backupLeft,
                dateBegin = dateBegin,
                dateEnd = dateEnd,
                formation = formation,
                id = id,
                mandatory = mandatory,
                place = place,
                refererInfo = refererInfo,
                referersAmount = referersAmount,
                referersLeft = referersLeft,
                studentsAmount = studentsAmount,
                studentsLeft = studentsLeft,
                displayHours = displayHours
        )
    }

    /**
     * A null property is written as JSON null, which the writer drops together with its name
     * unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: NetworkSlot?) {
        // Only the slot itself must be non-null. Callers with a nullable slot need the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@id")
        nullableStringAdapter.toJson(writer, value.addressId)
        writer.name("@type")
        nullableStringAdapter.toJson(writer, value.addressType)
        writer.name("backup_left")
        nullableIntAdapter.toJson(writer, value.backupLeft)
        writer.name("date_begin")
        nullableDateTimeAdapter.toJson(writer, value.dateBegin)
        writer.name("date_end")
        nullableDateTimeAdapter.toJson(writer, value.dateEnd)
        writer.name("formation")
        nullableBooleanAdapter.toJson(writer, value.formation)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("mandatory")
        nullableBooleanAdapter.toJson(writer, value.mandatory)
        writer.name("place")
        nullableStringAdapter.toJson(writer, value.place)
        writer.name("referer_info")
        nullableStringAdapter.toJson(writer, value.refererInfo)
        writer.name("referers_amount")
        nullableFloatAdapter.toJson(writer, value.referersAmount)
        writer.name("referer_left")
        nullableIntAdapter.toJson(writer, value.referersLeft)
        writer.name("students_amount")
        nullableFloatAdapter.toJson(writer, value.studentsAmount)
        writer.name("student_left")
        nullableIntAdapter.toJson(writer, value.studentsLeft)
        writer.name("display_hours")
        nullableBooleanAdapter.toJson(writer, value.displayHours)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of "GeneratedJsonAdapter(NetworkSlot)": 21 + 11 + 1.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("NetworkSlot").append(')')
        }
    }
}

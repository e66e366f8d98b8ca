/*
 * Converts DBUserJobDetailOperation to and from JSON objects through Moshi, handing each property
 * to a child adapter obtained once from the Moshi instance at construction. fromJson reads keys in
 * any order into local variables, tracks which defaulted properties (enabled, requirements,
 * taskAfter) were present in a bit mask, and then builds the object. It calls the primary
 * constructor when all three are present, and otherwise the synthetic defaults constructor, found
 * by reflection and cached in constructorRef. toJson writes all ten properties back under the same
 * key names.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DBUserJobDetailOperationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DBUserJobDetailOperation>() {
    /**
     * selectName returns a value's position in this list, so the order here must match the when
     * branches 0 to 9 in fromJson; any name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requiredBefore", "requiredAfter",
            "alarmRange", "title", "type", "enabled", "url", "caption", "requirements",
            "taskAfter")

    /**
     * Shared by requiredBefore and requiredAfter for both reading and writing.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "requiredBefore")

    private val nullableListOfDateAdapter: JsonAdapter<List<Date>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java),
            emptySet(), "alarmRange")

    /**
     * One String adapter serves title, type and url; a null result is turned into an exception at
     * each call site in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "enabled")

    private val nullableDBUserJobDetailCaptionAdapter: JsonAdapter<DBUserJobDetailCaption?> =
            moshi.adapter(DBUserJobDetailCaption::class.java, emptySet(), "caption")

    /**
     * Shared by requirements and taskAfter, which are both non-null lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "requirements")

    @Volatile
    private var constructorRef: Constructor<DBUserJobDetailOperation>? = null

    /**
     * Capacity 46 is the exact length of "GeneratedJsonAdapter(" (21) plus
     * "DBUserJobDetailOperation" (24) plus ")" (1).
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("DBUserJobDetailOperation").append(')') }

    override fun fromJson(reader: JsonReader): DBUserJobDetailOperation {
        var requiredBefore: Date? = null
        var requiredAfter: Date? = null
        var alarmRange: List<Date>? = null
        var title: String? = null
        var type: String? = null
        // Starts as false rather than null so the reflective constructor still gets a Boolean when
        // the key is absent; its mask bit then stays set, and the passed value is not used.
        var enabled: Boolean? = false
        var url: String? = null
        var caption: DBUserJobDetailCaption? = null
        var requirements: List<String>? = null
        var taskAfter: List<String>? = null
        // Every bit starts set; bits 5, 8 and 9 match the constructor positions of enabled,
        // requirements and taskAfter and are cleared once each is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // These three nullable properties accept a JSON null and simply store null.
                0 -> requiredBefore = nullableDateAdapter.fromJson(reader)
                1 -> requiredAfter = nullableDateAdapter.fromJson(reader)
                2 -> alarmRange = nullableListOfDateAdapter.fromJson(reader)
                3 -> {
                    // An explicit JSON null fails here with unexpectedNull; a key that never
                    // appears is caught after the loop with missingProperty instead.
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                }
                5 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                            "enabled", reader)
                    // 0x20 is 1 shl 5, which clears the bit for enabled.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
                7 -> caption = nullableDBUserJobDetailCaptionAdapter.fromJson(reader)
                8 -> {
                    requirements = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("requirements", "requirements", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    taskAfter = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("taskAfter", "taskAfter", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFCDF is -1 with 0x20, 0x100 and 0x200 cleared, so it matches only when all three
        // defaulted keys were read, which also makes the !! operators below non-null. For example,
        // with taskAfter absent the mask is 0xFFFFFEDF, and control takes the reflective branch.
        if (mask0 == 0xFFFFFCDF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DBUserJobDetailOperation(
                requiredBefore = requiredBefore,
                requiredAfter = requiredAfter,
                alarmRange = alarmRange,
                title = title ?: throw Util.missingProperty("title", "title",
                        reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                enabled = enabled!!,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                caption = caption,
                requirements = requirements!!,
                taskAfter = taskAfter!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DBUserJobDetailOperation> =
                this.constructorRef ?: DBUserJobDetailOperation::class.java.getDeclaredConstructor(
                Date::class.java, Date::class.java, List::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    DBUserJobDetailCaption::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask0 tells the synthetic constructor which parameters to fill from
            // their defaults, and the final null fills its marker parameter; title, type and url
            // are still required here.
            return localConstructor.newInstance(
                requiredBefore,
                requiredAfter,
                alarmRange,
                title ?: throw Util.missingProperty("title", "title", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                enabled,
                url ?: throw Util.missingProperty("url", "url", reader),
                caption,
                requirements,
                taskAfter,
                mask0,
                null
            )
        }
    }

    /**
     * Moshi passes null only when this adapter is used without nullSafe(), which this method
     * refuses.
     */
    override fun toJson(writer: JsonWriter, value_: DBUserJobDetailOperation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in a fixed order, whatever their values.
        writer.beginObject()
        writer.name("requiredBefore")
        nullableDateAdapter.toJson(writer, value_.requiredBefore)
        writer.name("requiredAfter")
        nullableDateAdapter.toJson(writer, value_.requiredAfter)
        writer.name("alarmRange")
        nullableListOfDateAdapter.toJson(writer, value_.alarmRange)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("caption")
        nullableDBUserJobDetailCaptionAdapter.toJson(writer, value_.caption)
        writer.name("requirements")
        listOfStringAdapter.toJson(writer, value_.requirements)
        writer.name("taskAfter")
        listOfStringAdapter.toJson(writer, value_.taskAfter)
        writer.endObject()
    }
}

/*
 * Maps DBHardSkill to and from a JSON object using Moshi. fromJson matches each field name against
 * a fixed name table and skips unknown names. A bitmask records whether isLocked was present. The
 * object is then built either through the normal constructor or through a defaults constructor
 * that is looked up by reflection once and cached. toJson writes all six fields in a fixed order
 * and writes null for the optional ones.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DBHardSkillJsonAdapter(moshi: Moshi) : JsonAdapter<DBHardSkill>() {
    /**
     * The order of these names sets the indexes that selectName returns, so it must match the 0 to
     * 5 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isLocked", "title",
            "subTitle", "certificate", "propertyIri")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isLocked")

    /**
     * Used for subTitle, certificate and propertyIri, where a JSON null is stored instead of
     * raising unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subTitle")

    /**
     * Caches the reflective constructor after the first lookup; if two threads race, both just
     * look it up again.
     */
    @Volatile
    private var constructorRef: Constructor<DBHardSkill>? = null

    override fun fromJson(reader: JsonReader): DBHardSkill {
        var id: String? = null
        // Starts as false so that the reflective call gets a non-null placeholder when isLocked is
        // absent and the default is applied instead.
        var isLocked: Boolean? = false
        // All bits set means every defaultable parameter takes its default; bit 1 (value 2) stands
        // for isLocked, the second constructor parameter.
        var mask0 = -1
        var title: String? = null
        var subTitle: String? = null
        var certificate: String? = null
        var propertyIri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> {
                    // An explicit JSON null for a required field fails here, unlike a missing
                    // field, which only fails after the object has been read.
                    isLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isLocked", "isLocked", reader)
                    // Clears bit 1 to show that isLocked was supplied: -1 and 0xFFFFFFFD gives
                    // 0xFFFFFFFD, which is -3.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                3 -> subTitle = nullableStringAdapter.fromJson(reader)
                4 -> certificate = nullableStringAdapter.fromJson(reader)
                5 -> propertyIri = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Matches only when isLocked was read, so isLocked!! cannot fail and no default is needed.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DBHardSkill(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isLocked = isLocked!!,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subTitle = subTitle,
                certificate = certificate,
                propertyIri = propertyIri
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantNonNullExpression")
            val localConstructor: Constructor<DBHardSkill> = this.constructorRef ?:
            DBHardSkill::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The constructor uses mask0 to choose which parameters take their defaults; a missing
            // id or title throws before the call.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    isLocked, title ?: throw Util.missingProperty("title", "title", reader),
                    subTitle, certificate, propertyIri, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DBHardSkill?) {
        // Writing a null DBHardSkill is rejected here; nullable output needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isLocked")
        booleanAdapter.toJson(writer, value_.isLocked)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.name("certificate")
        nullableStringAdapter.toJson(writer, value_.certificate)
        writer.name("propertyIri")
        nullableStringAdapter.toJson(writer, value_.propertyIri)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DBHardSkill").append(')')
    }
}

/*
 * Converts between JSON objects and NetworkSkillQuestion values for Moshi, in the same way as the
 * NetworkSkill adapter. fromJson reads the eight keys in any order into nullable locals and skips
 * unknown keys. It then builds the model, throwing if any of the six required keys is absent or
 * null. Unlike the NetworkSkill adapter, "@type" and "@id" are required and non-null here. toJson
 * writes all eight keys in a fixed order through delegate adapters that are fetched once from
 * Moshi at construction.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSkillQuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkSkillQuestion>() {
    /**
     * The positions 0 to 7 of these names are the branch labels used in fromJson, so both lists
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "@type", "@id", "id", "label", "type", "mandatory", "property_iri",
        "validation_type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "addressType"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "mandatory"
    )

    /**
     * Used only for "property_iri" and "validation_type", the two keys allowed to be null or
     * missing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "propertyIri"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkSkillQuestion").append(')')
    }

    /**
     * Locals stay null until their key is read, so after the loop a null local means the key never
     * appeared. If a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): NetworkSkillQuestion {
        reader.beginObject()
        var addressType: String? = null
        var addressId: String? = null
        var id: Int? = null
        var label: String? = null
        var mType: String? = null
        var mandatory: Boolean? = null
        var propertyIri: String? = null
        var validationType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value are both skipped, so an unknown key with a nested
                    // value does not leave the reader inside it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws unexpectedNull right away, which tells it apart
                // from an absent "@type", reported after the loop.
                0 -> addressType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addressType",
                        "@type",
                        reader
                    )

                1 -> addressId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addressId",
                        "@id",
                        reader
                    )

                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                3 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label",
                    "label",
                    reader
                )

                4 -> mType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                5 -> mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mandatory",
                    "mandatory",
                    reader
                )

                // There is no null check here, so an absent key and a JSON null both end as null
                // in the model.
                6 -> propertyIri = nullableStringAdapter.fromJson(reader)

                7 -> validationType = nullableStringAdapter.fromJson(reader)
            }
        }
        // This must follow the loop to consume the closing brace before the model is built and
        // control returns to any enclosing adapter.
        reader.endObject()
        // Named arguments keep this call correct even if the constructor order changes. Each
        // required value is checked in argument order, so the first missing key found is the one
        // reported.
        return NetworkSkillQuestion(
            addressType = addressType ?: throw Util.missingProperty("addressType",
                "@type", reader),
            addressId = addressId ?: throw Util.missingProperty("addressId", "@id", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            type = mType ?: throw Util.missingProperty("type", "type", reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory",
                reader),
            propertyIri = propertyIri,
            validationType = validationType,
        )
    }

    /**
     * A null value throws, so writing null needs the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkSkillQuestion?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written every time, including the two nullable ones.
        writer.beginObject()
        writer.name("@type")
        stringAdapter.toJson(writer, value.addressType)
        writer.name("@id")
        stringAdapter.toJson(writer, value.addressId)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.mandatory)
        writer.name("property_iri")
        nullableStringAdapter.toJson(writer, value.propertyIri)
        writer.name("validation_type")
        nullableStringAdapter.toJson(writer, value.validationType)
        writer.endObject()
    }
}

/*
 * Converts NetworkAddress to and from JSON with Moshi. While reading, fromJson matches each key
 * against the OPTIONS table, decodes the value with one of three shared nullable adapters into a
 * local, and builds the address when the object ends. toJson writes the same ten keys in the same
 * order, so a written address reads back unchanged.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAddressJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAddress>() {

    companion object {
        /**
         * Positions here are the indices selectName returns to the when in fromJson; reordering or
         * inserting a name without updating those branches would send values to the wrong
         * property.
         */
        private val OPTIONS: JsonReader.Options =
            JsonReader.Options.of(
                "@id", "@type",
                "id",
                "street",
                "city",
                "zip_code",
                "country",
                "country_code",
                "type",
                "active",
            )
    }

    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressId")
    /**
     * The boxed Integer type lets a JSON null decode to a Kotlin null instead of failing as a
     * primitive int would; the Boolean adapter below does the same.
     */
    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val booleanNullableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    override fun toString(): String {
        // Capacity 36 is the exact result length: 20 for GeneratedJsonAdapter, 14 for
        // NetworkAddress and 1 for each parenthesis.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("NetworkAddress").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): NetworkAddress {
        // Each local starts null, so a key missing from the input leaves that property null; no
        // key is required.
        var localAddressId: String? = null
        var localAddressType: String? = null
        var localId: Int? = null
        var localStreet: String? = null
        var localCity: String? = null
        var localZipCode: String? = null
        var localCountry: String? = null
        var localCountryCode: String? = null
        var localType: String? = null
        var localActive: Boolean? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so a second "city" entry replaces the
            // first.
            when (reader.selectName(OPTIONS)) {
                0 -> localAddressId = this.stringNullableAdapter.fromJson(reader)
                1 -> localAddressType = this.stringNullableAdapter.fromJson(reader)
                2 -> localId = this.intNullableAdapter.fromJson(reader)
                3 -> localStreet = this.stringNullableAdapter.fromJson(reader)
                4 -> localCity = this.stringNullableAdapter.fromJson(reader)
                5 -> localZipCode = this.stringNullableAdapter.fromJson(reader)
                6 -> localCountry = this.stringNullableAdapter.fromJson(reader)
                7 -> localCountryCode = this.stringNullableAdapter.fromJson(reader)
                8 -> localType = this.stringNullableAdapter.fromJson(reader)
                9 -> localActive = this.booleanNullableAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be skipped to leave the reader on
                    // the next key; an extra "lat" entry, for example, is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAddress(
            addressId = localAddressId, addressType = localAddressType, id = localId,
            street = localStreet, city = localCity, zipCode = localZipCode,
            country = localCountry, countryCode = localCountryCode, type = localType,
            active = localActive
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkAddress?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null property is still passed to its adapter; whether it appears in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("@id")
        this.stringNullableAdapter.toJson(writer, value.addressId)
        writer.name("@type")
        this.stringNullableAdapter.toJson(writer, value.addressType)
        writer.name("id")
        this.intNullableAdapter.toJson(writer, value.id)
        writer.name("street")
        this.stringNullableAdapter.toJson(writer, value.street)
        writer.name("city")
        this.stringNullableAdapter.toJson(writer, value.city)
        writer.name("zip_code")
        this.stringNullableAdapter.toJson(writer, value.zipCode)
        writer.name("country")
        this.stringNullableAdapter.toJson(writer, value.country)
        writer.name("country_code")
        this.stringNullableAdapter.toJson(writer, value.countryCode)
        writer.name("type")
        this.stringNullableAdapter.toJson(writer, value.type)
        writer.name("active")
        this.booleanNullableAdapter.toJson(writer, value.active)
        writer.endObject()
    }
}

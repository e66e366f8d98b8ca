/*
 * Converts NetworkHardSkillDelete to and from a JSON object whose only recognized key is
 * "property". fromJson walks the object's keys against the prebuilt options table and keeps the
 * string read for "property". toJson writes back only that key. Both directions hand the string
 * itself to Moshi's String adapter, which is looked up once at construction.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkHardSkillDeleteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkHardSkillDelete>() {
  /**
   * Index 0 of this table is the only name selectName can match, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("property")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "propertyIri")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkHardSkillDelete").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkHardSkillDelete {
    var propertyIri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null under "property" throws at this point, and a repeated key overwrites the
            // earlier value.
            propertyIri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyIri",
                "property", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that never contains "property" reaches here with a null local and fails with a
    // missing-property error.
    return NetworkHardSkillDelete(
        propertyIri = propertyIri ?: throw Util.missingProperty("propertyIri", "property", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkHardSkillDelete?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("property")
    stringAdapter.toJson(writer, value_.propertyIri)
    writer.endObject()
  }
}

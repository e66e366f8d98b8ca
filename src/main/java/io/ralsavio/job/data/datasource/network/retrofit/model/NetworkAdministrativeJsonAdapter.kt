/*
 * Converts NetworkAdministrative to and from a JSON object. fromJson matches each key against a
 * fixed option list, keeps the values in local variables, and builds the object only after the
 * closing brace, so the order of keys does not matter. toJson always writes the same five keys in
 * a fixed order. The writer's serializeNulls setting decides whether null values appear in the
 * output.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAdministrativeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkAdministrative>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson depend on this order. A name not in the list returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "siret",
      "is_siret_definitive", "iban", "automatic_bank_transfer")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSiretDefinitive")

  /**
   * automatic_bank_transfer is the only field read with a non-null Boolean adapter, which makes it
   * the one required field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "automaticBankTransfer")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(")
      append("NetworkAdministrative")
      append(')')
    }

  /**
   * Each local variable starts as null, so a key that never appears leaves its field null. The one
   * exception is automaticBankTransfer, which fails at construction.
   */
  override fun fromJson(reader: JsonReader): NetworkAdministrative {
    var id: String? = null
    var siret: String? = null
    var isSiretDefinitive: Boolean? = null
    var iban: String? = null
    var automaticBankTransfer: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> siret = nullableStringAdapter.fromJson(reader)
        2 -> isSiretDefinitive = nullableBooleanAdapter.fromJson(reader)
        3 -> iban = nullableStringAdapter.fromJson(reader)
        4 -> automaticBankTransfer = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("automaticBankTransfer", "automatic_bank_transfer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so extra fields
          // from the server are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, the input {"iban":"x"} throws a missing-property error, while
    // {"automatic_bank_transfer":false} gives an object with id, siret, isSiretDefinitive and iban
    // all null.
    return NetworkAdministrative(
        id = id,
        siret = siret,
        isSiretDefinitive = isSiretDefinitive,
        iban = iban,
        automaticBankTransfer = automaticBankTransfer ?: throw Util.missingProperty("automaticBankTransfer", "automatic_bank_transfer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkAdministrative?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("siret")
    nullableStringAdapter.toJson(writer, value.siret)
    writer.name("is_siret_definitive")
    nullableBooleanAdapter.toJson(writer, value.isSiretDefinitive)
    writer.name("iban")
    nullableStringAdapter.toJson(writer, value.iban)
    writer.name("automatic_bank_transfer")
    booleanAdapter.toJson(writer, value.automaticBankTransfer)
    writer.endObject()
  }
}

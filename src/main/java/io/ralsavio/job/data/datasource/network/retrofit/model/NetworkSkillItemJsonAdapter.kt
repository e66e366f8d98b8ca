/*
 * Converts NetworkSkillItem to and from JSON, mapping six JSON names to constructor parameters
 * through three adapters from the given Moshi. Reading collects each field into a local, then
 * builds the object with the direct constructor or, when "locked" was absent, with Kotlin's
 * synthetic defaults constructor so the declared default of false applies. A bit mask records
 * which defaulted parameter was supplied, and the reflective constructor is looked up once and
 * cached. Writing emits all six names in a fixed order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for NetworkSkillItem using *Moshi*.
 */
class NetworkSkillItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkSkillItem>() {
  /**
   * selectName returns the index of a matching name in this list, which the when branches below
   * rely on, or -1 for an unknown name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "locked", "title",
      "sub_title", "certificate", "property_iri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isLocked")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "subTitle")

  @Volatile
  private var constructorRef: Constructor<NetworkSkillItem>? = null

  override fun fromJson(reader: JsonReader): NetworkSkillItem? {
    var id: String? = null
    // Placeholder only: when "locked" is absent, the mask tells the defaults constructor to ignore
    // this value.
    var isLocked: Boolean? = false
    var title: String? = null
    var subTitle: String? = null
    var certificate: String? = null
    var propertyIri: String? = null
    // Each set bit marks a parameter that should take its default; -1 starts with all bits set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          isLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLocked",
              "locked", reader)
          // Clears bit 1 (0x2), the position of isLocked, so 0xffffffff becomes 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // JSON null is accepted for these three optional strings, whereas a null id or title
        // throws.
        3 -> subTitle = nullableStringAdapter.fromJson(reader)
        4 -> certificate = nullableStringAdapter.fromJson(reader)
        5 -> propertyIri = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input without "locked" leaves mask0 at -1, fails this test and takes the reflective
    // path, which gives isLocked the value false.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkSkillItem(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          isLocked = isLocked!!,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          subTitle = subTitle,
          certificate = certificate,
          propertyIri = propertyIri
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkSkillItem> = this.constructorRef ?:
          NetworkSkillItem::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the synthetic constructor's signature: the six fields, then the mask,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          isLocked,
          title ?: throw Util.missingProperty("title", "title", reader),
          subTitle,
          certificate,
          propertyIri,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSkillItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("locked")
    booleanAdapter.toJson(writer, value_.isLocked)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sub_title")
    nullableStringAdapter.toJson(writer, value_.subTitle)
    writer.name("certificate")
    nullableStringAdapter.toJson(writer, value_.certificate)
    writer.name("property_iri")
    nullableStringAdapter.toJson(writer, value_.propertyIri)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkSkillItem").append(')')
    }
}

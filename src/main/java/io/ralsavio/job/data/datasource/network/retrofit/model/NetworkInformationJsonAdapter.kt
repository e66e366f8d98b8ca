/*
 * Converts NetworkInformation to and from JSON, passing each field to an adapter taken from the
 * supplied Moshi instance. fromJson matches each key against options by index, keeps each value in
 * a local, then builds the instance. toJson writes the five keys back in a fixed order. Only
 * descriptionBanners has a default, so reading records whether its key appeared and picks a
 * constructor based on that.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkInformationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkInformation>() {
  /**
   * The order of these names fixes the indices that selectName returns, and the branches in
   * fromJson rely on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "text", "read_more",
      "tags", "description_banners")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "readMore")

  private val nullableListOfNetworkTagAdapter: JsonAdapter<List<NetworkTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkTag::class.java), emptySet(),
      "tags")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "descriptionBanners")

  /**
   * Caches the reflective constructor after the first lookup. If two threads race, the only cost
   * is a repeated lookup, because each thread finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkInformation>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkInformation").append(')') }

  override fun fromJson(reader: JsonReader): NetworkInformation {
    var label: String? = null
    var text: String? = null
    var readMore: Boolean? = null
    var tags: List<NetworkTag>? = null
    var descriptionBanners: List<String>? = null
    // Bit mask of parameters still left at their defaults. All bits start set, and bit 4 (0x10)
    // stands for descriptionBanners, the fifth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> readMore = nullableBooleanAdapter.fromJson(reader)
        3 -> tags = nullableListOfNetworkTagAdapter.fromJson(reader)
        4 -> {
          // An explicit JSON null is rejected here, unlike the other fields, because the property
          // type is non-null.
          descriptionBanners = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("descriptionBanners", "description_banners", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when description_banners was read, giving -1 with bit 4 cleared. In that
    // case the primary constructor receives every value directly.
    if (mask0 == 0xffffffef.toInt()) {
      return NetworkInformation(
        label = label,
        text = text,
        readMore = readMore,
        tags = tags,
        descriptionBanners = descriptionBanners!!
      )
    } else {
      // Otherwise the key was absent and mask0 is still -1. The constructor Kotlin provides for
      // default arguments is used, so descriptionBanners becomes emptyList().
      val localConstructor: Constructor<NetworkInformation> = this.constructorRef ?:
          NetworkInformation::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The trailing mask and null marker trigger the default handling, so the null
      // descriptionBanners passed here is replaced by the default.
      return localConstructor.newInstance(
        label,
        text,
        readMore,
        tags,
        descriptionBanners,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("read_more")
    nullableBooleanAdapter.toJson(writer, value_.readMore)
    writer.name("tags")
    nullableListOfNetworkTagAdapter.toJson(writer, value_.tags)
    writer.name("description_banners")
    listOfStringAdapter.toJson(writer, value_.descriptionBanners)
    writer.endObject()
  }
}

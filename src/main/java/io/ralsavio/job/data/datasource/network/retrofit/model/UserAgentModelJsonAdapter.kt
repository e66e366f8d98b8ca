/*
 * Converts UserAgentModel to and from a JSON object with five string keys using Moshi. fromJson
 * rejects an explicit null for any key and records in a bitmask which keys were read. It then
 * builds the model with the plain constructor when all five appeared, or otherwise through
 * Kotlin's default-arguments constructor so absent keys keep their empty-string defaults. toJson
 * always writes all five keys.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserAgentModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAgentModel>() {
  /**
   * Index order drives both the when branches and the mask bits: the name at index n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nameOfPackage", "typeOfBuild",
      "versionOfApplication", "androidVersion", "deviceModel")

  /**
   * One String adapter serves all five keys; fromJson turns a null result into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nameOfPackage")

  @Volatile
  private var constructorRef: Constructor<UserAgentModel>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserAgentModel").append(')') }

  override fun fromJson(reader: JsonReader): UserAgentModel {
    var nameOfPackage: String? = null
    var typeOfBuild: String? = null
    var versionOfApplication: String? = null
    var androidVersion: String? = null
    var deviceModel: String? = null
    // All bits start set (-1); reading key n clears bit n, so a bit still set among the low five
    // marks a parameter that should take its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nameOfPackage = stringAdapter.fromJson(reader)
          // An explicit JSON null is an error even though the property has a default; only an
          // absent key falls back to the default.
          if (nameOfPackage == null) {
            throw Util.unexpectedNull("nameOfPackage", "nameOfPackage", reader)
          }
          // Example: if only nameOfPackage is read, mask ends as 0xfffffffe, so bits 1 to 4
          // request defaults for the other four properties.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          typeOfBuild = stringAdapter.fromJson(reader)
          if (typeOfBuild == null) {
            throw Util.unexpectedNull("typeOfBuild", "typeOfBuild", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          versionOfApplication = stringAdapter.fromJson(reader)
          if (versionOfApplication == null) {
            throw Util.unexpectedNull("versionOfApplication", "versionOfApplication", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          androidVersion = stringAdapter.fromJson(reader)
          if (androidVersion == null) {
            throw Util.unexpectedNull("androidVersion", "androidVersion", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          deviceModel = stringAdapter.fromJson(reader)
          if (deviceModel == null) {
            throw Util.unexpectedNull("deviceModel", "deviceModel", reader)
          }
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the five low bits cleared, meaning every key was read, so all five
    // locals are non-null and the !! casts cannot fail.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserAgentModel(
          nameOfPackage = nameOfPackage!!,
          typeOfBuild = typeOfBuild!!,
          versionOfApplication = versionOfApplication!!,
          androidVersion = androidVersion!!,
          deviceModel = deviceModel!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor: Constructor<UserAgentModel> =
          this.constructorRef ?: UserAgentModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor takes the five values, then the mask, where a set bit makes it
      // use the default and ignore the null passed for that slot, then a marker argument passed as
      // null.
      return localConstructor.newInstance(
          nameOfPackage,
          typeOfBuild,
          versionOfApplication,
          androidVersion,
          deviceModel,
          mask,
          null
      )
    }
  }

  /**
   * Writes every property, including empty-string defaults, so the output always contains all five
   * keys.
   */
  override fun toJson(writer: JsonWriter, value_: UserAgentModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nameOfPackage")
    stringAdapter.toJson(writer, value_.nameOfPackage)
    writer.name("typeOfBuild")
    stringAdapter.toJson(writer, value_.typeOfBuild)
    writer.name("versionOfApplication")
    stringAdapter.toJson(writer, value_.versionOfApplication)
    writer.name("androidVersion")
    stringAdapter.toJson(writer, value_.androidVersion)
    writer.name("deviceModel")
    stringAdapter.toJson(writer, value_.deviceModel)
    writer.endObject()
  }
}

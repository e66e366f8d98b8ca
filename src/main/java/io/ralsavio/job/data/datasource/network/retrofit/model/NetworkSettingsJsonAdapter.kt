/*
 * Converts NetworkSettings to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once, matching each key against the options table by index and passing its
 * value to a delegate adapter built in the constructor. toJson writes the nine keys in a fixed
 * order through the same delegates. Because every property is nullable, a missing key and an
 * explicit null both end as null, and keys outside the table are skipped.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSettings>() {
  /**
   * Order matters: selectName returns the position of the matched name, and the when branches in
   * fromJson depend on these positions, e.g. "links" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("can_switch_pause",
      "subscribe_insurance_url", "help_find_siret_url", "help_micro_entrepreneur_url",
      "contact_email", "contact_phone_number", "quit_reason_items", "links", "edition_links")

  /**
   * The boxed Boolean type is requested so the delegate can carry null; the last argument only
   * names the property in error messages.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canSwitchPause")

  /**
   * One String delegate serves all five string properties, though the name it carries is only the
   * first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subscribeInsuranceUrl")

  /**
   * List types are built with Types.newParameterizedType so that Moshi picks the element adapter
   * for each item.
   */
  private val nullableListOfNetworkQuitReasonItemAdapter:
      JsonAdapter<List<NetworkQuitReasonItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkQuitReasonItem::class.java),
      emptySet(), "quitReasonItems")

  private val nullableListOfNetworkLinkAdapter: JsonAdapter<List<NetworkLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLink::class.java),
      emptySet(), "links")

  private val nullableListOfNetworkEditionLinkAdapter: JsonAdapter<List<NetworkEditionLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkEditionLink::class.java),
      emptySet(), "editionLinks")

  /**
   * Capacity 37 is the exact length of the appended text: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkSettings").append(')') }

  /**
   * Locals start null and stay so unless their key appears; a key that appears twice is
   * overwritten, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): NetworkSettings {
    var canSwitchPause: Boolean? = null
    var subscribeInsuranceUrl: String? = null
    var helpSiretUrl: String? = null
    var helpMicroUrl: String? = null
    var contactEmail: String? = null
    var contactPhoneNumber: String? = null
    var quitReasonItems: List<NetworkQuitReasonItem>? = null
    var links: List<NetworkLink>? = null
    var editionLinks: List<NetworkEditionLink>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> canSwitchPause = nullableBooleanAdapter.fromJson(reader)
        1 -> subscribeInsuranceUrl = nullableStringAdapter.fromJson(reader)
        2 -> helpSiretUrl = nullableStringAdapter.fromJson(reader)
        3 -> helpMicroUrl = nullableStringAdapter.fromJson(reader)
        4 -> contactEmail = nullableStringAdapter.fromJson(reader)
        5 -> contactPhoneNumber = nullableStringAdapter.fromJson(reader)
        6 -> quitReasonItems = nullableListOfNetworkQuitReasonItemAdapter.fromJson(reader)
        7 -> links = nullableListOfNetworkLinkAdapter.fromJson(reader)
        8 -> editionLinks = nullableListOfNetworkEditionLinkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the reader at the value, so it must be skipped too before the
          // next hasNext expects a name.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned for any enclosing
    // structure.
    reader.endObject()
    // No missing-key check is made because every constructor argument accepts null.
    return NetworkSettings(
        canSwitchPause = canSwitchPause,
        subscribeInsuranceUrl = subscribeInsuranceUrl,
        helpSiretUrl = helpSiretUrl,
        helpMicroUrl = helpMicroUrl,
        contactEmail = contactEmail,
        contactPhoneNumber = contactPhoneNumber,
        quitReasonItems = quitReasonItems,
        links = links,
        editionLinks = editionLinks
    )
  }

  /**
   * Only a null root value is rejected; null properties are handed to the delegates as they are.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written just before its value, in the same order as the options table.
    writer.beginObject()
    writer.name("can_switch_pause")
    nullableBooleanAdapter.toJson(writer, value_.canSwitchPause)
    writer.name("subscribe_insurance_url")
    nullableStringAdapter.toJson(writer, value_.subscribeInsuranceUrl)
    writer.name("help_find_siret_url")
    nullableStringAdapter.toJson(writer, value_.helpSiretUrl)
    writer.name("help_micro_entrepreneur_url")
    nullableStringAdapter.toJson(writer, value_.helpMicroUrl)
    writer.name("contact_email")
    nullableStringAdapter.toJson(writer, value_.contactEmail)
    writer.name("contact_phone_number")
    nullableStringAdapter.toJson(writer, value_.contactPhoneNumber)
    writer.name("quit_reason_items")
    nullableListOfNetworkQuitReasonItemAdapter.toJson(writer, value_.quitReasonItems)
    writer.name("links")
    nullableListOfNetworkLinkAdapter.toJson(writer, value_.links)
    writer.name("edition_links")
    nullableListOfNetworkEditionLinkAdapter.toJson(writer, value_.editionLinks)
    writer.endObject()
  }
}

/*
 * Converts between a JSON object and NetworkLink in both directions. Reading walks the object's
 * names and matches each one against a fixed options table, whose index picks which of six local
 * variables receives the value. Names it does not know are skipped with their values, and fields
 * missing from the input stay null. Writing emits the six names in a fixed order. Every value in
 * both directions goes through the same nullable String adapter.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkLink>() {
  /**
   * The order here defines the indices used in fromJson, so 0 is title and 5 is icon; reordering
   * this list without reordering the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "link",
      "background_color", "text_color", "icon")

  /**
   * One adapter is shared by all six fields, because each of them is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkLink").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkLink {
    var title: String? = null
    var type: String? = null
    var link: String? = null
    var backgroundColor: String? = null
    var textColor: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the matched name in options, or -1 for a name not in
      // the table.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> link = nullableStringAdapter.fromJson(reader)
        3 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        4 -> textColor = nullableStringAdapter.fromJson(reader)
        5 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the JSON simply leaves its argument null, since every constructor
    // parameter is nullable.
    return NetworkLink(
        title = title,
        type = type,
        link = link,
        backgroundColor = backgroundColor,
        textColor = textColor,
        icon = icon
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkLink?) {
    // A null NetworkLink is rejected rather than written, while a null field inside a NetworkLink
    // is passed on to the nullable adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("background_color")
    nullableStringAdapter.toJson(writer, value.backgroundColor)
    writer.name("text_color")
    nullableStringAdapter.toJson(writer, value.textColor)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}

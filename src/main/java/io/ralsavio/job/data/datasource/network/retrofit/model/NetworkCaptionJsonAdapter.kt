/*
 * Converts NetworkCaption to and from JSON objects with the keys title and content. fromJson
 * matches each key against the options table and reads values through one shared nullable String
 * adapter. It also records in a bitmask which properties were seen. When both were seen it calls
 * the primary constructor. Otherwise it calls, by reflection, the Kotlin constructor that fills
 * omitted parameters from their defaults, and keeps that constructor in constructorRef. toJson
 * always writes both keys, passing null values on to the String adapter.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkCaptionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCaption>() {

    @Volatile
    private var constructorRef: Constructor<NetworkCaption>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "content"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): NetworkCaption {
        var title: String? = null
        var content: String? = null

        // Each property read clears its bit; the defaults constructor uses the remaining bits.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks title as supplied even when its JSON value is null.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were read. With only title
        // present the mask is 0xfffffffe and bit 1 stays set, so the other branch lets content
        // take its default.
        if (mask == 0xfffffffc.toInt()) {
            return NetworkCaption(
                title = title,
                content = content
            )
        } else {
            // The constructor taking both Strings, the Int mask and the marker is looked up only
            // the first time an object arrives with a key missing, then reused.
            val constructor = this.constructorRef
                ?: NetworkCaption::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Each parameter whose bit is still set in mask takes its default; the marker argument
            // is passed as null.
            @Suppress("UNCHECKED_CAST")
            val result = constructor.newInstance(title, content, mask, null) as NetworkCaption
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkCaption?): Unit = with(writer) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("title")
        nullableStringAdapter.toJson(writer, value.title)
        name("content")
        nullableStringAdapter.toJson(writer, value.content)
        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCaption)"

}

/*
 * Converts HelpIntercomArticle to and from a JSON object keyed "country" and "link". fromJson
 * collects fields into locals while scanning names, skips unknown keys, then builds the article
 * after endObject. toJson writes both keys in a fixed order.
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HelpIntercomArticleJsonAdapter(moshi: Moshi) : JsonAdapter<HelpIntercomArticle>()
        {
    /**
     * Order matters: selectName returns 0 for "country" and 1 for "link", matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "countryCode")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "link")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("HelpIntercomArticle").append(')')
    }

    override fun fromJson(reader: JsonReader): HelpIntercomArticle {
        var countryCode: String? = null
        var link: Link? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for country throws at once, before the check for a missing property
                // is reached.
                0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                    "country", reader)
                1 -> link = nullableLinkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If country never appeared, countryCode is still null and this throws, while a missing
        // link just stays null.
        return HelpIntercomArticle(
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country", reader),
            link = link
        )
    }

    /**
     * A null article is rejected, so callers must wrap this adapter with nullSafe to allow one.
     */
    override fun toJson(writer: JsonWriter, value_: HelpIntercomArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}

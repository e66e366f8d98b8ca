package io.ralsavio.job.data.datasource.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.joda.time.DateTime

/**
 * Reads and writes Joda DateTime as ISO 8601 text ("2024-03-01T09:00:00+01:00"). JSON null stays
 * null.
 */
class DateTimeAdapter : JsonAdapter<DateTime>() {

    override fun fromJson(reader: JsonReader): DateTime? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else DateTime.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: DateTime?) {
        if (value == null) writer.nullValue() else writer.value(value.toString())
    }
}

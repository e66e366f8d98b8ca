/*
 * Converts NetworkAccessToken to and from JSON for Moshi. fromJson walks the keys once and matches
 * each to a position in a fixed option list. It decodes each value into a local and builds the
 * instance only after the object closes, checking then that the four required fields arrived.
 * toJson writes all five keys in a fixed order, and the property adapters are looked up once and
 * reused on every call.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAccessTokenJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAccessToken>() {

    /**
     * selectName returns a position in this list, so the order here must match the numbered
     * branches in fromJson; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
        "refresh_token", "scope", "token_type")

    /**
     * Shared by accessToken, refreshToken and tokenType, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "expiresIn")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "scope")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkAccessToken)"

    override fun fromJson(reader: JsonReader): NetworkAccessToken {
        reader.beginObject()
        var accessToken: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        var scope: String? = null
        var tokenType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once, while an absent
                // key fails later at the constructor call; a repeated key simply overwrites the
                // earlier value.
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> expiresIn = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                2 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                // scope may be null or absent and stays null in both cases.
                3 -> scope = nullableStringAdapter.fromJson(reader)
                4 -> tokenType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example:
        // {"access_token":"a","expires_in":3600,"refresh_token":"r","token_type":"bearer","x":1}
        // yields scope null with x skipped, while dropping token_type throws a missing-property
        // error.
        return NetworkAccessToken(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                "access_token", reader),
                expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in",
                reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                "refresh_token", reader),
                scope = scope,
                tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAccessToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("scope")
        // The name is written even when scope is null; whether the pair then appears depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.scope)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.endObject()
    }
}

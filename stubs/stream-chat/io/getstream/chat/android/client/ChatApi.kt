// Stand-in for Stream Chat client (not served here): only what the app calls.
package io.getstream.chat.android.client

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The chat endpoints of the app's backend (see stubs/stream-chat/ENDPOINTS.md). */
internal class ChatApi {

    class LoadedChannel(val channel: Channel, val lastRead: Date?)

    /**
     * Each call blocks the calling thread and throws IOException on a non-2xx status. It talks to
     * the backend named by a system property. The Stream client's ChatApi returns Call objects to
     * be executed or enqueued later, against Stream's own servers.
     */
    fun getChannels(userId: String, token: String): List<LoadedChannel> {
        val body = request("GET", "chat/channels?user_id=" + URLEncoder.encode(userId, "UTF-8"), null, token)
        val array = JSONArray(body)
        return (0 until array.length()).map { i ->
            val json = array.getJSONObject(i)
            LoadedChannel(channel(json), date(json, "last_read"))
        }
    }

    fun postMessage(type: String, id: String, message: Message, token: String): Message {
        val payload = JSONObject().put("text", message.text).put("user_id", message.user.id)
        message.parentId?.let { payload.put("parent_id", it) }
        val body = request("POST", "chat/channels/${enc(type)}/${enc(id)}/messages", payload.toString(), token)
        return message(JSONObject(body), "$type:$id")
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun baseUrl(): String =
        System.getProperty("io.ralsavio.job.apiUrl", "https://api.sample-jobs.example/").let { if (it.endsWith("/")) it else "$it/" }

    private fun request(method: String, path: String, body: String?, token: String): String {
        val connection = URL(baseUrl() + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.setRequestProperty("Accept", "application/json")
            if (token.isNotEmpty()) connection.setRequestProperty("Authorization", token)
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            if (code !in 200..299) throw IOException("$method $path: HTTP $code $text")
            return text
        } finally {
            connection.disconnect()
        }
    }

    private fun channel(json: JSONObject): Channel {
        val type = str(json, "type") ?: "messaging"
        val id = str(json, "id") ?: ""
        val extra = json.optJSONObject("extra_data")
        val members = json.optJSONArray("members")
        val messages = json.optJSONArray("messages")
        return Channel(
            id = id,
            type = type,
            name = str(json, "name") ?: "",
            image = str(json, "image") ?: "",
            members = objects(members).map { Member(user(it.optJSONObject("user") ?: it)) },
            messages = objects(messages).map { message(it, "$type:$id") },
            extraData = extra?.keys()?.asSequence()?.filter { !extra.isNull(it) }?.associateWith { plain(extra.get(it)) } ?: emptyMap(),
            createdAt = date(json, "created_at"),
        )
    }

    private fun message(json: JSONObject, cid: String) = Message(
        id = str(json, "id") ?: "",
        cid = cid,
        text = str(json, "text") ?: "",
        user = json.optJSONObject("user")?.let(::user) ?: User(),
        attachments = objects(json.optJSONArray("attachments")).map {
            Attachment(str(it, "type"), str(it, "mime_type"), str(it, "title"), str(it, "fallback"))
        },
        parentId = str(json, "parent_id"),
        createdAt = date(json, "created_at"),
        updatedAt = date(json, "updated_at"),
        deletedAt = date(json, "deleted_at"),
    )

    private fun user(json: JSONObject) = User(str(json, "id") ?: "", str(json, "name") ?: "", str(json, "image") ?: "")

    private fun objects(array: JSONArray?): List<JSONObject> =
        if (array == null) emptyList() else (0 until array.length()).mapNotNull { array.optJSONObject(it) }

    private fun plain(value: Any): Any = when (value) {
        is String, is Number, is Boolean -> value
        else -> value.toString()
    }

    private fun str(json: JSONObject, name: String): String? = if (json.isNull(name)) null else json.optString(name)

    private fun date(json: JSONObject, name: String): Date? = str(json, name)?.let(::parseDate)

    companion object {
        private val PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")

        fun parseDate(text: String): Date? {
            for (pattern in PATTERNS) {
                val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                try {
                    return format.parse(text)
                } catch (e: ParseException) {
                    // next pattern
                }
            }
            return null
        }
    }
}

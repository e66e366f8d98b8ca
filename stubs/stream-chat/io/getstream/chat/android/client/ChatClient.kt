// Stand-in for Stream Chat client (not served here): only what the app calls.
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.call.Call
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySorter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.Date
import java.util.UUID

/**
 * Holds the connected user and the channels (with their messages) loaded from the app's backend
 * (GET chat/channels); queries filter and sort what it holds; a sent message is added to its
 * channel and posted to the backend. Read state is kept here per channel.
 */
class ChatClient private constructor(
    val apiKey: String,
    internal val appContext: Context,
    internal val notificationHandler: NotificationHandler?,
) {
    private val lock = Any()
    private val api = ChatApi()
    private var user: User? = null
    private var token: String = ""
    private val channels = LinkedHashMap<String, Channel>()
    private val lastRead = HashMap<String, Date>()
    private val devices = mutableListOf<Device>()
    private val snapshots = MutableStateFlow<List<Channel>>(emptyList())
    private val loadedState = MutableStateFlow(false)

    /** The channels held, each with the connected user's read state. */
    internal val channelsState: StateFlow<List<Channel>> get() = snapshots

    /** True once the channels of the connected user were loaded. */
    internal val loaded: StateFlow<Boolean> get() = loadedState

    fun getCurrentUser(): User? = synchronized(lock) { user }

    /** Keeps the user and loads its channels from the backend. */
    fun connectUser(user: User, token: String): Call<User> = Call {
        synchronized(lock) {
            if (this.user?.id != user.id) {
                channels.clear()
                lastRead.clear()
                loadedState.value = false
            }
            this.user = user
            this.token = token
        }
        reload()
        user
    }

    /**
     * Clears the user, token and devices and, when flushPersistence is true, the held channels and
     * read dates, without contacting any server, unlike Stream Chat, which also closes its socket
     * connection.
     */
    fun disconnect(flushPersistence: Boolean = true): Call<Unit> = Call {
        synchronized(lock) {
            user = null
            token = ""
            devices.clear()
            if (flushPersistence) {
                channels.clear()
                lastRead.clear()
            }
            loadedState.value = false
        }
        publish()
        notificationHandler?.dismissAllNotifications()
    }

    /** Registers a push device for the connected user (kept here; there is no push server). */
    fun addDevice(device: Device): Call<Unit> = Call {
        synchronized(lock) {
            devices.removeAll { it.token == device.token }
            devices.add(device)
        }
    }

    fun getDevices(): List<Device> = synchronized(lock) { devices.toList() }

    /**
     * Filter, sort, offset and limit are applied in memory to the channels already held, loading
     * them first if needed, unlike Stream Chat, which sends the query to its server.
     */
    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = Call {
        ensureLoaded()
        query(snapshots.value, request.filter, request.querySort, request.offset, request.limit)
    }

    /** Adds the message to its channel at once, then posts it to the backend. */
    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = Call {
        val cid = "$channelType:$channelId"
        val local = synchronized(lock) {
            val sender = user ?: throw IllegalStateException("No user connected")
            val channel = channels[cid] ?: throw IllegalArgumentException("Channel $cid is not held")
            val now = Date()
            val local = message.copy(
                id = message.id.ifEmpty { UUID.randomUUID().toString() },
                cid = cid,
                user = sender,
                createdLocallyAt = now,
            )
            channels[cid] = channel.copy(messages = channel.messages + local)
            lastRead[cid] = now
            local
        }
        publish()
        val stored = api.postMessage(channelType, channelId, local, token)
        val sent = local.copy(id = stored.id.ifEmpty { local.id }, createdAt = stored.createdAt ?: Date())
        replaceMessage(cid, local.id, sent)
        sent
    }

    /** Edits a held message's text (kept here: the backend has no edit endpoint). */
    fun updateMessage(message: Message): Call<Message> = Call {
        val updated = message.copy(updatedAt = Date())
        replaceMessage(message.cid, message.id, updated)
        updated
    }

    /**
     * Only the read date held here changes and nothing is sent to the backend, unlike Stream Chat,
     * whose markRead sends the read to its server.
     */
    fun markRead(channelType: String, channelId: String): Call<Unit> = Call {
        synchronized(lock) { lastRead["$channelType:$channelId"] = Date() }
        publish()
        notificationHandler?.dismissChannelNotifications(channelType, channelId)
    }

    internal fun channelFlow(cid: String): Flow<Channel?> =
        snapshots.map { list -> list.firstOrNull { it.cid == cid } }.distinctUntilChanged()

    internal fun ensureLoaded() {
        if (!loadedState.value && getCurrentUser() != null) reload()
    }

    /** Replaces what it holds with the connected user's channels from the backend. */
    internal fun reload() {
        val (userId, token) = synchronized(lock) { (user?.id ?: throw IllegalStateException("No user connected")) to token }
        val loaded = api.getChannels(userId, token)
        synchronized(lock) {
            if (user?.id != userId) return
            channels.clear()
            for (item in loaded) {
                val cid = item.channel.cid
                channels[cid] = item.channel
                val known = lastRead[cid]
                if (item.lastRead != null && (known == null || item.lastRead.after(known))) lastRead[cid] = item.lastRead
            }
            loadedState.value = true
        }
        publish()
    }

    /** A Stream push: shows its message through the notification handler (loading it if needed). */
    internal fun handlePushMessage(data: Map<String, String>): Boolean {
        val type = data["channel_type"] ?: return false
        val id = data["channel_id"] ?: return false
        val messageId = data["message_id"] ?: return false
        val cid = "$type:$id"
        fun find() = snapshots.value.firstOrNull { it.cid == cid }?.let { c -> c.messages.firstOrNull { it.id == messageId }?.let { c to it } }
        val found = find() ?: runCatching { reload() }.let { find() } ?: return true
        if (found.second.user.id != getCurrentUser()?.id) notificationHandler?.showNotification(found.first, found.second)
        return true
    }

    internal fun query(list: List<Channel>, filter: FilterObject?, sort: QuerySorter<Channel>?, offset: Int, limit: Int): List<Channel> {
        val matching = if (filter == null) list else list.filter { filter.matches(it) }
        val sorted = if (sort == null) matching else matching.sortedWith(sort.comparator)
        return sorted.drop(offset).take(limit)
    }

    private fun replaceMessage(cid: String, messageId: String, message: Message) {
        synchronized(lock) {
            val channel = channels[cid] ?: return
            channels[cid] = channel.copy(messages = channel.messages.map { if (it.id == messageId) message else it })
        }
        publish()
    }

    private fun publish() {
        synchronized(lock) {
            val current = user
            snapshots.value = channels.values.map { channel ->
                if (current == null) return@map channel
                val readAt = lastRead[channel.cid]
                val unread = channel.messages.count { m ->
                    val at = m.createdAt ?: m.createdLocallyAt
                    m.user.id != current.id && m.deletedAt == null && (readAt == null || (at != null && at.after(readAt)))
                }
                channel.copy(read = listOf(ChannelUserRead(current, readAt, unread)))
            }
        }
    }

    class Builder(private val apiKey: String, private val appContext: Context) {
        private var notificationHandler: NotificationHandler? = null

        fun notifications(notificationHandler: NotificationHandler): Builder = apply {
            this.notificationHandler = notificationHandler
        }

        fun build(): ChatClient =
            ChatClient(apiKey, appContext.applicationContext ?: appContext, notificationHandler).also { client = it }
    }

    companion object {
        @Volatile
        private var client: ChatClient? = null

        @JvmStatic
        val isInitialized: Boolean get() = client != null

        @JvmStatic
        fun instance(): ChatClient =
            client ?: throw IllegalStateException("ChatClient.Builder(apiKey, context).build() was not called")
    }
}

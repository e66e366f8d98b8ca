// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.extensions.getCurrentUserUnreadCount
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.feature.messages.list.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.MessageListView.DateSeparatorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/** The channel [cid] as the client holds it, the list mode (channel or thread) and the rows to show. */
class MessageListViewModel(private val chatClient: ChatClient, private val cid: String) : ViewModel() {

    internal class Rows(val items: List<MessageListItem>, val inThread: Boolean)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val modeState = MutableStateFlow<MessageMode>(MessageMode.Normal)
    private val dateSeparatorHandler = MutableStateFlow<DateSeparatorHandler?>(null)
    private val threadDateSeparatorHandler = MutableStateFlow<DateSeparatorHandler?>(null)

    val channel: LiveData<Channel> = chatClient.channelFlow(cid).filterNotNull().asLiveData()

    val mode: LiveData<MessageMode> = modeState.asLiveData()

    /**
     * Rows are built from all the messages the client holds for the channel, with no paging, and a
     * thread lists only the replies already among those messages. The Stream Chat view model loads
     * older messages page by page as the list scrolls up, and it fetches a thread's replies from
     * the backend.
     */
    internal val rows: LiveData<Rows> = combine(
        chatClient.channelFlow(cid), modeState, dateSeparatorHandler, threadDateSeparatorHandler,
    ) { channel, mode, main, thread -> Rows(buildRows(channel, mode, main, thread), mode is MessageMode.MessageThread) }
        .asLiveData()

    init {
        scope.launch { runCatching { chatClient.ensureLoaded() } }
        // What this list shows is read: the connected user's unread count of the channel goes to 0.
        scope.launch {
            chatClient.channelFlow(cid).filterNotNull().collect { c ->
                if (c.getCurrentUserUnreadCount() > 0) chatClient.markRead(c.type, c.id).execute()
            }
        }
    }

    fun setDateSeparatorHandler(handler: DateSeparatorHandler) {
        dateSeparatorHandler.value = handler
    }

    fun setThreadDateSeparatorHandler(handler: DateSeparatorHandler) {
        threadDateSeparatorHandler.value = handler
    }

    internal fun openThread(parent: Message) {
        modeState.value = MessageMode.MessageThread(parent)
    }

    internal fun closeThread() {
        modeState.value = MessageMode.Normal
    }

    override fun onCleared() {
        scope.cancel()
    }

    private fun buildRows(channel: Channel?, mode: MessageMode, main: DateSeparatorHandler?, thread: DateSeparatorHandler?): List<MessageListItem> {
        if (channel == null) return emptyList()
        val userId = chatClient.getCurrentUser()?.id
        val all = channel.messages.sortedBy { (it.createdAt ?: it.createdLocallyAt)?.time ?: 0L }
        val replies = all.filter { it.parentId != null }.groupBy { it.parentId }
        fun row(m: Message) = MessageListItem.MessageItem(m, m.user.id == userId, replies[m.id]?.size ?: 0)
        val rows = mutableListOf<MessageListItem>()
        fun addWithSeparators(messages: List<Message>, handler: DateSeparatorHandler) {
            var previous: Message? = null
            for (m in messages) {
                if (handler.shouldAddDateSeparator(previous, m)) rows += MessageListItem.DateSeparator(m.createdAt ?: m.createdLocallyAt ?: Date())
                rows += row(m)
                previous = m
            }
        }
        when (mode) {
            is MessageMode.Normal -> addWithSeparators(all.filter { it.parentId == null }, main ?: DEFAULT_HANDLER)
            is MessageMode.MessageThread -> {
                val parent = all.firstOrNull { it.id == mode.parentMessage.id } ?: mode.parentMessage
                rows += row(parent)
                addWithSeparators(replies[parent.id].orEmpty(), thread ?: DEFAULT_THREAD_HANDLER)
            }
        }
        return rows
    }

    private companion object {
        fun differentDay(a: Message, b: Message): Boolean {
            val x = Calendar.getInstance().apply { time = a.createdAt ?: a.createdLocallyAt ?: Date() }
            val y = Calendar.getInstance().apply { time = b.createdAt ?: b.createdLocallyAt ?: Date() }
            return x[Calendar.YEAR] != y[Calendar.YEAR] || x[Calendar.DAY_OF_YEAR] != y[Calendar.DAY_OF_YEAR]
        }

        val DEFAULT_HANDLER = DateSeparatorHandler { previous, message -> previous == null || differentDay(previous, message) }
        val DEFAULT_THREAD_HANDLER = DateSeparatorHandler { previous, message -> previous != null && differentDay(previous, message) }
    }
}

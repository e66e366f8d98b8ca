// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.feature.messages.list

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Message
import java.text.DateFormat

/**
 * The messages of a channel (or of one thread) with date separators, as its view model gives them.
 * A tap on a channel message opens its thread; a long press on one's own message edits it.
 */
class MessageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface MessageEditHandler {
        fun onMessageEdit(message: Message)
    }

    /** Whether a date separator goes before [message]; [previousMessage] is null for the first one. */
    fun interface DateSeparatorHandler {
        fun shouldAddDateSeparator(previousMessage: Message?, message: Message): Boolean
    }

    private var editHandler: MessageEditHandler? = null
    internal var onOpenThread: (Message) -> Unit = {}
    internal var onCloseThread: () -> Unit = {}
    private var inThread = false
    private val adapter = Adapter()

    private val threadBar = TextView(context).apply {
        text = "\u2190"
        textSize = 18f
        visibility = View.GONE
        setPadding(dp(12), dp(8), dp(12), dp(8))
        setOnClickListener { onCloseThread() }
    }
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        adapter = this@MessageListView.adapter
    }
    private val emptyContainer = FrameLayout(context)

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(threadBar, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        column.addView(recyclerView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(emptyContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMessageEditHandler(handler: MessageEditHandler) {
        editHandler = handler
    }

    /** Shown instead of the list while there are no messages. */
    fun setEmptyStateView(view: View, layoutParams: LayoutParams) {
        emptyContainer.removeAllViews()
        emptyContainer.addView(view, layoutParams)
        emptyContainer.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    internal fun showItems(items: List<MessageListItem>, thread: Boolean) {
        inThread = thread
        adapter.items = items
        adapter.notifyDataSetChanged()
        threadBar.visibility = if (thread) View.VISIBLE else View.GONE
        emptyContainer.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        if (items.isNotEmpty()) recyclerView.scrollToPosition(items.size - 1)
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<MessageListItem> = emptyList()

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = if (items[position] is MessageListItem.DateSeparator) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(12), dp(6), dp(12), dp(6))
                layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                repeat(if (viewType == 0) 1 else 3) { addView(TextView(parent.context)) }
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            when (val item = items[position]) {
                is MessageListItem.DateSeparator -> {
                    row.gravity = Gravity.CENTER_HORIZONTAL
                    (row.getChildAt(0) as TextView).text = DateFormat.getDateInstance(DateFormat.LONG).format(item.date)
                    row.setOnClickListener(null)
                    row.setOnLongClickListener(null)
                }
                is MessageListItem.MessageItem -> bindMessage(row, item)
            }
        }

        private fun bindMessage(row: LinearLayout, item: MessageListItem.MessageItem) {
            val message = item.message
            row.gravity = if (item.isMine) Gravity.END else Gravity.START
            (row.getChildAt(0) as TextView).apply {
                text = message.user.name
                setTypeface(null, Typeface.BOLD)
            }
            (row.getChildAt(1) as TextView).text = if (message.deletedAt != null) "\u2014" else message.text
            val time = (message.createdAt ?: message.createdLocallyAt)?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) } ?: ""
            (row.getChildAt(2) as TextView).text = if (item.replyCount > 0) "$time \u00b7 \u21b3 ${item.replyCount}" else time
            row.setOnClickListener { if (!inThread && message.parentId == null) onOpenThread(message) }
            // A long press goes straight to the edit handler, and only for one's own message that
            // is not deleted and only when a handler is set; otherwise it does nothing. Stream
            // Chat's list opens a menu of message actions instead.
            row.setOnLongClickListener {
                val handler = editHandler
                if (item.isMine && message.deletedAt == null && handler != null) {
                    handler.onMessageEdit(message)
                    true
                } else {
                    false
                }
            }
        }
    }
}

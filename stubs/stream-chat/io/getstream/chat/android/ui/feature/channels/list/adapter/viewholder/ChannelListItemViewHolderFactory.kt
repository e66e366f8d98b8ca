// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.list.ChannelListListenerContainer
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListItem
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListPayloadDiff
import io.getstream.chat.android.ui.utils.extensions.getLastMessage

/** Makes the channel item views; ChannelListView sets [listenerContainer] before asking for any. */
open class ChannelListItemViewHolderFactory {
    var listenerContainer: ChannelListListenerContainer = ChannelListListenerContainer {}

    /**
     * Gives a plain two-line holder with no avatar, unread count, timestamp or swipe actions,
     * unlike the default channel item of Stream Chat's UI components.
     */
    open fun createChannelViewHolder(parentView: ViewGroup): BaseChannelListItemViewHolder =
        DefaultChannelViewHolder(parentView, listenerContainer.channelClickListener)
}

/** Name and last message of a channel, two lines. */
private class DefaultChannelViewHolder(
    parent: ViewGroup,
    clickListener: ChannelListView.ChannelClickListener,
) : BaseChannelListItemViewHolder(LinearLayout(parent.context)) {
    private val name = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val last = TextView(parent.context)
    private var channel: Channel? = null

    init {
        (itemView as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(name)
            addView(last)
        }
        itemView.setOnClickListener { channel?.let(clickListener::onClick) }
    }

    override fun bind(channelItem: ChannelListItem.ChannelItem, diff: ChannelListPayloadDiff) {
        channel = channelItem.channel
        name.text = channelItem.channel.name
        if (diff.lastMessageChanged) last.text = channelItem.channel.getLastMessage()?.let { "${it.user.name}: ${it.text}" } ?: ""
    }
}

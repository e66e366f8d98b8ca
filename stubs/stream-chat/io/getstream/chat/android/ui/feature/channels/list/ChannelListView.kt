// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.feature.channels.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListAdapter
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListItem
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.ChannelListItemViewHolderFactory

/** A RecyclerView list of the channels its view model holds; items come from the view holder factory. */
class ChannelListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface ChannelClickListener {
        fun onClick(channel: Channel)
    }

    private var channelClickListener: ChannelClickListener? = null
    private val listenerContainer = ChannelListListenerContainer { channel -> channelClickListener?.onClick(channel) }
    private val adapter = ChannelListAdapter(ChannelListItemViewHolderFactory().also { it.listenerContainer = listenerContainer })
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@ChannelListView.adapter
        isNestedScrollingEnabled = false
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setViewHolderFactory(factory: ChannelListItemViewHolderFactory) {
        factory.listenerContainer = listenerContainer
        adapter.viewHolderFactory = factory
        recyclerView.adapter = null
        recyclerView.adapter = adapter
    }

    fun setChannelItemClickListener(listener: ChannelClickListener?) {
        channelClickListener = listener
    }

    /** The channels shown, in order. */
    fun getChannels(): List<Channel> = adapter.items.map { it.channel }

    internal fun setChannels(channels: List<Channel>) {
        adapter.submit(channels.map { ChannelListItem.ChannelItem(it) })
    }
}

/** The listeners a view holder factory hands to its view holders. */
class ChannelListListenerContainer(val channelClickListener: ChannelListView.ChannelClickListener)

// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.feature.channels.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.BaseChannelListItemViewHolder
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.ChannelListItemViewHolderFactory
import io.getstream.chat.android.ui.utils.extensions.getLastMessage

internal class ChannelListAdapter(
    var viewHolderFactory: ChannelListItemViewHolderFactory,
) : RecyclerView.Adapter<BaseChannelListItemViewHolder>() {

    var items: List<ChannelListItem.ChannelItem> = emptyList()
        private set

    fun submit(newItems: List<ChannelListItem.ChannelItem>) {
        val old = items
        items = newItems
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o].channel.cid == newItems[n].channel.cid
            override fun areContentsTheSame(o: Int, n: Int) = old[o].channel == newItems[n].channel
            // Only a change of last message is flagged here, unlike Stream Chat's payload diff,
            // which also tracks changes of name, members, read state, unread count and more.
            override fun getChangePayload(o: Int, n: Int): Any =
                ChannelListPayloadDiff(old[o].channel.getLastMessage() != newItems[n].channel.getLastMessage())
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolderFactory.createChannelViewHolder(parent)

    override fun onBindViewHolder(holder: BaseChannelListItemViewHolder, position: Int) {
        holder.bind(items[position], ChannelListPayloadDiff.FULL)
    }

    override fun onBindViewHolder(holder: BaseChannelListItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val diff = payloads.filterIsInstance<ChannelListPayloadDiff>().reduceOrNull { a, b -> a + b }
        holder.bind(items[position], diff ?: ChannelListPayloadDiff.FULL)
    }
}

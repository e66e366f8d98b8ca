// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.feature.channels.list.adapter

import io.getstream.chat.android.models.Channel

sealed class ChannelListItem {
    data class ChannelItem(val channel: Channel) : ChannelListItem()
}

/** What changed in a channel since its item was last bound (all true on a first bind). */
data class ChannelListPayloadDiff(val lastMessageChanged: Boolean) {
    operator fun plus(other: ChannelListPayloadDiff) = ChannelListPayloadDiff(lastMessageChanged || other.lastMessageChanged)

    companion object {
        internal val FULL = ChannelListPayloadDiff(lastMessageChanged = true)
    }
}

// Stand-in for Stream Chat state (not served here): only what the app calls.
package io.getstream.chat.android.client.channel.state

import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.flow.StateFlow

/** Live state of one channel the client holds. */
class ChannelState internal constructor(
    val cid: String,
    val messages: StateFlow<List<Message>>,
    /** The connected user's read state (null while the channel is not held). */
    val read: StateFlow<ChannelUserRead?>,
)

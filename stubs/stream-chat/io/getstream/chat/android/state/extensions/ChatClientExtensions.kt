// Stand-in for Stream Chat state (not served here): only what the app calls.
package io.getstream.chat.android.state.extensions

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.channel.state.ChannelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Live state of channel [cid] (its last [messageLimit] messages and the user's read state) while [coroutineScope] lives. */
fun ChatClient.watchChannelAsState(cid: String, messageLimit: Int, coroutineScope: CoroutineScope): StateFlow<ChannelState?> {
    coroutineScope.launch(Dispatchers.IO) { runCatching { ensureLoaded() } }
    val channel = channelFlow(cid)
    val state = ChannelState(
        cid = cid,
        messages = channel.map { it?.messages?.takeLast(messageLimit) ?: emptyList() }
            .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList()),
        read = channel.map { it?.read?.firstOrNull() }.stateIn(coroutineScope, SharingStarted.Eagerly, null),
    )
    return MutableStateFlow(state)
}

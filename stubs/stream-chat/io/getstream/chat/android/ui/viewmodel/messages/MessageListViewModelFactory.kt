// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.viewmodel.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient

/** Makes the list and composer view models of channel [cid] ("<type>:<id>"). */
class MessageListViewModelFactory(context: Context, private val cid: String) : ViewModelProvider.Factory {

    init {
        require(cid.contains(':')) { "cid must be <type>:<id>, was $cid" }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val client = ChatClient.instance()
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(MessageListViewModel::class.java) -> MessageListViewModel(client, cid)
            modelClass.isAssignableFrom(MessageComposerViewModel::class.java) -> MessageComposerViewModel(client, cid)
            else -> throw IllegalArgumentException("MessageListViewModelFactory can't make ${modelClass.name}")
        } as T
    }
}

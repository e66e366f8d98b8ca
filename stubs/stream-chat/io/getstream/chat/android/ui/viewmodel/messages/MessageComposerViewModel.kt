// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Sends what is typed to channel [cid] (or to the open thread), or applies it to the message being edited. */
class MessageComposerViewModel(private val chatClient: ChatClient, private val cid: String) : ViewModel() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val modeState = MutableStateFlow<MessageMode>(MessageMode.Normal)
    private val editingState = MutableStateFlow<Message?>(null)

    internal val mode: StateFlow<MessageMode> get() = modeState

    /** The message whose text the next send replaces, if any. */
    internal val editing: StateFlow<Message?> get() = editingState

    fun setMessageMode(messageMode: MessageMode) {
        modeState.value = messageMode
    }

    fun leaveThread() {
        modeState.value = MessageMode.Normal
    }

    fun performMessageAction(messageAction: MessageAction) {
        when (messageAction) {
            is Edit -> editingState.value = messageAction.message
        }
    }

    internal fun dismissEdit() {
        editingState.value = null
    }

    /** Blank text is ignored. The message is added to the channel at once and posted to the backend. */
    internal fun sendMessage(text: String) {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return
        val edited = editingState.value
        editingState.value = null
        val parentId = (modeState.value as? MessageMode.MessageThread)?.parentMessage?.id
        scope.launch {
            if (edited != null) {
                chatClient.updateMessage(edited.copy(text = trimmed)).execute()
            } else {
                chatClient.sendMessage(cid.substringBefore(':'), cid.substringAfter(':'), Message(text = trimmed, parentId = parentId)).execute()
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}

// Stand-in for Stream Chat UI components (not served here): only what the app calls.
@file:JvmName("MessageComposerViewModelBinding")

package io.getstream.chat.android.ui.viewmodel.messages

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import kotlinx.coroutines.flow.combine

/** The send button sends the typed text; an edit fills the field; the label tells thread / edit. */
fun MessageComposerViewModel.bindView(view: MessageComposerView, lifecycleOwner: LifecycleOwner) {
    view.sendButton.setOnClickListener {
        val text = view.input.text.toString()
        if (text.isNotBlank()) {
            sendMessage(text)
            view.input.setText("")
        }
    }
    view.modeLabel.setOnClickListener {
        if (editing.value != null) {
            dismissEdit()
            view.input.setText("")
        }
    }
    editing.asLiveData().observe(lifecycleOwner) { message ->
        if (message != null) {
            view.input.setText(message.text)
            view.input.setSelection(view.input.text.length)
        }
    }
    combine(mode, editing) { mode, editing ->
        when {
            editing != null -> "\u270e ${editing.text}"
            mode is MessageMode.MessageThread -> "\u21b3 ${mode.parentMessage.user.name}: ${mode.parentMessage.text}"
            else -> ""
        }
    }.asLiveData().observe(lifecycleOwner) { label ->
        view.modeLabel.text = label
        view.modeLabel.visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
    }
}

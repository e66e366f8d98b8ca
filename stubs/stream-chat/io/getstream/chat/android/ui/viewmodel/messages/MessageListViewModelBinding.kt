// Stand-in for Stream Chat UI components (not served here): only what the app calls.
@file:JvmName("MessageListViewModelBinding")

package io.getstream.chat.android.ui.viewmodel.messages

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.feature.messages.list.MessageListView

/** Shows the rows in the view; a tap opens a thread, and Back (or the bar above) leaves it. */
fun MessageListViewModel.bindView(view: MessageListView, lifecycleOwner: LifecycleOwner) {
    view.onOpenThread = { openThread(it) }
    view.onCloseThread = { closeThread() }
    rows.observe(lifecycleOwner) { view.showItems(it.items, it.inThread) }
    if (lifecycleOwner is OnBackPressedDispatcherOwner) {
        val leaveThread = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = closeThread()
        }
        lifecycleOwner.onBackPressedDispatcher.addCallback(lifecycleOwner, leaveThread)
        mode.observe(lifecycleOwner) { leaveThread.isEnabled = it is MessageMode.MessageThread }
    }
}

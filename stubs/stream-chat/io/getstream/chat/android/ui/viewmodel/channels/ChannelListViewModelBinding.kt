// Stand-in for Stream Chat UI components (not served here): only what the app calls.
@file:JvmName("ChannelListViewModelBinding")

package io.getstream.chat.android.ui.viewmodel.channels

import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView

/** Shows the view model's channels in the view while [lifecycleOwner] is started. */
fun ChannelListViewModel.bindView(view: ChannelListView, lifecycleOwner: LifecycleOwner) {
    state.observe(lifecycleOwner) { view.setChannels(it.channels) }
}

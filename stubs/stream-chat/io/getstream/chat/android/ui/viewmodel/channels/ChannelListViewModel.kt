// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.viewmodel.channels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The channels the client holds that match [filter], sorted by [sort] (loaded first if needed). */
class ChannelListViewModel(
    private val chatClient: ChatClient,
    private val filter: FilterObject?,
    private val sort: QuerySorter<Channel>,
    private val limit: Int,
) : ViewModel() {

    data class State(val isLoading: Boolean, val channels: List<Channel>)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The stub shows only the first limit matches, counted from offset 0, and has no paging. The
     * Stream Chat view model loads further pages as the user nears the end of the list.
     */
    val state: LiveData<State> = combine(chatClient.loaded, chatClient.channelsState) { loaded, channels ->
        State(isLoading = !loaded, channels = chatClient.query(channels, filter, sort, 0, limit))
    }.asLiveData()

    init {
        scope.launch { runCatching { chatClient.ensureLoaded() } }
    }

    /** Loads the channels from the backend again. */
    fun refresh() {
        scope.launch { runCatching { chatClient.reload() } }
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        @JvmField
        val DEFAULT_SORT: QuerySorter<Channel> = QuerySortByField.descByName("last_message_at")
    }
}

class ChannelListViewModelFactory @JvmOverloads constructor(
    private val filter: FilterObject? = null,
    private val sort: QuerySorter<Channel> = ChannelListViewModel.DEFAULT_SORT,
    private val limit: Int = 30,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ChannelListViewModel::class.java)) { "ChannelListViewModelFactory makes ChannelListViewModel only" }
        @Suppress("UNCHECKED_CAST")
        return ChannelListViewModel(ChatClient.instance(), filter, sort, limit) as T
    }
}

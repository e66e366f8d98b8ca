/*
 * Screen of the chat tab, listing the messaging channels from Stream's ChannelListViewModel bound
 * to the channel list view. Each state that has finished loading sets the header title from the
 * channel count and switches between the empty-state block and the list. It also puts the summed
 * unread count on the chat badge of the navigation activity. Tapping a channel, or passing a
 * channel id in the arguments, opens ChatActivity, and the empty-state button publishes a bus
 * event that switches to the missions tab.
 */
package io.ralsavio.job.ui.chat.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import io.getstream.chat.android.client.extensions.getCurrentUserUnreadCount
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModelFactory
import io.getstream.chat.android.ui.viewmodel.channels.bindView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentChannelsBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.chat.chat.view.ChatActivity
import io.ralsavio.job.ui.chat.list.adapter.CustomChannelListItemViewHolderFactory
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.widget.bottomnavigation.StudentBottomNavigation
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

/**
 * Root of the chat tab (chatFragment): the student's Stream channels, with their unread count on
 * the tab's badge. A channel id in the arguments (from a chat push) opens that channel at once.
 */
class ChatListFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("ChatListFragment") {

    companion object {
        const val ARG_ID = "id"
    }

    /**
     * Created lazily on first access and scoped to this fragment. It lists only channels whose
     * type equals messaging.
     */
    private val mChannelListViewModel: ChannelListViewModel by viewModels {
        ChannelListViewModelFactory(filter = Filters.eq("type", "messaging"))
    }

    /**
     * No presenter is used, since the channel view model drives the screen.
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    /**
     * getLong returns 0 for a missing key, so 0 means no channel to open. Null arguments skip the
     * block entirely.
     */
    override fun init(state: Bundle?) {
        Timber.d("init")
        // The push's channel is opened once: the argument is dropped after use.
        arguments?.getLong(ARG_ID)?.takeIf { it != 0L }?.let { channelId ->
            arguments?.remove(ARG_ID)
            startActivity(ChatActivity.newIntent(requireContext(), channelId, fromChatList = true))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // attachToParent is false because the fragment manager adds the returned view itself.
        setBinding(FragmentChannelsBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        with(mBinding as FragmentChannelsBinding) {
            channelsListView.setViewHolderFactory(CustomChannelListItemViewHolderFactory())
            // Channel ids are parsed as Long, so a non-numeric id passes null to
            // ChatActivity.newIntent.
            channelsListView.setChannelItemClickListener { channel ->
                startActivity(ChatActivity.newIntent(mParentActivity, channel.id.toLongOrNull(), fromChatList = true))
            }
            // Switches tabs by publishing on RxBus rather than calling the activity directly.
            channelsMissionsRedirection.setSafeOnClickListener {
                RxBus.publish(RxEvent.EventNavigateToMenu(StudentBottomNavigation.NAVIGATION_MENU_MY_MISSION))
            }
            // Loading states are skipped so that the empty block does not show while channels are
            // still being fetched. Example: three channels with 2, 0 and 1 unread messages give a
            // title for 3 and a badge of 3.
            mChannelListViewModel.bindView(channelsListView, viewLifecycleOwner)
            mChannelListViewModel.state.observe(viewLifecycleOwner) { state ->
                if (!state.isLoading) showChannels(state.channels.size, state.channels.sumOf { it.getCurrentUserUnreadCount() })
            }
        }
    }

    override fun onResume() {
        Timber.d("onResume")
        // The header photo is refreshed on every resume, after super.
        super.onResume()
        (mBinding as FragmentChannelsBinding).channelsListHeader.updateUserPhoto()
    }

    /**
     * Updates the title and the empty state, and sets the chat badge only when the host is a
     * NavigationActivity. With any other host the badge is left untouched.
     */
    private fun showChannels(channelCount: Int, unreadCount: Int) {
        Timber.d("showChannels - channels: $channelCount - unread: $unreadCount")
        with(mBinding as FragmentChannelsBinding) {
            // channelCount picks the plural form and also fills its placeholder.
            channelsListHeader.updateTitle(resources.getQuantityString(R.plurals.chat_list_title, channelCount, channelCount))
            // Zero channels shows the image, message and advice and hides the list. Any other
            // count does the reverse.
            val emptyVisibility = if (channelCount == 0) View.VISIBLE else View.GONE
            channelsEmptyImage.visibility = emptyVisibility
            channelsEmptyMessage.visibility = emptyVisibility
            channelsEmptyAdvice.visibility = emptyVisibility
            channelsListView.visibility = if (channelCount == 0) View.GONE else View.VISIBLE
        }
        (mParentActivity as? NavigationActivity)?.bottomNavigationView?.addBadgeAt(StudentBottomNavigation.NAVIGATION_MENU_CHAT, unreadCount)
    }
}

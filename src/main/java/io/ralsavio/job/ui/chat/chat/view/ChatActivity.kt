/*
 * Shows one Stream chat channel, picked by a numeric id passed in the launching intent, with a
 * message list, a message composer and a custom header. The id becomes the "messaging:<id>"
 * channel id that one MessageListViewModelFactory uses to build both the list and the composer
 * view models. During init the binding is inflated before any view model is bound, because every
 * helper casts mBinding to ActivityChatBinding. When the list view model publishes the channel,
 * the header is filled in. If the chat was opened from the chat list with a positive id, a
 * shortcut to the mission detail screen is also turned on.
 */
package io.ralsavio.job.ui.chat.chat.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.extensions.getCreatedAtOrThrow
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory
import io.getstream.chat.android.ui.viewmodel.messages.bindView
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityChatBinding
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.detail.view.MissionDetailNavActivity
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getDrawableIdWithName
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.startActivityAsPush
import java.util.Calendar
import timber.log.Timber

class ChatActivity : BaseActivity<BaseView, BasePresenter<BaseView>>("ChatActivity") {

    companion object {
        private const val INTENT_EXTRA_STREAM_CHAT_CHANNEL_ID = "intent_extra_stream_chat_channel_id"
        private const val INTENT_EXTRA_FROM_CHAT_LIST = "intent_extra_from_chat_list"

        /**
         * A null channel id is stored as 0, so the activity then targets "messaging:0".
         * fromChatList defaults to false, which keeps the mission detail shortcut hidden.
         */
        fun newIntent(context: Context, streamChatChannelId: Long?, fromChatList: Boolean = false): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(INTENT_EXTRA_STREAM_CHAT_CHANNEL_ID, streamChatChannelId ?: 0L)
            intent.putExtra(INTENT_EXTRA_FROM_CHAT_LIST, fromChatList)
            return intent
        }
    }

    /**
     * Read lazily, once the intent is available. A missing extra falls back to 0, and the Long is
     * turned into its decimal string, so 1234 becomes "1234".
     */
    private val streamChatChannelId: String by lazy { intent?.getLongExtra(INTENT_EXTRA_STREAM_CHAT_CHANNEL_ID, 0)?.toString() ?: "0" }

    private val fromChatList: Boolean by lazy { intent?.getBooleanExtra(INTENT_EXTRA_FROM_CHAT_LIST, false) ?: false }

    /**
     * A single factory feeds both viewModels delegates, so the list and the composer work on the
     * same channel id.
     */
    private val factory: MessageListViewModelFactory by lazy {
        MessageListViewModelFactory(this, "messaging:$streamChatChannelId")
    }

    private val messageListViewModel: MessageListViewModel by viewModels { factory }

    private val messageComposerViewModel: MessageComposerViewModel by viewModels { factory }

    /**
     * There is no presenter; all behaviour is driven by the Stream view models.
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    override fun init(state: Bundle?) {
        Timber.d("init")

        // The binding must be set before initViewModel runs, since every helper it calls reads
        // mBinding.
        setBinding(ActivityChatBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        initViewModel()
    }

    private fun initViewModel() {
        Timber.d("initViewModel")

        initMessagesViewModel()
        initMessageInputViewModel()
        initEmptyView()

        // Runs on each emission of the channel LiveData, so the header text and the click
        // listeners are reassigned on every update. The flash view is skipped for an empty id;
        // otherwise the id is parsed with toInt.
        messageListViewModel.channel.observe(this) {
            initHeader(it)
            if (it.id.isNotEmpty()) initFlashView(it.id.toInt())
        }
    }

    private fun initMessagesViewModel() {
        Timber.d("initMessagesViewModel")

        // One Calendar instance is shared by both separator handlers and reused across calls.
        // shouldShowDateSeparator overwrites its time on each call.
        val c = Calendar.getInstance()

        val chatMessageListView = (mBinding as ActivityChatBinding).chatMessageListView

        messageListViewModel.bindView(chatMessageListView, this)

        // The first message of the main list always gets a separator, while the first message of a
        // thread never does. Every later pair falls back to the day comparison.
        messageListViewModel.setDateSeparatorHandler { previousMessage, message ->
            if (previousMessage == null) true else shouldShowDateSeparator(c, previousMessage, message)
        }

        messageListViewModel.setThreadDateSeparatorHandler { previousMessage, message ->
            if (previousMessage == null) false else shouldShowDateSeparator(c, previousMessage, message)
        }
    }

    private fun initMessageInputViewModel() {
        Timber.d("initMessageInputViewModel")

        messageComposerViewModel.bindView((mBinding as ActivityChatBinding).chatMessageInputView, this)

        // Copies the list's mode into the composer. Entering a thread makes new messages reply to
        // the parent message, and going back to Normal leaves the thread.
        messageListViewModel.mode.observe(this) {
            when (it) {
                is MessageMode.MessageThread -> {
                    messageComposerViewModel.setMessageMode(
                        MessageMode.MessageThread(it.parentMessage)
                    )
                }
                is MessageMode.Normal -> {
                    messageComposerViewModel.leaveThread()
                }
            }
        }

        (mBinding as ActivityChatBinding).chatMessageListView.setMessageEditHandler { message ->
            messageComposerViewModel.performMessageAction(Edit(message))
        }
    }

    private fun initEmptyView() {
        Timber.d("initEmptyView")

        val messageListView =
            (mBinding as ActivityChatBinding).chatMessageListView

        // The root is passed as parent only so layout params resolve, with attachToRoot set to
        // false. setEmptyStateView attaches the view itself, using the MATCH_PARENT params below.
        val emptyView =
            layoutInflater.inflate(
                R.layout.empty_view_chat_list,
                (mBinding as? ActivityChatBinding)?.root,
                false
            )

        val text: TextView = emptyView.findViewById(R.id.chat_empty_message)
        text.text = R.string.chat_details_empty_tip.getResourceWithGender(
            this
        )

        messageListView.setEmptyStateView(
            emptyView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    private fun initHeader(channel: Channel) {
        Timber.d("initHeader")

        val binding = mBinding as ActivityChatBinding

        // The back arrow goes through the back dispatcher, so any registered back callbacks still
        // run.
        binding.chatHeaderBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.chatHeaderId.text = R.string.job_details_id.getResourceWithGender(
            this,
            channel.id
        )
        binding.chatHeaderCustomerName.text = channel.name
        // "category" and "category_color" are optional custom fields on the channel. Without a
        // category the label is hidden rather than left showing stale text.
        if (channel.extraData.containsKey("category")) {
            binding.chatHeaderCategory.text = channel.extraData["category"].toString()
            binding.chatHeaderCategory.visibility = View.VISIBLE
        } else {
            binding.chatHeaderCategory.visibility = View.GONE
        }

        if (channel.extraData.containsKey("category_color")) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read. The
            // failure is logged and sent to Sentry as a warning message plus the exception, and
            // the label keeps its previous color.
            try {
                binding.chatHeaderCategory.setTextColor(Color.parseColor(channel.extraData["category_color"].toString()))
            } catch (e: IllegalArgumentException) {
                Timber.e("initHeader - $e")
                Sentry.captureMessage("channel.id: ${channel.id} - color: ${channel.extraData["category_color"]}", SentryLevel.WARNING)
                Sentry.captureException(e)
            }
        }

        // The avatar uses the logged-in chat user's image. The drawable named in
        // SPSharedPrefManager is passed in as the placeholder.
        val currentUser = ChatClient.instance().getCurrentUser()
        ImageUtils.displayImageFromUrlWithPlaceHolder(
            currentUser?.image,
            binding.chatHeaderCurrentUser,
            getDrawableIdWithName(SPSharedPrefManager.defaultProfilePlaceholder)
        )

        // Shows the member count, so three members display "+3". With no members the view keeps
        // whatever visibility the layout gives it.
        if (channel.members.isNotEmpty()) {
            binding.chatHeaderUserText.text = "+${channel.members.size}"
            binding.chatHeaderUserText.visibility = View.VISIBLE
        }
    }

    private fun initFlashView(jobId: Int) {
        Timber.d("initFlashView")

        // Both conditions are required. Only a chat opened from the chat list with a positive job
        // id shows the flash icon and lets the header open the mission details.
        if (fromChatList && jobId > 0) {
            val binding = mBinding as ActivityChatBinding
            binding.chatHeaderFlash.visibility = View.VISIBLE
            binding.chatHeaderClickDetail.setOnClickListener {
                startActivityAsPush(MissionDetailNavActivity.newIntent(this, jobId))
            }
        }
    }

    // A separator is shown when the two messages were created on different days.
    private fun shouldShowDateSeparator(c: Calendar, previousMessage: Message, message: Message): Boolean {
        Timber.d("shouldShowDateSeparator")

        // Year and day of year are read from the shared Calendar before it is reset to the second
        // message. getCreatedAtOrThrow throws if a message has no creation date.
        c.setTime(previousMessage.getCreatedAtOrThrow())
        val previousYear = c[Calendar.YEAR]
        val previousDayOfYear = c[Calendar.DAY_OF_YEAR]

        c.setTime(message.getCreatedAtOrThrow())
        val year = c[Calendar.YEAR]
        val dayOfYear = c[Calendar.DAY_OF_YEAR]

        var displayDate = false
        // The year is compared as well, because day-of-year numbers repeat every year. Day 365 of
        // one year followed by day 1 of the next differ in year and give true. Two messages on day
        // 120 of the same year give false.
        if (previousYear != year || previousDayOfYear != dayOfYear) {
            displayDate = true
        }

        return displayDate
    }
}

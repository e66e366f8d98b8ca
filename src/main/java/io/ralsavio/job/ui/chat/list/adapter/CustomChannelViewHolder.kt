package io.ralsavio.job.ui.chat.list.adapter

import android.graphics.Typeface.BOLD
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.getstream.chat.android.client.extensions.getCurrentUserUnreadCount
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListItem
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListPayloadDiff
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.BaseChannelListItemViewHolder
import io.getstream.chat.android.ui.utils.extensions.getLastMessage
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ItemChannelCustomBinding
import io.ralsavio.job.ui.chat.ChatConstant.CHANNEL_EXTRA_DATA_CITY
import io.ralsavio.job.ui.chat.ChatConstant.CHANNEL_EXTRA_DATA_DATE_BEGIN
import io.ralsavio.job.ui.chat.ChatConstant.CHANNEL_EXTRA_DATA_DATE_END
import io.ralsavio.job.ui.chat.utils.getDeletedOrMentionedText
import io.ralsavio.job.utils.DateUtils.parseStringToDateISO8601
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.formatToHourSchedule
import io.ralsavio.job.utils.extension.formatToStringSp3
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

class CustomChannelViewHolder(
    parent: ViewGroup,
    private val channelClickListener: ChannelListView.ChannelClickListener,
    private val binding: ItemChannelCustomBinding = ItemChannelCustomBinding.inflate(
        LayoutInflater.from(
            parent.context
        ),
        parent,
        false
    ),
) : BaseChannelListItemViewHolder(binding.root) {


    private lateinit var channel: Channel

    init {
        itemView.setOnClickListener {
            channelClickListener.onClick(channel)
            binding.itemChatNotification.stopAnimation()
        }
    }

    override fun bind(channelItem: ChannelListItem.ChannelItem, diff: ChannelListPayloadDiff) {
        channel = channelItem.channel
        Timber.d("bind - ${channel.extraData}")
        ImageUtils.displayImageFromUrlWithPlaceHolder(
            channel.image, binding.itemChatLogo, R.drawable.img_default_customer_logo, false, 24f
        )
        binding.itemChatNotification.startAnimation()
        binding.itemChatElementCustomer.text = channel.name
        val unreadMessageCount: Int = channel.getCurrentUserUnreadCount()
        binding.itemChatElementNbMessage.text =
            String.format(
                itemView.context.resources.getQuantityString(
                    R.plurals.chat_list_number_message, unreadMessageCount
                ), unreadMessageCount
            )

        manageCityAndDate(channel)
        manageLastMessage(channel, diff)

    }

    private fun manageCityAndDate(channel: Channel) {
        Timber.d("manageCityAndDate")
        with(binding) {
            itemChatElementCity.text =
                if (channel.extraData.containsKey(CHANNEL_EXTRA_DATA_CITY)) channel.extraData[CHANNEL_EXTRA_DATA_CITY].toString() else ""
            if (channel.extraData.containsKey(CHANNEL_EXTRA_DATA_DATE_BEGIN) && channel.extraData.containsKey(
                    CHANNEL_EXTRA_DATA_DATE_END
                )
            ) {
                itemChatElementCity.text =
                    channel.extraData[CHANNEL_EXTRA_DATA_CITY].toString()

                val dateBegin =
                    channel.extraData[CHANNEL_EXTRA_DATA_DATE_BEGIN].toString().parseStringToDateISO8601()
                val dateEnd =
                    channel.extraData[CHANNEL_EXTRA_DATA_DATE_END].toString().parseStringToDateISO8601()

                itemChatElementFullDate.text =
                    "${dateBegin.formatToStringSp3()} • ${
                        dateBegin.formatToHourSchedule(
                            dateEnd
                        )
                    } • "
            } else {
                itemChatElementCity.text = ""
                itemChatElementFullDate.text = ""
            }
        }
    }

    private fun manageLastMessage(channel: Channel, diff: ChannelListPayloadDiff?) {
        Timber.d("manageLastMessage")
        with(binding) {
            if (diff?.lastMessageChanged == true) {
                ivAttachmentType.visibility = GONE
                itemChatElementAttachmentTypeText.visibility = GONE

                val lastMessage: Message = channel.getLastMessage() ?: run {
                    tvLastMessage.text = ""
                    return
                }

                val userName = lastMessage.user.name + " : "
                val ssb = SpannableStringBuilder()
                val boldSpan = StyleSpan(BOLD)
                var startSpan = ssb.length
                val userNameColorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        tvLastMessage.context, R.color.armyGreen
                    )
                )
                val userNameStart = ssb.length
                ssb.append(userName)
                ssb.setSpan(userNameColorSpan, userNameStart, ssb.length, SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.setSpan(boldSpan, startSpan, ssb.length, SPAN_INCLUSIVE_EXCLUSIVE)

                if (lastMessage.text.isNotEmpty() == true) {
                    val content = lastMessage.getDeletedOrMentionedText()
                    val contentColorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            tvLastMessage.context, R.color.armyGreen
                        )
                    )
                    startSpan = ssb.length
                    ssb.append(content)
                    ssb.setSpan(contentColorSpan, startSpan, ssb.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    tvLastMessage.setText(ssb, TextView.BufferType.SPANNABLE)
                } else {
                    tvLastMessage.setText(ssb, TextView.BufferType.SPANNABLE)
                    if (lastMessage.attachments.isEmpty()) {
                        tvLastMessage.text = ""
                        return
                    }
                    val attachment = lastMessage.attachments.first()
                    val defaultMessage: String?
                    val drawableRes: Int

                    when (attachment.type) {
                        "image" -> {
                            defaultMessage =
                                R.string.stream_last_message_attachment_photo.getResourceWithGender(itemView.context)
                            drawableRes = R.drawable.stream_ic_image
                        }
                        "giphy" -> {
                            defaultMessage =
                                R.string.stream_last_message_attachment_giphy.getResourceWithGender(itemView.context)
                            drawableRes = R.drawable.stream_ic_gif
                        }
                        "file" -> {
                            if (attachment.mimeType?.contains(MIME_TYPE_VIDEO) == true) {
                                defaultMessage =
                                    R.string.stream_last_message_attachment_video.getResourceWithGender(itemView.context)
                                drawableRes =
                                    io.getstream.chat.android.ui.R.drawable.stream_ui_ic_video
                            } else {
                                defaultMessage =
                                    if (!TextUtils.isEmpty(attachment.title)) attachment.title else attachment.fallback
                                drawableRes = io.getstream.chat.android.ui.R.drawable.stream_ui_ic_file
                            }
                        }
                        else -> {
                            defaultMessage =
                                if (!TextUtils.isEmpty(attachment.title)) attachment.title else attachment.fallback
                            drawableRes = io.getstream.chat.android.ui.R.drawable.stream_ui_ic_file
                        }
                    }
                    val ivAttach = ContextCompat.getDrawable(itemView.context, drawableRes)
                    ivAttachmentType.setImageDrawable(ivAttach)

                    itemChatElementAttachmentTypeText.text = SpannableStringBuilder().apply {
                        val colorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(
                                tvLastMessage.context, R.color.armyGreen
                            )
                        )
                        val start = this.length
                        append(defaultMessage)
                        setSpan(colorSpan, start, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    ivAttachmentType.visibility = VISIBLE
                    itemChatElementAttachmentTypeText.visibility = VISIBLE
                }
            }
        }
    }

    companion object {
        private const val MIME_TYPE_VIDEO = "video"

    }
}

/*
 * Replaces the default channel row with CustomChannelViewHolder, giving each new holder the
 * channel click listener from the inherited listenerContainer.
 */
package io.ralsavio.job.ui.chat.list.adapter

import android.view.ViewGroup

import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.BaseChannelListItemViewHolder
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.ChannelListItemViewHolderFactory

class CustomChannelListItemViewHolderFactory : ChannelListItemViewHolderFactory() {
    override fun createChannelViewHolder(parentView: ViewGroup): BaseChannelListItemViewHolder {
        // The listener is read from the container each time a holder is created, not stored once
        // in the factory.
        return CustomChannelViewHolder(parentView, listenerContainer.channelClickListener)
    }
}

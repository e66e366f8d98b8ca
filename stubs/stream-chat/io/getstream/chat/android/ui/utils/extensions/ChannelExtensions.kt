// Stand-in for Stream Chat UI components (not served here): only what the app calls.
package io.getstream.chat.android.ui.utils.extensions

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/** The newest channel message (thread replies and deleted messages left out), or null. */
fun Channel.getLastMessage(): Message? =
    messages.filter { it.parentId == null && it.deletedAt == null }
        .maxByOrNull { (it.createdAt ?: it.createdLocallyAt)?.time ?: 0L }

package io.ralsavio.job.ui.chat.utils

import io.getstream.chat.android.models.Message

/**
 * The preview text of a message: empty once the message was deleted, else its text.
 */
fun Message.getDeletedOrMentionedText(): String = if (deletedAt != null) "" else text

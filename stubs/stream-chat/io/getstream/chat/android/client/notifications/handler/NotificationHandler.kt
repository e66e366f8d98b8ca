// Stand-in for Stream Chat client (not served here): only what the app calls.
package io.getstream.chat.android.client.notifications.handler

import io.getstream.android.push.permissions.NotificationPermissionStatus
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/** Shows chat pushes (ChatClient calls it for a Stream push) and clears them when a channel is read. */
interface NotificationHandler {
    fun onNotificationPermissionStatus(status: NotificationPermissionStatus) {}

    fun showNotification(channel: Channel, message: Message)

    fun dismissChannelNotifications(channelType: String, channelId: String)

    fun dismissAllNotifications()
}

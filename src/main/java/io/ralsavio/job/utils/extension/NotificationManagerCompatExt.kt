package io.ralsavio.job.utils.extension

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat

fun NotificationManagerCompat.areNotificationsAuthorized(): Boolean {
    if (!areNotificationsEnabled()) {
        return false
    }
    // if android version is O or more than O we use getNotificationChannels method
    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
        // One channel the user set to IMPORTANCE_NONE makes the whole check false, even with app
        // notifications enabled.
        this.notificationChannels.firstOrNull {
            it.importance == NotificationManager.IMPORTANCE_NONE
        }?.let {
            return false
        }
    }
    return true
}

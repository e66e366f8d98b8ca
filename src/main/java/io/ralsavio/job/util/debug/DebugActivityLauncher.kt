package io.ralsavio.job.util.debug

import android.app.Activity
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.SettingsLinkItem
import io.ralsavio.job.domain.entity.User
import timber.log.Timber

/**
 * addDebugLink copies the session user's links and returns null when there is no user or no list.
 */
internal object DebugActivityLauncher {
    /**
     * StartDebugActivity
     *
     * @param activity
     */
    fun startDebugActivity(activity: Activity) {
        // Only logs; the activity argument is not used.
        Timber.i("startDebugActivity")
    }

    /**
     * AddDebugLink
     * Returns a mutable copy of the current user's settings links
     * @receiver User
     * @return MutableList<SettingsLinkItem>?
     */
    fun User.addDebugLink(): MutableList<SettingsLinkItem>? =
        StudentSession.currentUser?.settingsLinkItems?.toMutableList()
}

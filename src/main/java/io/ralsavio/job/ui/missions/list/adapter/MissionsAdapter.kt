/*
 * Supplies a ViewPager2 with two mission tabs and creates a MissionsTabFragment for each position.
 * The job id from a push notification and the action passed to the constructor reach only the
 * in-progress tab at position 0. The finalized tab at position 1 gets just the false flag, and any
 * other position throws.
 */
package io.ralsavio.job.ui.missions.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.ralsavio.job.ui.missions.list.view.MissionsTabFragment

class MissionsAdapter :
    FragmentStateAdapter {

    private val mAction: String
    private val mUserJobIdFromPushNotification: Int

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        mUserJobIdFromPushNotification: Int,
        mAction: String
    ) : super(fragmentManager, lifecycle) {
        this.mUserJobIdFromPushNotification = mUserJobIdFromPushNotification
        this.mAction = mAction
    }

    companion object {
        const val IN_PROGRESS_TAB: Int = 0
        const val FINALIZED_TAB: Int = 1
        const val MISSION_SCREEN_OFFSCREEN_LIMIT: Int = 1
        /**
         * This count must match the positions that createFragment handles; any larger value would
         * reach the else branch and throw.
         */
        private const val TAB_COUNT: Int = 2
    }

    /**
     * Return the number of views available
     */
    override fun getItemCount(): Int {
        return TAB_COUNT
    }

    /**
     * Return the fragment to use depending on the position
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Only this tab receives the notification job id and action, so they never reach the
            // finalized list.
            IN_PROGRESS_TAB -> MissionsTabFragment.newInstance(
                true,
                mUserJobIdFromPushNotification,
                mAction
            )
            FINALIZED_TAB -> MissionsTabFragment.newInstance(false)
            else -> throw IllegalStateException("Invalid adapter position")
        }
    }
}

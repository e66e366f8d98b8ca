/*
 * Supplies the four pages of a ViewPager2 as FragmentStateAdapter fragments. Each page is a
 * BriefProfilePictureStepFragment that receives its own position (0 to 3) as its step index.
 * FragmentStateAdapter creates these fragments on demand and recreates them with the given
 * lifecycle.
 */
package io.ralsavio.job.ui.profile.modal.picture.brief.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.ralsavio.job.ui.profile.modal.picture.brief.view.BriefProfilePictureStepFragment

class BriefProfilePictureAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        const val TAB_COUNT = 4
        const val BRIEF_PROFILE_PICTURE_STEP_1 = 0
        const val BRIEF_PROFILE_PICTURE_STEP_2 = 1
        const val BRIEF_PROFILE_PICTURE_STEP_3 = 2
        const val BRIEF_PROFILE_PICTURE_STEP_4 = 3
    }

    override fun getItemCount(): Int = TAB_COUNT

    /**
     * getItemCount returns TAB_COUNT, which keeps positions within the four step constants. The
     * else branch only runs if TAB_COUNT grows without a matching branch being added.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            BRIEF_PROFILE_PICTURE_STEP_1 -> BriefProfilePictureStepFragment.newInstance(BRIEF_PROFILE_PICTURE_STEP_1)
            BRIEF_PROFILE_PICTURE_STEP_2 -> BriefProfilePictureStepFragment.newInstance(BRIEF_PROFILE_PICTURE_STEP_2)
            BRIEF_PROFILE_PICTURE_STEP_3 -> BriefProfilePictureStepFragment.newInstance(BRIEF_PROFILE_PICTURE_STEP_3)
            BRIEF_PROFILE_PICTURE_STEP_4 -> BriefProfilePictureStepFragment.newInstance(BRIEF_PROFILE_PICTURE_STEP_4)
            else -> throw IllegalStateException("Invalid adapter position")
        }
    }
}

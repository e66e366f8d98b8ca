/*
 * Supplies the two pages of a ViewPager2. Position 0 builds a ProfileInfosFragment that receives
 * the deep link string given at construction, and position 1 builds a SettingsFragment. The tab
 * constants fix both the page order and the count the pager reads.
 */
package io.ralsavio.job.ui.profile.myprofile.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.ralsavio.job.ui.profile.myprofile.edit.view.ProfileInfosFragment
import io.ralsavio.job.ui.profile.myprofile.settings.view.SettingsFragment

class MyProfileAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mDeeplink: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        const val TAB_EDIT = 0
        const val TAB_SETTING = 1
        const val TAB_COUNT = 2
    }

    override fun getItemCount(): Int {
        return TAB_COUNT
    }

    /**
     * Any position other than 0 or 1 throws, so TAB_COUNT and these branches must change together.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            TAB_EDIT -> ProfileInfosFragment.newInstance(mDeeplink)
            TAB_SETTING -> SettingsFragment.newInstance()
            else -> throw IllegalStateException("Invalid adapter position")
        }
    }
}

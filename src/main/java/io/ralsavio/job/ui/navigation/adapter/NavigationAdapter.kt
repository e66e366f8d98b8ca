/*
 * Supplies a ViewPager2 with a fixed list of prebuilt fragments: the item count is the list size,
 * and each position returns the fragment already held at that index instead of building a new one.
 */
package io.ralsavio.job.ui.navigation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class NavigationAdapter(
    fragmentActivity: FragmentActivity,
    private val mFragments: List<Fragment>,
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        const val BOTTOM_NAVIGATION_SCREEN_OFFSCREEN_LIMIT = 3
    }

    override fun getItemCount(): Int = mFragments.size

    override fun createFragment(position: Int): Fragment = mFragments[position]
}

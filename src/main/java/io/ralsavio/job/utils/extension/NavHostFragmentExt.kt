/*
 * Reports on a nav host's child fragments, and firstFragment throws NoSuchElementException when
 * there are none.
 */
package io.ralsavio.job.utils.extension

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

fun NavHostFragment.isBackStackNotEmpty(): Boolean {
    return childFragmentManager.fragments.isNotEmpty()
}

fun NavHostFragment.firstFragment(): Fragment {
    return childFragmentManager.fragments.first()
}

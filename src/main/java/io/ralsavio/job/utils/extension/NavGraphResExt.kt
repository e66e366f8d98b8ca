/*
 * Finds a NavHostFragment by the receiver container id in the activity's fragment manager and
 * inspects its child fragments.
 */
package io.ralsavio.job.utils.extension

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

fun @receiver:IdRes Int.isBackStackNotEmpty(activity: AppCompatActivity): Boolean {
    // The cast is nullable, so a missing fragment gives false, but a fragment of another type
    // throws ClassCastException.
    val navHostFragment = activity.supportFragmentManager.findFragmentById(this) as NavHostFragment?
    navHostFragment?.let {
        val fragmentChildInNavHostFragment: FragmentManager = navHostFragment.childFragmentManager
        return fragmentChildInNavHostFragment.fragments.isNotEmpty()
    }
    return false
}

fun @receiver:IdRes Int.getFragment(activity: AppCompatActivity): Fragment? {
    val navHostFragment = activity.supportFragmentManager.findFragmentById(this) as NavHostFragment?
    navHostFragment?.let {
        // first() throws NoSuchElementException when the host has no child fragments.
        return navHostFragment.childFragmentManager.fragments.first()
    }
    return null
}

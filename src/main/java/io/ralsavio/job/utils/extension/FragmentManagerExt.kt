/*
 * Commits fragment transactions with state loss allowed, either from a caller-built lambda or as a
 * replace into a container. It also finds the NavHostFragment at a given id and returns a fragment
 * from it only when its back stack is not empty.
 */
package io.ralsavio.job.utils.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // commitAllowingStateLoss lets this run after the host has saved its state, where commit would
    // throw.
    beginTransaction().func().commitAllowingStateLoss()
}

fun FragmentManager.replaceFragment(
    fragment: Fragment,
    @IdRes frameId: Int,
    tag: String?,
    shouldAddToBackStack: Boolean = true,
    shouldAnimate: Boolean = false
) {
    val fragmentTransaction = this.beginTransaction()
    if (shouldAddToBackStack) fragmentTransaction.addToBackStack(tag)
    if (shouldAnimate) fragmentTransaction.setCustomAnimations(
        android.R.anim.fade_in,
        android.R.anim.fade_out,
    )
    fragmentTransaction.replace(frameId, fragment, tag).commitAllowingStateLoss()
}

fun FragmentManager.getActiveFragment(@IdRes navGraphRes: Int): Fragment? {
    val navHostFragment = this.findFragmentById(navGraphRes) as NavHostFragment?
    return if (navHostFragment?.isBackStackNotEmpty() == true)
        navHostFragment.firstFragment() else null
}

/*
 * Lets a fragment call navigateSafely directly by forwarding an action id or directions to its own
 * NavController.
 */
package io.ralsavio.job.utils.extension

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Fragment.navigateSafely(resId: Int) {
    findNavController().navigateSafely(resId)
}

fun Fragment.navigateSafely(directions: NavDirections) {
    findNavController().navigateSafely(directions)
}

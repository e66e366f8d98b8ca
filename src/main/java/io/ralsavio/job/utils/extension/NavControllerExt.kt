/*
 * Navigation guards: each overload navigates only when the current destination defines the action
 * and its target is found in the enclosing graph, and otherwise does nothing.
 */
package io.ralsavio.job.utils.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

/**
 * Gives the default, zero unless another is passed, when the receiver is null.
 */
fun Int?.orEmpty(value: Int = 0): Int {
    return this ?: value
}
fun NavController.navigateSafely(directions: NavDirections, navOptions: NavOptions? = null) {
    val action = currentDestination?.getAction(directions.actionId)
    val destination = action?.destinationId.orEmpty()
    val currentNode = currentDestination
    if (currentNode != null) {
        // A graph node searches its own children, and any other destination searches its parent
        // graph.
        val currentGraph = if (currentNode is NavGraph) currentNode else currentNode.parent
        // A destination of zero means no matching action, so the call is skipped.
        if (destination != 0 && currentGraph?.findNode(destination) != null) navigate(directions, navOptions)
    }
}

fun NavController.navigateSafely(
    @IdRes resId: Int,
    args: Bundle? = null
) {
    val action = currentDestination?.getAction(resId)
    val destination = action?.destinationId.orEmpty()
    val currentNode = currentDestination
    if (currentNode != null) {
        val currentGraph = if (currentNode is NavGraph) currentNode else currentNode.parent
        if (destination != 0 && currentGraph?.findNode(destination) != null) navigate(resId, args)
    }
}

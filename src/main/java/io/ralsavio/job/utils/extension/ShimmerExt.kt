package io.ralsavio.job.utils.extension

import android.content.Context
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import io.ralsavio.job.utils.DeviceUtils
import timber.log.Timber

/**
 * Stops the shimmer animation if it is displayed, if power save mode is on or if forced.
 * Sets the view to gone.
 */
fun ShimmerFrameLayout.stopShimmer(
    context: Context,
    forceStop: Boolean = false
): Boolean {

    Timber.d("stopShimmer - isShimmerStarted:${isShimmerStarted}")

    // With power save mode on, the layout is stopped and hidden even if it never started. Returns
    // true only when it was hidden.
    if ((isShimmerStarted || with(DeviceUtils) { context.isPowerSaveModeActivated() }) || forceStop) {
        Timber.d("stopShimmer - shimmer stopped")
        stopShimmer()
        visibility = View.GONE
        return true
    }

    return false
}

/**
 * Starts the shimmer animation if it is not started yet, then sets the view to visible.
 */
fun ShimmerFrameLayout.showShimmer() {
    // Visibility changes only when the shimmer starts; one already running keeps its current
    // visibility.
    if (!isShimmerStarted) {
        startShimmer()
        visibility = View.VISIBLE
    }
}

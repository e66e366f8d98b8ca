/*
 * Scrolls a NestedScrollView to its bottom after a delay, which is one second by default.
 */
package io.ralsavio.job.utils.extension

import android.view.View
import androidx.core.widget.NestedScrollView

const val DELAYED_AUTO_SCROLL_MS = 1000L

fun NestedScrollView.scrollDownWithDelay(delay: Long = DELAYED_AUTO_SCROLL_MS) {
    postDelayed( { fullScroll( View.FOCUS_DOWN) }, delay)
}

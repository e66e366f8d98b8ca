/*
 * Drops any click that comes less than defaultInterval milliseconds (1000 by default) after the
 * last accepted click and forwards the others to onSafeCLick. Time is read from the monotonic
 * elapsedRealtime clock, so wall-clock changes don't affect it.
 */
package io.ralsavio.job.utils.extension

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastTimeClicked) < defaultInterval) return

        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}

/*
 * Reports each changed bottom offset to the callback and, when the callback handles it, records
 * that offset and consumes the bottom inset before the decor view applies the insets.
 */
package io.ralsavio.job.utils.keyboard

import android.view.View
import android.view.WindowInsets
import io.ralsavio.job.utils.extension.consumeBottomInset
import timber.log.Timber

class WindowInsetsListener(private val mOnOffsetChanged: (Int) -> Boolean) :
        View.OnApplyWindowInsetsListener {

    private var mPreviousOffset = 0

    override fun onApplyWindowInsets(decorView: View, insets: WindowInsets): WindowInsets {
        Timber.d("onApplyWindowInsets")
        var appliedInsets = insets
        // With a stable bottom of 48, a system bottom of 300 gives 252, while a system bottom of
        // 20, being below the stable one, is used as is.
        val offset =
                if (appliedInsets.systemWindowInsetBottom < appliedInsets.stableInsetBottom) {
                    appliedInsets.systemWindowInsetBottom
                } else {
                    appliedInsets.systemWindowInsetBottom - appliedInsets.stableInsetBottom
                }

        if (offset != mPreviousOffset && mOnOffsetChanged(offset)) {
            mPreviousOffset = offset
            appliedInsets = appliedInsets.consumeBottomInset()
        }

        return decorView.onApplyWindowInsets(appliedInsets)
    }

}

/*
 * Puts the window into resize soft-input mode at construction, then attaches the subclass's insets
 * listener to the decor view on start and clears whatever listener is there on stop.
 */
package io.ralsavio.job.utils.keyboard

import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

abstract class BaseKeyboardAnimator(private val mWindow: Window) {

    protected abstract val mInsetsListener: View.OnApplyWindowInsetsListener

    init {
        mWindow.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    fun start() {
        mWindow.decorView.setOnApplyWindowInsetsListener(mInsetsListener)
    }

    fun stop() {
        mWindow.decorView.setOnApplyWindowInsetsListener(null)
    }

}

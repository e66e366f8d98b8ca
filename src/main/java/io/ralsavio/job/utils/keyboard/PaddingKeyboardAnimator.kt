/*
 * Feeds bottom-offset changes from WindowInsetsListener to a pluggable Animator, together with the
 * view found by id in the decor view, which is the content view by default.
 */
package io.ralsavio.job.utils.keyboard

import android.view.View
import android.view.Window
import kotlin.LazyThreadSafetyMode

class PaddingKeyboardAnimator(private val mWindow: Window,
                              private val mAnimator: Animator,
                              private val mAnimatedViewId: Int = android.R.id.content
) : BaseKeyboardAnimator(mWindow) {

    interface Animator {
        fun animate(view: View, offset: Int): Boolean
    }

    private val mAnimatedView by lazy(LazyThreadSafetyMode.NONE) {
        mWindow.decorView.findViewById<View>(mAnimatedViewId)
    }

    /**
     * Each read builds a new listener whose previous offset starts at zero; a missing view makes
     * the callback return false.
     */
    override val mInsetsListener: View.OnApplyWindowInsetsListener
        get() = WindowInsetsListener { offset ->
            mAnimatedView?.let { view ->
                mAnimator.animate(view, offset)
            } ?: false
        }

}

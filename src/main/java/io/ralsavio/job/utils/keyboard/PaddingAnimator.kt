/*
 * Applies a keyboard offset as the view's bottom padding, animating the change through a bounds
 * transition started on the parent.
 */
package io.ralsavio.job.utils.keyboard

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import timber.log.Timber

class PaddingAnimator : PaddingKeyboardAnimator.Animator {

    override fun animate(view: View, offset: Int): Boolean {
        Timber.d("animate")
        val parent = view.parent as? ViewGroup
        // Returns false without touching the padding when the view has no ViewGroup parent, so the
        // caller leaves the insets unconsumed.
        return if (parent != null) { // with transitions
            TransitionManager.beginDelayedTransition(parent, ChangeBounds())
            view.setBottomPadding(offset)

            true
        } else {
            false
        }
    }

    private fun View.setBottomPadding(padding: Int) {
        setPadding(paddingLeft, paddingTop, paddingRight, padding)
    }

}

/*
 * Turns touches on a view into taps and four-direction swipes, delivered through open no-op
 * callbacks that subclasses override. onTouch feeds each event to a GestureDetector, and the inner
 * listener classifies the gesture. Returning true from onDown keeps the rest of the gesture
 * coming.
 */
package io.ralsavio.job.ui.proposal.main.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import timber.log.Timber

open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    /* -------
    *  Touch
    * ------- */

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        Timber.v("onTouch")
        // The detector's answer becomes this listener's result. True on the down event keeps later
        // move and up events arriving here.
        return gestureDetector.onTouchEvent(event)
    }

    /* -----------------
    *  Gesture Listener
    * ----------------- */

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        private fun onDown() {
            Timber.v("onDown")
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            Timber.v("onSingleTapUp")
            onSingleTap()
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            onDown()
            return true
        }

        /**
         * Whichever axis moved farther decides the direction. On that axis, the distance must
         * exceed SWIPE_THRESHOLD pixels and the speed must exceed SWIPE_VELOCITY_THRESHOLD pixels
         * per second. For example, diffX -150, diffY 40 and velocityX -800 give onSwipeLeft.
         * Screen y grows downward, so a negative diffY is a swipe up.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            Timber.v("onFling")
            try {
                // A missing start event counts as 0, so each difference becomes the end coordinate
                // itself.
                val diffY: Float = e2.y - (e1?.y ?: 0f)
                val diffX: Float = e2.x - (e1?.x ?: 0f)
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY < 0) {
                            onSwipeUp()
                        } else {
                            onSwipeDown()
                        }
                    }
                }
            } catch (exception: Exception) {
                Timber.e("onFling $exception")
            }
            // Returns false whether or not a swipe callback ran.
            return false
        }
    }

    /* ----------------
    *  Open Functions
    * ---------------- */

    open fun onSingleTap() {}

    open fun onSwipeDown() {}

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    open fun onSwipeUp() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}

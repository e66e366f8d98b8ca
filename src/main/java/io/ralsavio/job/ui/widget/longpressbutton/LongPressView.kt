/*
 * Image view that, after setLongPressListener, calls a listener again and again on the main looper
 * while a finger stays down on it. The installed touch listener posts a Runnable on ACTION_DOWN,
 * and each run calls the listener and reposts itself with a shorter delay. Up, cancel or a move
 * outside the view removes the Runnable and restores the delay. The stop lambda is handed to the
 * view, so detaching also cancels pending runs.
 */
package io.ralsavio.job.ui.widget.longpressbutton

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import timber.log.Timber

internal class LongPressView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Set by the touch listener's init so that onDetachedFromWindow can cancel pending runs; it
    // stays null until setLongPressListener is called.
    private var stopLongPress: (() -> Unit)? = null

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        stopLongPress?.invoke()
        setOnTouchListener(null)
    }

    private fun isInside(v: View, ev: MotionEvent): Boolean {
        Timber.d("isInside")
        // Coordinates are relative to the view, so a point is inside when 0 ≤ x ≤ measuredWidth
        // and 0 ≤ y ≤ measuredHeight, edges included.
        return ev.x >= 0 && ev.y >= 0 && ev.x <= v.measuredWidth && ev.y <= v.measuredHeight
    }

    /**
     * Invokes the listener repeatedly, at a shortening interval, while the view is held down.
     */
    fun setLongPressListener(listener: () -> Unit) {
        Timber.d("setLongPressListener")
        val currentView = this
        setOnTouchListener(object : View.OnTouchListener {

            private var mHandler: Handler? = null
            private var mDelay: Long = DELAY_DEFAULT_MS
            private val mAction: Runnable = object : Runnable {
                override fun run() {
                    // A view disabled while held stops the chain instead of calling the listener.
                    if (currentView.isEnabled) {
                        listener()
                        repeat(this)
                    } else {
                        stop()
                    }
                }
            }

            init {
                stopLongPress = { stop() }
            }

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                Timber.v("onTouch ${currentView.id} action ${event.action}")

                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A non-null handler means a chain is already running, so a second
                        // ACTION_DOWN starts no second one.
                        if (mHandler != null) return true

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(mAction, mDelay)
                        mHandler = handler
                        false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                        if (mHandler == null) return true
                        // Moves within the bounds keep the chain running; only a move outside ends
                        // it.
                        if (event.action == MotionEvent.ACTION_MOVE && isInside(v, event)) return true
                        stop()
                        false
                    }
                    else -> false
                }
            }

            private fun repeat(runnable: Runnable) {
                Timber.d("repeat")
                // With 300 and 100, runs come at 300, 500 and 600 ms, then every 100 ms, since the
                // delay never drops below the offset.
                if (mDelay > DELAY_OFFSET_MS) {
                    mDelay -= DELAY_OFFSET_MS
                }
                mHandler?.postDelayed(runnable, mDelay)
            }

            private fun stop() {
                Timber.d("stop")
                mDelay = DELAY_DEFAULT_MS
                mHandler?.apply {
                    this.removeCallbacks(mAction)
                }
                mHandler = null
            }
        })
    }

    companion object {
        /**
         * Default interval in milliseconds.
         */
        private const val DELAY_DEFAULT_MS = 300L

        /**
         * Offset of the interval in milliseconds.
         */
        private const val DELAY_OFFSET_MS = 100L
    }
}

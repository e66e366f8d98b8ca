/*
 * Text view that animates trailing dots after a base string, using a Handler on the main looper.
 * animateText appends a spacing suffix. mCharacterAdder then turns one suffix character into a dot
 * per tick, shortens the delay each time, and goes back to the bare suffix after the last dot to
 * loop again. stopAnimation and updateText cancel the loop. Detaching also drops the Handler, and
 * after that nothing can be scheduled.
 */
package io.ralsavio.job.ui.widget.dotloadertext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.core.text.HtmlCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import timber.log.Timber

class DotLoaderText : EmojiAppCompatTextView {

    companion object {
        private const val DOT_SPACE = "&#160&#160&#160&#160"
        private const val DELAY_TIME_MS = 400L
        private const val DELAY_COEFFICIENT = 0.8
        private const val DOT_LIMIT = 3
    }

    /**
     * Tick delay in milliseconds. It starts at 400, is scaled by 0.8 after each dot, and goes back
     * to 400 on every reset.
     */
    private var mDelay = DELAY_TIME_MS
    private var mIndex = 0
    private var mHandler: Handler? = Handler(Looper.getMainLooper())

    private lateinit var mBaseText: String
    private lateinit var mBaseTextWithoutModification: String

    // region CONSTRUCTOR ---------------------------------------------------------------------
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    // endregion

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        stopAnimation()
        mHandler = null
    }

    // region PRIVATE --------------------------------------------------------------------------
    private fun resetParameters() {
        Timber.d("resetParameters")
        mIndex = 0
        mDelay = DELAY_TIME_MS
        text = mBaseText

        stopAnimation()
    }
    // endregion

    // region PUBLIC FUNCTION ------------------------------------------------------------------
    fun stopAnimation() {
        Timber.d("stopAnimation")
        mHandler?.removeCallbacks(mCharacterAdder)
    }

    /**
     * newText: the new text without dot
     */
    fun updateText(newText: String) {
        Timber.d("updateText - newText: $newText")
        stopAnimation()
        text = newText
    }

    /**
     * baseText: the new text without dot
     */
    fun animateText(baseText: String) {
        Timber.d("animateText - newText: $baseText")

        // save base text without modification for char modification to dot
        mBaseTextWithoutModification = baseText
        mBaseText = baseText + HtmlCompat.fromHtml(DOT_SPACE, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // init animation first call
        resetParameters()

        mHandler?.removeCallbacks(mCharacterAdder)
        mHandler?.postDelayed(mCharacterAdder, mDelay)
    }
    // endregion

    private val mCharacterAdder = object : Runnable {
        override fun run() {
            val stringBuilder = StringBuilder(text)
            // replace space character by dot one by one
            stringBuilder.setCharAt(
                mBaseTextWithoutModification.length + mIndex, '.'
            )
            text = stringBuilder.toString()

            // The check uses mIndex before it is incremented. Indices 0, 1 and 2 give next delays
            // of 320, 256 and 204 ms, and index 3 resets. Four characters after the base text
            // become dots, so the appended suffix must be at least four characters long.
            if (mIndex++ < DOT_LIMIT) {
                // increase the animation speed
                mDelay = (mDelay * DELAY_COEFFICIENT).toLong()
            } else {
                // when the limit is reached we reset
                resetParameters()
            }

            // This reposts even after a reset, because resetParameters only removed pending
            // callbacks. This post starts the next cycle after 400 ms.
            mHandler?.postDelayed(this, mDelay)
        }
    }
}

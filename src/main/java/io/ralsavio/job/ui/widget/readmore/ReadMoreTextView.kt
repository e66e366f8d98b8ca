/*
 * A text view that cuts its text to a line limit, ends it with a colored read-more marker, and
 * switches between the full and cut text on each tap. init stores the text and listener and resets
 * the view to collapsed. display sets the full text first; then, once laid out and still
 * collapsed, it swaps in a shortened copy if the text needs more lines than allowed.
 */
package io.ralsavio.job.ui.widget.readmore

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.color
import androidx.core.view.doOnLayout
import io.ralsavio.job.R

/**
 * A text cut to readMoreMaxLine lines and followed by readMoreText; a tap shows it whole (and a
 * second tap cuts it again). The listener hears each change of state.
 */
class ReadMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class State { COLLAPSED, EXPANDED }

    interface ChangeListener {
        fun onStateChange(state: State)
    }

    private var mMaxLine = 3
    private var mReadMoreText = "…"
    private var mReadMoreColor = Color.BLACK
    private var mText = ""
    private var mState = State.COLLAPSED
    private var mListener: ChangeListener? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView).apply {
            mMaxLine = getInt(R.styleable.ReadMoreTextView_readMoreMaxLine, mMaxLine)
            mReadMoreText = getString(R.styleable.ReadMoreTextView_readMoreText) ?: mReadMoreText
            mReadMoreColor = getColor(R.styleable.ReadMoreTextView_readMoreColor, currentTextColor)
            recycle()
        }
        setOnClickListener {
            mState = if (mState == State.COLLAPSED) State.EXPANDED else State.COLLAPSED
            display()
            mListener?.onStateChange(mState)
        }
    }

    fun init(text: String, listener: ChangeListener) {
        mText = text
        mListener = listener
        mState = State.COLLAPSED
        display()
    }

    private fun display() {
        text = mText
        if (mState == State.EXPANDED) return
        // The line count is only known after layout, so the cut waits for it; the state is checked
        // again in case a tap expanded the text in the meantime.
        doOnLayout {
            val textLayout = layout ?: return@doOnLayout
            if (mState == State.COLLAPSED && textLayout.lineCount > mMaxLine) {
                // Example: with 3 lines ending at character 120 and a one-character marker, 118
                // characters are kept, leaving room for the space and the marker; coerceAtLeast
                // stops the index from going below zero.
                val end = (textLayout.getLineEnd(mMaxLine - 1) - mReadMoreText.length - 1).coerceAtLeast(0)
                text = SpannableStringBuilder(mText.substring(0, end).trimEnd()).append(' ').color(mReadMoreColor) { append(mReadMoreText) }
            }
        }
    }
}

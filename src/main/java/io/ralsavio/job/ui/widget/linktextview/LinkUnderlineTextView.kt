/*
 * A text view that underlines its text, or all of it but a leading token when the text does not
 * start with a letter. Every text assignment passes through the setText override, which rebuilds
 * the text in underlineText as an immutable spanned copy. At construction, init reads android:text
 * from the view's own styleable and sets it again, so text declared in XML is treated the same
 * way.
 */
package io.ralsavio.job.ui.widget.linktextview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView

import io.ralsavio.job.R

import timber.log.Timber

class LinkUnderlineTextView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : EmojiAppCompatTextView(context, attrs, defStyle) {

    // region ======================================================================================
	// ================================ INITIALIZATION =============================================
    // ---------------------------------------------------------------------------------------------
	// ================================ INITIALIZATION =============================================
    // endregion ===================================================================================

    init {
        manageText(attrs)
    }

    // region ======================================================================================
    // ================================ OVERRIDE FUNCTIONS =========================================
    // ---------------------------------------------------------------------------------------------
    // ================================ OVERRIDE FUNCTIONS =========================================
    // endregion ===================================================================================

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Every text assignment, including those made by TextView itself, is routed through
        // underlineText before it reaches the superclass.
        super.setText(underlineText(text), type)
    }

    // region ======================================================================================
	// ================================ PRIVATE FUNCTIONS ==========================================
    // ---------------------------------------------------------------------------------------------
	// ================================ PRIVATE FUNCTIONS ==========================================
    // endregion ===================================================================================

    private fun manageText(attrs: AttributeSet?) {
        Timber.v("manageText")
        // The TypedArray is read once and recycled straight after, before the text is used.
        val array = context.obtainStyledAttributes(attrs, R.styleable.LinkUnderlineTextView)
        val text = array.getText(R.styleable.LinkUnderlineTextView_android_text)
        array.recycle()
        // TextView.setText(CharSequence) forwards to the overridden two-argument setText, so this
        // text is underlined too.
        super.setText(text)
    }

    private fun underlineText(value: CharSequence?): SpannedString {
        Timber.v("underlineText")
        // Null or empty input yields an empty SpannedString with no span.
        return if (value.isNullOrEmpty()) {
            SpannedString(SpannableStringBuilder().also { it.append(value ?: "") })
        } else {
            val part1: String
            val part2: String
            val splitter = value.first().isLetter()

            // Text starting with a letter is fully underlined, otherwise the leading token stays plain
            if (splitter) {
                part1 = ""
                // Converting to String drops any spans the input carried. The builder below still
                // appends part1 plus a space, so "Terms" becomes " Terms" with only "Terms"
                // underlined.
                part2 = value.toString()
            } else {
                // For text not starting with a letter, this splits once on the first whitespace.
                // For example, "→ Read the terms" gives plain "→" and underlined "Read the terms".
                // Text without whitespace stays wholly plain, with nothing underlined.
                val splitText = value.split("\\s".toRegex(), 2)
                // A split with limit 2 consumes only the first whitespace character, so any
                // further spaces stay at the start of part2 and get underlined.
                part1 = splitText[0]
                part2 = splitText.getOrElse(1) { "" }
            }

            SpannableStringBuilder().let {
                // The space stands in for the one whitespace character that split removed, and it
                // is written as a plain space even if that character was a tab or a newline.
                it.append("$part1 ")
                // start is taken after part1 and the space, so the underline begins exactly at
                // part2.
                val start = it.length
                it.append(part2)
                it.setSpan(UnderlineSpan(), start, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Copying into SpannedString gives an immutable result detached from the builder.
                SpannedString(it)
            }
        }
    }

}

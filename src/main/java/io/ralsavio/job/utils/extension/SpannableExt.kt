/*
 * Helpers that style text in a SpannableStringBuilder. Most of them record the builder's current
 * length, run builderAction to append text, and then cover exactly the appended range with their
 * spans, so they can be chained one after another. getSubtitleSpannable works differently: it
 * styles the tail of a Spannable that already exists.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.utils.RoundedBackgroundColorSpan
import timber.log.Timber

inline fun SpannableStringBuilder.setSpannablePlaceholder(
    context: Context,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Start offsets are read before builderAction runs. For example, if the builder holds "Hi
        // " (length 3) and the action appends "Bob", both spans cover 3 to 6.
        val boldStart = this.length
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.silver))
        val colorStart = this.length

        builderAction()

        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after this block out of the silver colour
        // and the bold. Text inserted at the start offset would pick them up.
        setSpan(
            colorSpan,
            colorStart,
            this.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        setSpan(
            boldSpan,
            boldStart,
            this.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return this
    }

/**
 * Same capture, append and span pattern, with a single RoundedBackgroundColorSpan built from the
 * given text and background colours.
 */
inline fun SpannableStringBuilder.backgroundColor(
    textColor: Int,
    backgroundColor: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val colorSpan = RoundedBackgroundColorSpan(
        textColor,
        backgroundColor
    )
    val colorStart = this.length

    builderAction()

    setSpan(
        colorSpan,
        colorStart,
        this.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    return this
}

/**
 * Bolds the last lengthValue characters and colours them squash. For a 20-character text with
 * lengthValue 5, both spans cover 15 to 20. lengthValue must not exceed the length, because a
 * negative start makes setSpan throw. Because the flag is inclusive at both ends, text added later
 * at the end takes the style too.
 */
fun Spannable.getSubtitleSpannable(
    context: Context,
    lengthValue : Int): Spannable {
    Timber.d("getSubtitleSpannable")
    val boldSpan = StyleSpan(Typeface.BOLD)
    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.squash))

    setSpan(
        boldSpan,
        this.length - lengthValue,
        this.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    setSpan(
        colorSpan,
        this.length - lengthValue,
        this.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    return this
}

/**
 * Same pattern as setSpannablePlaceholder, with a RoundedBackgroundColorSpan built from
 * Color.BLACK and Color.WHITE in place of the silver colour. This function is not inline, so
 * builderAction is passed as a lambda object.
 */
fun SpannableStringBuilder.setSpannableChecked(
    builderAction: SpannableStringBuilder.() -> Unit
) : SpannableStringBuilder {
    val boldSpan = StyleSpan(Typeface.BOLD)
    val boldStart = this.length
    val backGroundSpan = RoundedBackgroundColorSpan(Color.BLACK, Color.WHITE)
    val backGroundSpanStart = this.length

    builderAction()

    setSpan(
        backGroundSpan,
        backGroundSpanStart,
        this.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    setSpan(
        boldSpan,
        boldStart,
        this.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    return this
}

/**
 * Marks the appended range bold with a black foreground span.
 */
fun SpannableStringBuilder.setSpannableValidated(
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val boldSpan = StyleSpan(Typeface.BOLD)
    val boldStart = this.length
    val colorSpan = ForegroundColorSpan(Color.BLACK)
    val colorStart = this.length

    builderAction()

    setSpan(
        colorSpan,
        colorStart,
        this.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    setSpan(
        boldSpan,
        boldStart,
        this.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    return this
}

/*
 * Helpers for TextViews and drawable lookup. They measure a TextView's text as a StaticLayout at a
 * given width, resolve drawables from a Context, Fragment or View, and apply a text appearance
 * style. They also read or replace one compound drawable at a time, in start, top, end, bottom
 * order, while leaving the other three as they are.
 */
package io.ralsavio.job.utils.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

@SuppressLint("ObsoleteSdkInt")
fun TextView.getTextViewStaticLayout(viewWidth: Int): StaticLayout {
    // The paint carries only anti-aliasing and the view's text size. No other paint settings from
    // the TextView are copied.
    val textPaint = TextPaint()
    textPaint.isAntiAlias = true
    textPaint.textSize = this.textSize

    val staticLayout: StaticLayout =
        when {
            // API 23 and above use the builder, and older versions use the constructor. Both use
            // normal alignment, zero added spacing, a spacing multiplier of 1 and included
            // padding.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                StaticLayout.Builder.obtain(this.text, 0, this.length(), textPaint, viewWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(true)
                    .build()
            else ->
                StaticLayout(
                    this.text,
                    textPaint, viewWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true
                )
        }

    return staticLayout
}

fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Returns null when the fragment has no activity.
 */
fun Fragment.drawable(@DrawableRes id: Int): Drawable? = activity?.drawable(id)

fun View.drawable(@DrawableRes id: Int): Drawable? = context.drawable(id)

/**
 * Indexes 0 to 3 of compoundDrawablesRelative are start, top, end and bottom.
 */
var TextView.drawableStart
    get() = drawables()[0]

    set(value) {
        drawables(start = value)
    }

var TextView.drawableTop get() = drawables()[1]
    set(value) {
        drawables(top = value)
    }

var TextView.drawableEnd get() = drawables()[2]
    set(value) {
        drawables(end = value)
    }

var TextView.drawableBottom get() = drawables()[3]
    set(value) {
        drawables(bottom = value)
    }

private fun TextView.drawables(): Array<Drawable?> = compoundDrawablesRelative

/**
 * The defaults read the current drawables, so a setter that passes one side keeps the other three.
 * Each drawable is given its intrinsic bounds.
 */
private fun TextView.drawables(
    start: Drawable? = drawableStart,
    top: Drawable? = drawableTop,
    end: Drawable? = drawableEnd,
    bottom: Drawable? = drawableBottom
) = setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)

fun TextView.setStyle(style: Int) = TextViewCompat.setTextAppearance(this, style)

private const val VALUE_ONE = 0
private const val VALUE_TWO = 1
private const val VALUE_THREE = 2
private const val VALUE_FOUR = 3

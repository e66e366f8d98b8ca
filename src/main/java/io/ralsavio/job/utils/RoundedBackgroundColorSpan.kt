/*
 * A replacement span that draws its text over a rounded pill of backgroundColor, with PADDING
 * added on each side of the text.
 */
package io.ralsavio.job.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws the spanned text in textColor over a rounded rectangle of backgroundColor.
 */
class RoundedBackgroundColorSpan(private val textColor: Int, private val backgroundColor: Int) : ReplacementSpan() {

    companion object {
        private const val CORNER_RADIUS = 12f
        private const val PADDING = 12f
    }

    /**
     * Reporting the padded width makes the layout leave room for the pill; the font metrics are
     * left unchanged.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * PADDING).roundToInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The pill spans the line from top to bottom, and the text starts PADDING in from its left
        // edge.
        val rect = RectF(x, top.toFloat(), x + paint.measureText(text, start, end) + 2 * PADDING, bottom.toFloat())
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + PADDING, y.toFloat(), paint)
    }
}

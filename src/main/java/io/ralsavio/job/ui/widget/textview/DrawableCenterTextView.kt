/*
 * Shifts the canvas right before normal drawing, so that a left or right compound drawable, its
 * gap and the text sit together in the view's horizontal middle.
 */
package io.ralsavio.job.ui.widget.textview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.emoji.widget.EmojiAppCompatTextView

class DrawableCenterTextView : EmojiAppCompatTextView {

  constructor(context: Context) : super(context, null, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
          context,
          attrs,
          defStyleAttr)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

  override fun onDraw(canvas: Canvas) {

    // Center horizontally
    val drawables = compoundDrawables
    val drawableLeft = drawables[0]
    val drawableRight = drawables[2]

    var drawablePadding = 0
    // Only one side is counted, and the left drawable wins when both exist.
    if (drawableLeft != null) {
      drawablePadding = drawableLeft.intrinsicWidth
    } else if (drawableRight != null) {
      drawablePadding = drawableRight.intrinsicWidth
    }

    if (drawablePadding > 0) {
      val translateX = getDx(drawablePadding)
      canvas.translate(translateX, 0f)
    }
    super.onDraw(canvas)
  }

  private fun getDx(drawablePadding: Int): Float {
    val textWidth = paint.measureText(text.toString())
    val totalWidth = drawablePadding.toFloat() + compoundDrawablePadding + textWidth
    // This is half the unused width; for example, width 200 with icon 24, gap 8 and text 68 gives
    // (200 - 100) / 2 = 50.
    return (width.toFloat() - totalWidth) / 2f
  }
}

package io.ralsavio.job.ui.widget.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import io.ralsavio.job.R

/**
 * Draw a preview frame of a photo shoot.
 */
class OverlayCameraPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Avoid children to define the view size
        super.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * There are no children to place; this view only draws over what lies beneath.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, then the hole is cleared and the corners are stroked on top.
        super.dispatchDraw(canvas)

        val cornerTopMargin =
            context.resources.getDimension(R.dimen.camera_overlay_corner_top_margin)
        val cornerRadius =
            context.resources.getDimension(R.dimen.camera_overlay_stroke_radius)
        // The frame is centred horizontally. For a width of 1000, right is 920 and left is 80.
        val right = width * PERCENTAGE_SCREEN
        // The frame ends above the capture button and its bottom margin.
        val bottom = height - cornerTopMargin -
                context.resources.getDimension(R.dimen.camera_capture_button) -
                context.resources.getDimension(R.dimen.camera_capture_button_margin_bottom)
        val left = width - right

        // "clear" paint to draw the rounded rect hole
        val clearPaint: Paint = Paint().apply {
            isAntiAlias = true
            // CLEAR turns the rounded rect transparent, which shows the camera preview behind it.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // Draw the actual rounded rectangle
        val rectF = RectF(
            left,
            cornerTopMargin,
            right,
            bottom
        )
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, clearPaint)

        // Define drawn corner path
        val cornerPath: Path = createCornersPath(
            rectF.left,
            rectF.top,
            rectF.right,
            rectF.bottom,
            context.resources.getDimension(R.dimen.camera_overlay_corner_width)
        )

        // Define corner stroke paint
        val cornerPaint: Paint = Paint(Paint.DITHER_FLAG).apply {
            isAntiAlias = true
            strokeWidth =
                context.resources.getDimension(R.dimen.camera_overlay_stroke_width)
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // Each corner's elbow is rounded with the same radius as the hole, so the strokes
            // follow its curve.
            pathEffect = CornerPathEffect(
                context.resources.getDimension(R.dimen.camera_overlay_stroke_radius)
            )
        }

        // Draw the actual corners
        canvas.drawPath(cornerPath, cornerPaint)
    }

    /**
     * Draw a corner path for the preview overlay
     *
     * @param fl float left
     * @param ft float top
     * @param fr float right
     * @param fb float bottom
     * @param cornerSize float corner edge width
     */
    private fun createCornersPath(
        fl: Float,
        ft: Float,
        fr: Float,
        fb: Float,
        cornerSize: Float
    ): Path {
        // Each corner is its own subpath because of moveTo, so the corners are never joined. Each
        // arm is cornerSize long.
        val path = Path()

        // Top left
        path.moveTo(fl, ft + cornerSize)
        path.lineTo(fl, ft)
        path.lineTo(fl + cornerSize, ft)
        // Top right
        path.moveTo(fr - cornerSize, ft)
        path.lineTo(fr, ft)
        path.lineTo(fr, ft + cornerSize)
        // Bottom left
        path.moveTo(fl, fb - cornerSize)
        path.lineTo(fl, fb)
        path.lineTo(fl + cornerSize, fb)
        // Bottom right
        path.moveTo(fr - cornerSize, fb)
        path.lineTo(fr, fb)
        path.lineTo(fr, fb - cornerSize)

        return path
    }

    /**
     * This is not a scrolling container, so press feedback needs no delay.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    companion object {
        private const val PERCENTAGE_SCREEN = 0.92f
    }
}

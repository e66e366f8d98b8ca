/*
 * Builds a Compose modifier that paints a background gradient directly, then, inside an offscreen
 * compositing layer, redraws that gradient with a background-colored mask into the supplied bitmap
 * and draws the bitmap on top. The two nested helpers share the captured shader, colors and
 * orientation, and both the direct pass and the bitmap pass call drawGradient.
 */
package io.intercom.android.sdk.m5.conversation.utils

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import io.intercom.android.sdk.ui.theme.IntercomColors

fun Modifier.conversationBackground(
    shader: BackgroundShader,
    themeColors: IntercomColors,
    imageBitmap: ImageBitmap,
    orientation: Int,
): Modifier {
    // Gradient over the lower 70% of the area
    fun DrawScope.drawGradient(size: Size) {
        // For a height of 1000, the rectangle spans y = 300 to 1000 across the full width.
        drawRect(
            brush = shader.toBrush(themeColors.background),
            topLeft = Offset(0f, size.height * 0.3f),
            size = Size(size.width, size.height * 0.7f),
        )
    }

    // Oval mask on API 31+, fade rectangle on older versions
    fun DrawScope.drawMask(size: Size) {
        if (Build.VERSION.SDK_INT >= 31) {
            val (width, height) =
                if (orientation == 2) {
                    // The oval is 400 wider than the area and starts at x = -200, so for width
                    // 1000 it spans -200 to 1200; orientation 2 gives it 70% of the height instead
                    // of 50%.
                    Pair(size.width + 400, size.height * 0.7f)
                } else {
                    Pair(size.width + 400, size.height * 0.5f)
                }
            drawOval(
                brush = SolidColor(themeColors.background),
                topLeft = Offset(-200f, 0f),
                size = Size(width, height),
            )
        } else {
            drawRect(
                brush = shader.toFadeBrush(themeColors.background),
                topLeft = Offset(0f, size.height * 0.3f),
                size = Size(size.width, size.height * 0.7f),
            )
        }
    }

    return this.then(
        Modifier
            .drawWithCache {
                onDrawBehind {
                    drawGradient(size)
                }
            }
            .graphicsLayer {
                // Offscreen makes the following draw pass render into its own buffer before it is
                // composited over the first gradient.
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .drawWithCache {
                onDrawBehind {
                    drawBackgroundIntoBitmap(size, layoutDirection, imageBitmap, themeColors.background) {
                        drawGradient(size)
                        drawMask(size)
                    }
                    // Drawn at the origin, so the bitmap covers the area only if it is at least as
                    // large as the drawn size.
                    drawImage(imageBitmap)
                }
            }
    )
}

// Fills the bitmap with the background color, then runs the block on it
private fun drawBackgroundIntoBitmap(
    size: Size,
    layoutDirection: LayoutDirection,
    imageBitmap: ImageBitmap,
    backgroundColor: Color,
    block: DrawScope.() -> Unit,
) {
    val drawScope = CanvasDrawScope()
    val canvas = Canvas(imageBitmap)
    imageBitmap.prepareToDraw()
    // Density 1 makes dp equal pixels here; the size passed in is already in pixels.
    drawScope.draw(Density(1f), layoutDirection, canvas, size) {
        // Clears the drawn region to the background color before the block draws over it.
        drawRect(backgroundColor)
        block()
    }
}

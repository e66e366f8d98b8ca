/*
 * Recolours gradient, shape and plain colour drawables in place, from either a colour int or a
 * parsed colour string. It also rasterises any drawable into an ARGB_8888 bitmap at its intrinsic
 * size, which bitmapDrawableFromVector wraps using the context's resources.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable

fun Drawable.overrideColorWithRes(colorInt: Int): Drawable {
    // Other drawable types fall through unchanged, and the same instance is returned so calls can
    // be chained.
    when (this) {
        is GradientDrawable -> setColor(colorInt)
        is ShapeDrawable -> paint.color = colorInt
        is ColorDrawable -> color = colorInt
    }
    return this
}

fun Drawable.overrideColorWithHex(hexColor: String): Drawable {
    when (this) {
                is GradientDrawable -> setColor(Color.parseColor(hexColor))
        is ShapeDrawable -> paint.color = Color.parseColor(hexColor)
        is ColorDrawable -> color = Color.parseColor(hexColor)
    }
    return this
}

fun Drawable.getBitmapFromVectorDrawable(): Bitmap {
    // The drawable needs a positive intrinsic width and height, since createBitmap rejects zero or
    // negative sizes.
    val bitmap = Bitmap.createBitmap(
        intrinsicWidth,
        intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)
    return bitmap
}

/*
* Renders the drawable into a bitmap and wraps it in a BitmapDrawable
* */
fun bitmapDrawableFromVector(
    context: Context,
    drawable: Drawable,
): BitmapDrawable {
    return BitmapDrawable(context.resources, drawable.getBitmapFromVectorDrawable())
}

/*
 * Enqueues this image request on a new ImageLoader that can decode SVG.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

fun ImageRequest.loadSvg(context: Context) {
    // A new loader is built on every call, not shared between calls.
    val imageLoader =
        ImageLoader
            .Builder(context)
            .components(ComponentRegistry.Builder().add(SvgDecoder.Factory()).build())
            .build()
    imageLoader.enqueue(this)
}

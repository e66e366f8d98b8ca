/*
 * Compresses a picture file into a JPEG on a lifecycle coroutine and reports the outcome through
 * CompressionResult. compressPicture launches in the given scope, checks that the source file
 * exists, runs Compressor with name, 1280×720 resolution, quality and format constraints, then
 * calls compressionSucceed or compressionFailed.
 */
package io.ralsavio.job.utils.helper

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleCoroutineScope
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

class CompressionHelper {

    // Variable
    companion object {
        private const val IMAGE_RESOLUTION_WIDTH = 1280
        private const val IMAGE_RESOLUTION_HEIGHT = 720
        /**
         * Default JPEG quality on the 0–100 scale; 10 favours small files over detail.
         */
        private const val IMAGE_COMPRESSION_QUALITY = 10
    }

    fun compressPicture(
        context: Context?,
        lifecycleScope: LifecycleCoroutineScope?,
        compressionResult: CompressionResult,
        pictureFile: File,
        fileName: String = "picture",
        compressionValue: Int = IMAGE_COMPRESSION_QUALITY
    ) {
        Timber.d("compressPicture")

        // A null scope means the work is never started and no callback fires; with a
        // lifecycleScope the callbacks run on the main thread.
        lifecycleScope?.launch {

            // Without a context nothing is reported back
            context ?: return@launch

            if (pictureFile.absolutePath.isNullOrEmpty().not() && pictureFile.exists()) {

                try {
                    val compressedImageFile = Compressor.compress(context, pictureFile) {

                        constraint(NameConstraint(fileName))
                        resolution(IMAGE_RESOLUTION_WIDTH, IMAGE_RESOLUTION_HEIGHT)
                        quality(compressionValue)
                        format(Bitmap.CompressFormat.JPEG)

                    }

                    if (compressedImageFile.absolutePath.isNullOrEmpty().not()) {
                        compressionResult.compressionSucceed(compressedImageFile)
                    } else {
                        compressionResult.compressionFailed()
                    }

                } catch (ex: Exception) {
                    Timber.e("compressPicture - file: ${pictureFile.absolutePath} - ex: $ex")
                    compressionResult.compressionFailed()
                }

            } else {
                compressionResult.compressionFailed()
            }

        }

    }


}

/*
 * Callback for compressPicture: receives the compressed file or a failure notice.
 */
package io.ralsavio.job.utils.helper

import java.io.File

interface CompressionResult {

    fun compressionSucceed(compressedImageFile: File)
    fun compressionFailed()

}

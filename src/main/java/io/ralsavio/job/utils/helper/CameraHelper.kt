/*
 * Chooses where captured photos go and names them: getOutputDirectory supplies the folder and
 * createFile builds a time-stamped .jpg File inside it, without creating the file on disk.
 */
package io.ralsavio.job.utils.helper

import android.content.Context
import io.ralsavio.job.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

object CameraHelper {

    const val REQUEST_PICTURE_CAPTURE = 1051
    const val RESULT_PICTURE_CAPTURE = "picture_capture"

    private const val PATTERN_DATE_FOR_FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
    const val PHOTO_EXTENSION = ".jpg"

    fun getOutputDirectory(context: Context): File {
        Timber.d("getOutputDirectory")

        val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
            File(it, context.getString(R.string.app_name)).apply { mkdirs() } }

        // mkdirs can fail without throwing, so existence is checked; a missing media directory or
        // a failed mkdirs both fall back to internal filesDir.
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else context.filesDir
    }


    fun createFile(baseFolder: File): File {

        val pattern = PATTERN_DATE_FOR_FILENAME
        val photoFile = SimpleDateFormat(pattern, Locale.getDefault())
            .format(System.currentTimeMillis()) + PHOTO_EXTENSION

        return File(baseFolder, photoFile)
    }


}

package io.ralsavio.job.utils.extension

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

private const val PICTURE_QUALITY = 80

/**
 * Transforme un `Bitmap` en un `File`.
 *
 * @param context Le `Context` de l'application.
 * @param fileNameToSave Le nom du fichier à sauvegarder.
 */
fun Bitmap.bitmapToFile(context: Context?, fileNameToSave: String) : File? {
    Timber.d("bitmapToFile")
    var file: File? = null
    // Failures are logged and the File is still returned, possibly empty or partly written, so the
    // result alone does not show success.
    return try {
        file = File(
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .toString() + File.separator + fileNameToSave
        )
        file.createNewFile()
        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        // JPEG at quality 80 of 100; transparency is lost.
        this.compress(
            Bitmap.CompressFormat.JPEG,
            PICTURE_QUALITY,
            bos
        )
        val bitmapdata = bos.toByteArray()
        //write the bytes in file
        val fos = SentryFileOutputStream.Factory.create(
            FileOutputStream(file),
            file
        )
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        file
    } catch (e: Exception) {
        Timber.e("bitmapToFile $e")
        file
    }
}

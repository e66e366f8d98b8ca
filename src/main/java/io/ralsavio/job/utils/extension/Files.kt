/*
 * Copies the content behind a Uri into a file in the app's external cache and returns a file Uri
 * for it. The file name comes from the provider's display name, or is built from the MIME type
 * when there is none. Other helpers classify files as images or videos by their extension-derived
 * MIME type and report file size in scaled units.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

import kotlin.text.contains

private const val BYTE_SIZE = 1024

fun Uri.getFilePathFromUri(
    context: Context?
): Uri {
    val fileName = getFileName(context)
    // Only the last path segment of the name is used, so "../a/b.png" becomes "b.png". A file of
    // the same name is overwritten by the copy.
    val file = File(context?.externalCacheDir, toLocalFileName(fileName)).apply {
        createNewFile()
    }

    file.outputStream().use { fileOut ->
        context?.contentResolver?.openInputStream(this).use { inputStream ->
            copyFile(inputStream, fileOut)
            fileOut.flush()
        }
    }
    return Uri.fromFile(file)
}

private fun toLocalFileName(fileName: String): String {
    val name = File(fileName).name
    return if (name.isEmpty() || name == "." || name == "..") "temp_file" else name
}

private fun copyFile(input: InputStream?, out: OutputStream) {
    val buffer = ByteArray(BYTE_SIZE)
    while (true) {
        val read = input?.read(buffer)!!
        if (read == -1) break
        out.write(buffer, 0, read)
    }
}

fun Uri.getFileName(context: Context?): String {
    val fileName = getFileNameFromCursor(context)
    return when {
        // With no display name, an image/png type gives "temp_file.png" and an unknown type gives
        // plain "temp_file".
        fileName == null -> getFileExtension(context)?.let {
            "temp_file.$it"
        } ?: "temp_file"
        // Append the extension when the display name has none
        !fileName.contains(".") -> "$fileName.${getFileExtension(context)}"
        else -> fileName
    }
}

fun Uri.getFileExtension(context: Context?): String? {
    val fileType: String? = context?.contentResolver?.getType(this)
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)
}

fun Uri.getFileNameFromCursor(context: Context?): String? {
    val fileName: String?
    val cursor = context?.contentResolver?.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
    if (cursor != null && cursor.moveToFirst()) {
        val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        fileName = if (columnIndex != -1) cursor.getString(columnIndex) else null
    } else fileName = null
    cursor?.close()
    return fileName
}

fun File.getMimeType(fallback: String = "image/*"): String {
    // For example, "/x/Photo.JPG" yields "JPG", which is lowercased to "jpg" and mapped to
    // "image/jpeg"; a missing extension or an unknown mapping returns the fallback.
    return MimeTypeMap.getFileExtensionFromUrl(toString())
        ?.run {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowercase())
        }
        ?: fallback // You might set it to * or to application/octet-stream
}

fun File.isImageFile(): Boolean {
    val mimeType = this.getMimeType("")
    // Both checks must pass, so "a.gif" is false: it maps to image/gif but is not in the supported
    // list.
    return mimeType.contains("image") && this.isImage()
}

fun File.isImage(): Boolean {
    val supportedImages = arrayOf("jpg", "jpeg", "png", "bmp")
    return this.extension.lowercase(Locale.ROOT) in supportedImages
}

fun File.isVideoFile(): Boolean {
    val mimeType = this.getMimeType("")
    return mimeType.contains("video")
}

/**
 * Raw byte count, or 0.0 for a missing file. Each larger unit divides by 1024, so 1048576 bytes is
 * 1024.0 KB and 1.0 MB.
 */
val File.size: Double
    get() = if (!exists()) 0.0 else length().toDouble()

val File.sizeInKb: Double
    get() = this.size / 1024

val File.sizeInMb: Double
    get() = this.sizeInKb / 1024

val File.sizeInGb: Double
    get() = this.sizeInMb / 1024

val File.sizeInTb: Double
    get() = this.sizeInGb / 1024

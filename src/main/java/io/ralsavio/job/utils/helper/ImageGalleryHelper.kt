/*
 * Loads up to 99 of the most recently added images from the shared MediaStore, newest first, as
 * GalleryItem entries pairing a content URI with the file path column. Both branches run the same
 * query and cursor loop; they differ only in how sort order and limit are passed.
 */
package io.ralsavio.job.utils.helper

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.GalleryItem
import timber.log.Timber

object ImageGalleryHelper {

    // Variable
    private const val LIMIT_NUMBER_PHOTO = "99"

    fun getAllPicturePath(activity: Activity): Single<MutableList<GalleryItem>> {
        Timber.d("getAllPicturePath")

        val listItem = mutableListOf<GalleryItem>()

        val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA
        )

        // From Android R on, sort and limit are passed as query-argument keys; older versions take
        // LIMIT appended to the sort-order clause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bundle = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER,"${MediaStore.Images.ImageColumns.DATE_ADDED} DESC")
                putString(ContentResolver.QUERY_ARG_SQL_LIMIT,LIMIT_NUMBER_PHOTO)
            }

            activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                bundle, null)?.use { cursor ->

                val id = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
                val data = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)

                while (cursor.moveToNext()) {

                    // The content URI is built from the row id: id 42 gives EXTERNAL_CONTENT_URI
                    // with /42 appended.
                    val mediaId = cursor.getLong(id)
                    val filePath = cursor.getString(data)
                    val galleryUri: Uri =
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId)

                    Timber.d("getAllPicturePath - uri: $galleryUri")

                    listItem.add(GalleryItem(galleryUri, filePath))
                }

            }
        } else {
            activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, "${MediaStore.Images.ImageColumns.DATE_ADDED} DESC LIMIT $LIMIT_NUMBER_PHOTO")?.use { cursor ->

                val id = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
                val data = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)

                while (cursor.moveToNext()) {

                    val mediaId = cursor.getLong(id)
                    val filePath = cursor.getString(data)
                    val galleryUri: Uri =
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId)

                    Timber.d("getAllPicturePath - uri: $galleryUri")

                    listItem.add(GalleryItem(galleryUri, filePath))
                }

            }
        }

        // The query has already run on the calling thread when this returns; Single.just only
        // wraps the finished list, so subscribeOn does not move the work. A null cursor leaves the
        // list empty.
        return Single.just(listItem)
    }
}

/*
 * Holds one shared DiskLruCache in the app's cache directory. getCache opens it on first use and
 * again whenever it has been closed, for example after cleanCache deletes it. If opening throws
 * IOException, the error is only logged and getCache returns the previous instance, which may be
 * null.
 */
package io.ralsavio.job.data.helper

import android.content.Context
import com.jakewharton.disklrucache.DiskLruCache
import java.io.File
import java.io.IOException
import timber.log.Timber

object CacheHelper {
    private var mDiskLruCache: DiskLruCache? = null
    /**
     * Byte limit passed to DiskLruCache: 1024 * 1024 * 10 = 10,485,760 bytes.
     */
    private const val MAX_SIZE_IN_MB = 1024 * 1024 * 10
    private const val MAX_VALUE_IN_CACHE = 1

    fun openCache(context: Context) {
        val cacheDir = context.cacheDir.toString()
        try {
            mDiskLruCache = DiskLruCache.open(
              File(cacheDir),
              // cache version
              33100,
              MAX_VALUE_IN_CACHE,
              MAX_SIZE_IN_MB.toLong()
            )
        } catch (e: IOException) {
            Timber.e("openCache - IOException: $e")
        }
    }

    fun getCache(context: Context): DiskLruCache? {
        if (mDiskLruCache == null || (mDiskLruCache != null && mDiskLruCache!!.isClosed)) {
            openCache(context)
        }
        return mDiskLruCache
    }

    fun cleanCache() {
        try {
            mDiskLruCache?.delete()
        } catch (e: IOException) {
            Timber.e("cleanCache - IOException: $e")
        }
    }
}

package io.ralsavio.job.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import timber.log.Timber

internal object ApplicationUtils {

    /**
     * Reads a meta-data value declared in the application manifest
     *
     * @param metaDataName The meta-data key
     * @return The meta-data value, or null if it is missing or cannot be read
     */
    fun Context.getMetaDataValue(metaDataName: String?): String? {
        Timber.d("getMetaDataValue")
        var result: String? = null
        try {
            // API 33 (TIRAMISU) takes ApplicationInfoFlags; older levels only have the int-flag
            // overload.
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.packageManager?.getApplicationInfo(this.packageName , PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))?.metaData?.getString(metaDataName)
            } else {
                this.packageManager?.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)?.metaData?.getString(metaDataName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("getMetaDataValue - PackageManager.NameNotFoundException $e")
        } catch (e: Exception) {
            Timber.e("getMetaDataValue - Exception: $e")
        }
        // Null when the key, the metadata bundle or the package manager is missing, or after any
        // caught exception.
        return result
    }
}

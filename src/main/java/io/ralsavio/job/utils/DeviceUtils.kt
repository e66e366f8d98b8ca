/*
 * Answers questions about the running device: pixel sizes, a width threshold, the screen size
 * class, the power-save state and density-based pixel/dp conversion. It also gives a per-install
 * ID that is built once, cached in memory and stored in private shared preferences. Most helpers
 * read system Resources and need no Activity; the width check and the size class read the given
 * Activity.
 */
package io.ralsavio.job.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.PowerManager
import java.util.UUID

object DeviceUtils {
    private const val WIDTH_SIZE_OF_LITTLE_SCREEN: Int = 720
    private const val SMALL_SCREEN_DEVICE = "Small"
    private const val NORMAL_SCREEN_DEVICE = "Normal"
    private const val LARGE_SCREEN_DEVICE = "Large"
    private const val XLARGE_SCREEN_DEVICE = "Xlarge"
    private const val UNDEFINED_SCREEN_DEVICE = "Undefined"
    private const val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"

    /**
     * Measures the activity's default display in pixels; a null activity yields 0.
     */
    private fun getDeviceWidth(activity: Activity?): Int {
        var width = 0
        activity?.let {
            val display = it.windowManager.defaultDisplay
            val displaySize = Point()
            display.getSize(displaySize)
            width = displaySize.x
        }
        return width
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * A null activity counts as little, since its width comes back as 0.
     */
    fun isALittleDevice(activity: Activity?) =
        getDeviceWidth(activity) <= WIDTH_SIZE_OF_LITTLE_SCREEN

    fun isASmallDevice(activity: Activity) =
        determineScreenSize(activity) == SMALL_SCREEN_DEVICE

    fun isANormalOrSmallDevice(activity: Activity) =
                determineScreenSize(activity) == NORMAL_SCREEN_DEVICE || determineScreenSize(activity) == SMALL_SCREEN_DEVICE

    /**
     * Masking screenLayout keeps only the size bits, so other layout flags such as direction do
     * not affect the result.
     */
    private fun determineScreenSize(activity: Activity): String {
        return when (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> SMALL_SCREEN_DEVICE
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> NORMAL_SCREEN_DEVICE
            Configuration.SCREENLAYOUT_SIZE_LARGE -> LARGE_SCREEN_DEVICE
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> XLARGE_SCREEN_DEVICE
            else -> UNDEFINED_SCREEN_DEVICE
        }
    }

    // Cached pseudo unique ID, persisted in shared preferences
    private var uniqueID: String? = null

    /**
     * Synchronized so concurrent first calls cannot each create and store a different UUID. If
     * nothing is cached, it reads preferences, and if none is stored it creates a random UUID and
     * saves it. With a null context, the new UUID is only kept in memory for this process.
     */
    @Synchronized
    fun getUniqueID(context: Context?): String {
        if (uniqueID == null) {
            val sharedPrefs = context?.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE)
            uniqueID = sharedPrefs?.getString(PREF_UNIQUE_ID, null)
            if (uniqueID == null) {
                uniqueID = UUID.randomUUID().toString()
                val editor = sharedPrefs?.edit()
                if (editor != null) {
                    editor.putString(PREF_UNIQUE_ID, uniqueID)
                    // apply writes asynchronously; the cached field already holds the value, so
                    // later calls in this process do not wait on the write.
                    editor.apply()
                }
            }
        }
        // The non-null assertion holds because every branch above assigns uniqueID.
        return uniqueID!!
    }

    fun Context.isPowerSaveModeActivated(): Boolean {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    }

    /**
     * Treats the Int as pixels and divides by density, truncating: 300 at density 2.75 gives
     * 109.09, so 109.
     */
    val Int.dp: Int
        get() = (this / Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Same conversion as dp but keeps the fraction, so 300 at density 2.75 gives about 109.09.
     */
    fun getDp(px: Int): Float = px / Resources.getSystem().displayMetrics.density

    /**
     * Treats the Int as dp and truncates the product: 10 at density 2.75 gives 27.5, so 27.
     */
    val Int.px: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()
}

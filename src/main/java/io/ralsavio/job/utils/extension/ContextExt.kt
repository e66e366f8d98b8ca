/*
 * Gathers Context helpers for resource lookup and unit conversion, soft keyboard control, opening
 * other apps through intents, and haptic feedback. The intent helpers build an intent and pass it
 * to launchAction. launchAction checks that some activity can handle the intent before it starts
 * it, reports failures to Sentry instead of throwing, and returns whether the launch happened.
 * vibrate picks a duration and amplitude from the Vibration state and then calls the vibrator API
 * that fits the running SDK level. It returns the service object it used, and cancelVibration must
 * be called on that same object so its cast matches.
 */
package io.ralsavio.job.utils.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.CalendarContract
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.utils.PhoneNumberUtils
import timber.log.Timber

/** Context **/
fun Context.getDrawableIdWithName(name: String): Int {
    // getIdentifier returns 0 when no drawable has this name.
    return resources.getIdentifier(name, "drawable", applicationContext?.packageName)
}

fun Context.getDrawableFromIntArray(@ArrayRes intArrayName: Int): IntArray {
    // Reads an array resource of drawable references. An entry that is not a resource reference
    // becomes 0. The TypedArray must be recycled before returning.
    val array = resources.obtainTypedArray(intArrayName)
    val length = array.length()
    val drawables = IntArray(length)
    for (i in 0 until length) {
        drawables[i] = array.getResourceId(i, 0)
    }
    array.recycle()
    return drawables
}

fun Context.px(@DimenRes dimen: Int): Int = resources.getDimension(dimen).toInt()
/**
 * The pixel size is truncated before the division. For example, a 10.5px dimension at density 1.5
 * gives 10 / 1.5 ≈ 6.67.
 */
fun Context.dp(@DimenRes dimen: Int): Float = px(dimen) / resources.displayMetrics.density

/**
 * With COMPLEX_UNIT_PX, applyDimension returns px as it is, so this only truncates it to an Int.
 */
fun Context.pxToDp(px: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px, resources.displayMetrics).toInt()

/**
 * Multiplies by the display density and truncates. For example, 10dp at density 2.625 gives 26.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun Context.displaySize(): Point = Point(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

fun Context.showSoftKeyboard(view: View) {
    // The keyboard is requested only when the view actually took focus.
    if (view.requestFocus()) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Context.hideSoftKeyboard(view: View?) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When view is null, a new View is made on this context and its window token is used.
    imm.hideSoftInputFromWindow((view ?: View(this)).windowToken, 0)
}

fun Context.openLinkActionInExternalBrowser(url: String) {
    Timber.d("openLinkActionInExternalBrowser")
    // A blank url does nothing. The browser selector is used only when launchAction could not
    // start an ACTION_VIEW activity for the URL.
    if (url.isNotBlank() && !launchAction(Intent(Intent.ACTION_VIEW, Uri.parse(url)))) {
        // fall back to the browser selector
        val selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        selectorIntent.data = Uri.parse(url)
        startActivity(selectorIntent)
    }
}

fun Context.launchMailAction(mail: String, subject: String) {
    Timber.d("launchMailAction")
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.type = "text/html"
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(mail))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // The result is ignored, so the caller cannot tell whether a mail app opened.
    launchAction(emailIntent)
}


fun Context.launchAgendaAction(title: String?, eventLocation: String?, dateBegin: Long?, dateEnd: Long?): Boolean {
    var result = false
    Timber.d("launchMailAction")
    val calIntent = Intent(Intent.ACTION_EDIT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, title)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateBegin)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dateEnd)
    // The analytics event is sent only when a calendar editor actually started, and only if
    // mixpanelManager is not null.
    if(launchAction(calIntent)) {
        result = true
        StudentApplication.getInstance().mixpanelManager?.eventAddCalendarAccepted()
    }
    return result
}

fun Context.shareDocAction(link: String) {
    Timber.d("launchMailAction")
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.type = "text/plain"
    emailIntent.putExtra(Intent.EXTRA_TEXT, link)
    // Sends the link as plain text to any app that accepts ACTION_SEND.
    launchAction(emailIntent)
}

fun Context.launchDialAction(phoneNumber: String) {
    Timber.d("launchDialAction")
    // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
    launchAction(Intent(Intent.ACTION_DIAL, Uri.parse(PhoneNumberUtils.getFormattedPhone(phoneNumber))))
}

fun Context.openMapsAction(link: String) {
    Timber.d("openMapsAction")
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    // Limits the intent to the maps app. If that app is not installed, nothing resolves and
    // launchAction returns false without any fallback.
    intent.setPackage(MAPS_PACKAGE)
    launchAction(intent)
}

fun Context.openNotificationsSettings() {
    val intent = Intent()
    // Versions above API 26 use EXTRA_APP_PACKAGE. API 26 and below use the "app_package" and
    // "app_uid" extras.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
        setOpenSettingsForApiLarger25(intent, this)
    } else {
        setOpenSettingsForApiBetween21And25(intent, this)
    }
    launchAction(intent)
}

private fun setOpenSettingsForApiBetween21And25(intent: Intent, context: Context) {
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    // FLAG_ACTIVITY_NEW_TASK allows the start from a Context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra("app_package", context.packageName)
    intent.putExtra("app_uid", context.applicationInfo?.uid)
}

private fun setOpenSettingsForApiLarger25(intent: Intent, context: Context) {
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}

/**
 * Returns true only when startActivity succeeded. An unresolved intent is logged and sent to
 * Sentry as a warning. ActivityNotFoundException is captured, and any other exception from
 * startActivity propagates.
 */
fun Context.launchAction(intent: Intent): Boolean {
    var result = false
    Timber.d("launchAction")
    // A null packageManager is treated the same as no matching activity.
    if (packageManager?.let { intent.resolveActivity(it) } != null){
        try {
            startActivity(intent)
            result = true
        } catch (exception: ActivityNotFoundException) {
            Sentry.captureException(exception)
        }
    } else {
        Timber.e("launchAction - app not available - ${intent.extras} - ${intent.action}")
        Sentry.captureMessage("launchAction - app not available - ${intent.extras} - ${intent.action}", SentryLevel.WARNING)
    }
    return result
}

/**
 * The receiver must be the object returned by vibrate on the same SDK level: a VibratorManager on
 * S and above, and a Vibrator below that. Any other object makes the cast throw.
 */
fun Any.cancelVibration() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (this as VibratorManager).cancel()
    } else {
        (this as Vibrator).cancel()
    }
}

/**
 * Returns the vibrator service object so the caller can later call cancelVibration on it.
 */
fun Context.vibrate(state: Vibration): Any {
    // option timing
    val timing = longArrayOf(VIBRATE_DURATION_35_MS, SLEEP_DURATION_35_MS)
    val amplitude = intArrayOf(VIBRATION_AMPLITUDE_255, VIBRATION_AMPLITUDE_255)
    // duration
    val duration: Long
    val amplitudeI: Int
    // The DURATION_20 state also gets 35 ms. Any other state, VIBRATION_WAVEFORM included, gets 8
    // ms at amplitude 1, and the waveform branches below do not use these values.
    when (state) {
        Vibration.VIBRATION_AMPLITUDE_255_DURATION_100 -> {
            duration = VIBRATION_DURATION_100_MS
            amplitudeI = VIBRATION_AMPLITUDE_255
        }
        Vibration.VIBRATION_AMPLITUDE_1_DURATION_50 -> {
            duration = VIBRATION_DURATION_50_MS
            amplitudeI = VIBRATION_AMPLITUDE_1
        }
        Vibration.VIBRATION_AMPLITUDE_1_DURATION_35 -> {
            duration = VIBRATION_DURATION_35_MS
            amplitudeI = VIBRATION_AMPLITUDE_1
        }
        Vibration.VIBRATION_AMPLITUDE_1_DURATION_20 -> {
            duration = VIBRATION_DURATION_35_MS
            amplitudeI = VIBRATION_AMPLITUDE_1
        }
        else -> {
            duration = VIBRATION_DURATION_8_MS
            amplitudeI = VIBRATION_AMPLITUDE_1
        }
    }
    var vibrator: Any
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        vibrator = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        // Only a NullPointerException is caught and logged here, and any other error propagates.
        try {
            when (state) {
                Vibration.VIBRATION_WAVEFORM -> {
                    vibrator.vibrate(
                        CombinedVibration.createParallel(
                            VibrationEffect.createWaveform(
                                timing, amplitude, START
                            )
                        )
                    )
                }
                else -> {
                    // Plays a one-shot effect on the device's default vibrator.
                    vibrator.defaultVibrator.vibrate(
                        VibrationEffect.createOneShot(
                            duration,
                            amplitudeI
                        )
                    )
                }
            }
        } catch (e: NullPointerException) {
            Timber.e("vibrate $e")
        }
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            try {
                when (state) {
                    Vibration.VIBRATION_WAVEFORM -> {
                        // This overload has no amplitudes, so the timings alternate between off
                        // and on: 35 ms of waiting, then 35 ms of vibration.
                        vibrator.vibrate(VibrationEffect.createWaveform(timing, START))
                    }
                    else -> {
                        vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitudeI))
                    }
                }
            } catch (e: NullPointerException) {
                Timber.e("vibrate $e")
            }
        } else {
            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            try {
                @Suppress("DEPRECATION")
                when (state) {
                    Vibration.VIBRATION_WAVEFORM -> {
                        vibrator.vibrate(timing, START)
                    }
                    else -> {
                        // Below API 26 there is no amplitude control, so amplitudeI has no effect.
                        vibrator.vibrate(duration)
                    }
                }
            } catch (e: NullPointerException) {
                Timber.e("vibrate $e")
            }
        }
    }
    return vibrator
}

fun Context.getActivity(): AppCompatActivity? {
    var context = this
    // Walks down the baseContext chain. It returns null once it reaches a Context that is not a
    // ContextWrapper without having found an AppCompatActivity.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

private const val MAPS_PACKAGE = "com.google.android.apps.maps"
private const val SLEEP_DURATION_35_MS = 35L
/**
 * The repeat index that the waveform calls loop back to.
 */
private const val START = 0
private const val VIBRATE_DURATION_35_MS = 35L
private const val VIBRATION_DURATION_100_MS = 100L
private const val VIBRATION_DURATION_50_MS = 50L
private const val VIBRATION_DURATION_35_MS = 35L
private const val VIBRATION_DURATION_8_MS = 8L
private const val VIBRATION_AMPLITUDE_255 = 255
private const val VIBRATION_AMPLITUDE_1 = 1

/*
 * Activity extensions that pair each start or finish with a fixed overridePendingTransition: a
 * fade, a modal slide from the bottom, or a sideways push. Each start helper takes an optional
 * requestCode that picks startActivityForResult over startActivity. Each leave helper takes an
 * optional resultCode that is set before finish. The transition call always follows the start or
 * finish it animates.
 */
package io.ralsavio.job.utils.extension

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import io.ralsavio.job.R

//-FADE--------------------------------------------------------------------------------------------
fun Activity.startActivityWithFade(
    intent: Intent,
    requestCode: Int? = null
) {
    // A null requestCode means no result is expected, so plain startActivity is used.
    if (requestCode != null) {
        this.startActivityForResult(intent, requestCode)
    } else {
        this.startActivity(intent)
    }
    this.overridePendingTransition(
        android.R.anim.fade_in,
        android.R.anim.fade_out
    )
}

fun Activity.leaveActivityWithFade(
    resultCode: Int? = null
) {
    // setResult runs before finish so the caller receives the code; with null, no result is set
    // here.
    if (resultCode != null)
        this.setResult(resultCode)
    this.finish()
    this.overridePendingTransition(
        android.R.anim.fade_in,
        android.R.anim.fade_out
    )
}
//-FADE--------------------------------------------------------------------------------------------
//-MODAL-------------------------------------------------------------------------------------------
fun Activity.startActivityResultLauncherAsModalRegister(
    activityResultLauncher: ActivityResultLauncher<Intent>,
    intent: Intent)
{
    // The launcher, not a request code, delivers the result to the callback it was registered
    // with.
    activityResultLauncher.launch(intent)
    this.overridePendingTransition(
        R.anim.slide_bottom_in,
        R.anim.stay
    )
}

fun Activity.startActivityAsModal(
    intent: Intent,
    requestCode: Int? = null
) {
    if (requestCode != null) {
        this.startActivityForResult(intent, requestCode)
    } else {
        this.startActivity(intent)
    }
    this.overridePendingTransition(
        R.anim.slide_bottom_in,
        R.anim.stay
    )
}

fun Activity.leaveActivityAsModal(
    resultCode: Int? = null
) {
    if (resultCode != null)
        this.setResult(resultCode)
    this.finish()

    // Reverse of the modal start: this screen slides out at the bottom while the one beneath stays
    // in place.
    this.overridePendingTransition(
        R.anim.stay,
        R.anim.slide_bottom_out
    )
}

//-MODAL-------------------------------------------------------------------------------------------
//-PUSH--------------------------------------------------------------------------------------------
fun Activity.startActivityAsPush(
    intent: Intent,
    requestCode: Int? = null
) {
    if (requestCode != null) {
        this.startActivityForResult(intent, requestCode)
    } else {
        this.startActivity(intent)
    }
    this.overridePendingTransition(
        R.anim.slide_right_in,
        R.anim.slide_left_out
    )
}

fun Activity.leaveActivityAsPush(
    resultCode: Int? = null
) {
    if (resultCode != null)
        this.setResult(resultCode)
    this.finish()
    // Mirrors startActivityAsPush, sliding the other way to suggest going back.
    this.overridePendingTransition(
        R.anim.slide_left_in,
        R.anim.slide_right_out
    )
}

fun Activity.leaveActivityAsPushReversed(
    resultCode: Int? = null
) {
    if (resultCode != null)
        this.setResult(resultCode)
    this.finish()
    // Reuses the forward push animation, so leaving looks like moving ahead rather than going
    // back.
    this.overridePendingTransition(
        R.anim.slide_right_in,
        R.anim.slide_left_out
    )
}
//-PUSH--------------------------------------------------------------------------------------------

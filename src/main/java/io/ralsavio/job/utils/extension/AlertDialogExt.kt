package io.ralsavio.job.utils.extension

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

private const val CENTER_WEIGHT = 10F

/**
 * Centre, répartit les boutons OK et Cancel d'un `AlertDialog`.
 */
fun AlertDialog.centerButtons() {
    //Get button of the alertdialog
    val btn_ok = getButton(AlertDialog.BUTTON_POSITIVE) as Button
    // Call after show(); before that getButton returns null and the casts fail.
    val btn_ko = getButton(AlertDialog.BUTTON_NEGATIVE) as Button

    val layoutParams = btn_ok.layoutParams as LinearLayout.LayoutParams
    layoutParams.weight = CENTER_WEIGHT

    //Apply the changed layoutParams to the both buttons
    btn_ok.layoutParams = layoutParams
    // Both buttons share this LayoutParams object and weight, so the row is split evenly.
    btn_ko.layoutParams = layoutParams
}

fun AlertDialog.centerMessage() {
    val message = (findViewById<View>(android.R.id.message) as? TextView)
    message?.gravity = Gravity.CENTER
}

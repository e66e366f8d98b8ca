/*
 * Registers a back-press handler, bound to the activity, that runs the given lambda.
 */
package io.ralsavio.job.utils.extension

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

//- ON BACK PRESSED --------------------------------------------------------------------------------
fun AppCompatActivity.onBackPressed(enabled: Boolean, callback: () -> Unit) {
    // Tied to this activity's lifecycle; when enabled is false, the callback does not intercept
    // back presses.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                callback()
            }
        }
    )
}
//- ON BACK PRESSED --------------------------------------------------------------------------------

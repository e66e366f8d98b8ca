/*
 * Checks a whole string against the Android email pattern.
 */
package io.ralsavio.job.utils

import android.util.Patterns

fun String.isEmailValid(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

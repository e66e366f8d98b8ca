/*
 * Turns a color resource id into its packed ARGB int through ContextCompat.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun @receiver:ColorRes Int.getColor(context: Context): Int = ContextCompat.getColor(context, this)

/*
 * Turns a dimension resource id into its size in pixels through Resources.getDimension.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import androidx.annotation.DimenRes

fun @receiver:DimenRes Int.getDimen(context: Context): Float = context.resources.getDimension(this)

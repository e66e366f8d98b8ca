/*
 * Caps the bottom system window inset at the stable bottom inset and keeps the other sides.
 */
package io.ralsavio.job.utils.extension

import android.graphics.Insets
import android.os.Build
import android.view.WindowInsets
import kotlin.math.min

fun WindowInsets.consumeBottomInset(): WindowInsets {
  // On Q and later, the capped insets are rebuilt and returned consumed. Example: a bottom of 300
  // and a stable bottom of 48 give 48.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    WindowInsets.Builder()
      .setSystemWindowInsets(
        Insets.of(
          systemWindowInsetLeft,
          systemWindowInsetTop,
          systemWindowInsetRight,
          min(systemWindowInsetBottom, stableInsetBottom),
        ),
      )
      .build()
      .consumeSystemWindowInsets()
  } else {
    @Suppress("DEPRECATION")
    replaceSystemWindowInsets(
      systemWindowInsetLeft,
      systemWindowInsetTop,
      systemWindowInsetRight,
      min(systemWindowInsetBottom, stableInsetBottom),
    )
  }
}

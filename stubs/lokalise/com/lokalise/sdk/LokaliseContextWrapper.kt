// Stand-in for Lokalise SDK (not served here): only what the app calls.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

/** Wraps an activity's base context; lookups go to the app's own resources (no translation service here). */
class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(newBase: Context): ContextWrapper = LokaliseContextWrapper(newBase)
    }
}

/*
 * Gives debug-library setup one entry point that only writes a debug log line.
 */
package io.ralsavio.job.util.debug

import android.content.Context
import timber.log.Timber

internal object DebugApplication {
    /**
     * InitDebugLib
     *
     * @param context
     */
    fun initDebugLib(context: Context) {
        Timber.d("initDebugLib")
    }
}

package io.ralsavio.job.util.debug

import timber.log.Timber

internal object LeakCanarySp {
    /**
     * Logs that Leak Canary is disabled, with the requested state
     *
     * @param isEnable The requested state
     */
    fun configureLeakCanary(isEnable: Boolean = false){
        // Only logs the requested state; nothing is switched on or off.
        Timber.i("Leak canary is disabled - State isEnable - $isEnable")
    }
}

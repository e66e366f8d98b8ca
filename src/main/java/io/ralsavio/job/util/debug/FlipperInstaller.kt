package io.ralsavio.job.util.debug

import android.content.Context
import okhttp3.Interceptor

internal object FlipperInstaller {
    /**
     * Install
     * Does nothing in this build
     * @param context Context
     */
    fun install(context: Context) {
    }

    /**
     * CreateNetworkInterceptor
     * No interceptor in this build
     * @param context Context
     * @return Interceptor?
     */
    fun createNetworkInterceptor(context: Context): Interceptor? {
        // Always null, so callers must skip adding a network interceptor when nothing is returned.
        return null
    }
}

/*
 * Passes itself to a deep-link delegate built over the app module registry, then finishes without
 * showing any screen.
 */
package io.ralsavio.job.ui.deeplink.view

import android.app.Activity
import android.os.Bundle

import io.ralsavio.job.module.deeplink.AppDeepLinkModuleRegistry

import timber.log.Timber

class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        super.onCreate(savedInstanceState)
        DeepLinkDelegate(AppDeepLinkModuleRegistry()).dispatchFrom(this)
        // Finishing in onCreate closes the activity before it is ever shown.
        finish()
    }
}

package io.ralsavio.job.utils.extension

import android.annotation.SuppressLint
import android.webkit.WebView

/**
 * Settings shared by the app's WebViews: pages run their scripts and storage, and are fitted to
 * the view's width.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.init() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
}

/**
 * Stops the page and frees the WebView; it must not be used afterwards.
 */
fun WebView.onDestroyWebView() {
    stopLoading()
    removeAllViews()
    destroy()
}

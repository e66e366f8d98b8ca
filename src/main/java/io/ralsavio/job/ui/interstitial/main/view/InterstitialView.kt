/*
 * Callbacks the interstitial presenter uses to report the seen-call outcome.
 */
package io.ralsavio.job.ui.interstitial.main.view

import io.ralsavio.job.ui.base.view.BaseView

interface InterstitialView: BaseView {
    fun onSeenSuccess()

    fun showErrorMessage()
}

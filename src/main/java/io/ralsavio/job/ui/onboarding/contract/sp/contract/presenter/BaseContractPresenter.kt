/*
 * Maps a web view's height and current scroll offset to a scroll target measured in fifths of the
 * height, so that contract presenters can page a web view downward.
 */
package io.ralsavio.job.ui.onboarding.contract.sp.contract.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseView
import timber.log.Timber

abstract class BaseContractPresenter<V : BaseView> : BasePresenter<V>() {

    // Returns the position of the next 20% step of the web view height after the current scroll position
    fun getScrollDownPosition(webViewHeight: Int, scrollPosition: Int): Int {
        Timber.d("scrollDown - webViewHeight: $webViewHeight - scrollPosition : $scrollPosition")
        var multiplier = SCROLL_STEP_PERCENTAGE
        // Offsets from 0 up to just below the first fifth keep the initial 0.2 multiplier. Every
        // other offset, including negative ones, falls through to the band checks below.
        if (scrollPosition < 0 || scrollPosition >= (webViewHeight * SCROLL_STEP_PERCENTAGE).toInt()) {
            val step = webViewHeight * SCROLL_STEP_PERCENTAGE
            if (scrollPosition >= step.toInt() && scrollPosition < (MULTIPLIER_2 * step).toInt()) {
                multiplier = MULTIPLIER_2 * SCROLL_STEP_PERCENTAGE
            } else if (scrollPosition >= (MULTIPLIER_2 * step).toInt() && scrollPosition < (MULTIPLIER_3 * step).toInt()) {
                multiplier = MULTIPLIER_3 * SCROLL_STEP_PERCENTAGE
            } else if (scrollPosition >= (MULTIPLIER_3 * step).toInt() && scrollPosition < (MULTIPLIER_4 * step).toInt()) {
                multiplier = MULTIPLIER_4 * SCROLL_STEP_PERCENTAGE
            } else if (scrollPosition >= (MULTIPLIER_4 * step).toInt() && scrollPosition <= (step * MULTIPLIER_5).toInt()) {
                multiplier = 1.0f
            } else {
                // Negative offsets and offsets past the full height give a target of 0. With a
                // height of 1000, an offset of 250 gives 400, and an offset of 1200 gives 0.
                multiplier = 0.0f
            }
        }
        return (webViewHeight * multiplier).toInt()
    }

    companion object {
        private const val SCROLL_STEP_PERCENTAGE = 0.2f
        private const val MULTIPLIER_2 = 2
        private const val MULTIPLIER_3 = 3
        private const val MULTIPLIER_4 = 4
        private const val MULTIPLIER_5 = 5
    }
}

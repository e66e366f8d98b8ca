package io.ralsavio.job.ui.signup.marketing.sponsor.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.marketing.sponsor.view.SignupMarketingSponsorView

import timber.log.Timber

class SignupMarketingSponsorPresenter<V : SignupMarketingSponsorView> : BasePresenter<V>() {
    companion object {
        /**
         * Minimum sponsor code length, inclusive.
         */
        private const val ACTIVATION_LENGTH = 4
    }

    /**
     * Add verification on text that sponsor picked
     * Check if the length of sponsor is enough and then activate the button that trigger next fragment
     * @param text - content of the sponsor code EditText
     */
    fun canActivateNextButton(text: String) {
        // Runs on every text change, so the button state always matches the current text.
        Timber.d("canActivateNextButton - text: $text")
        // For example, "ABC" keeps the button disabled and "ABCD" enables it. The length is
        // counted untrimmed, so spaces count too.
        if (text.length >=  ACTIVATION_LENGTH) {
            // When no view is attached, neither branch has any effect.
            mView?.activateNextButton()
        } else {
            mView?.deactivateNextButton()
        }
    }
}

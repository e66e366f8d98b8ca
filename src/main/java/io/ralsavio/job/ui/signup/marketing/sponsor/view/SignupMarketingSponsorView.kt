package io.ralsavio.job.ui.signup.marketing.sponsor.view

import io.ralsavio.job.ui.base.view.BaseView

/**
 * After each text change, the presenter calls exactly one of these methods.
 */
interface SignupMarketingSponsorView : BaseView {
    /**
     * Enable the button to confirm sponsor code
     * @set button text
     * @set button listener
     */
    fun activateNextButton()

    /**
     * Set button as disable button to launch process
     */
    fun deactivateNextButton()
}

/*
 * Screen contract driven by a presenter: advancing, reporting a network failure, and toggling the
 * action button.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.attestation.view

import io.ralsavio.job.ui.base.view.BaseView

interface HardSkillsAttestationView : BaseView {
    fun showNextScreen()

    fun showNetworkMessageError(error: Throwable)

    fun disableButton()

    fun enableButton()
}

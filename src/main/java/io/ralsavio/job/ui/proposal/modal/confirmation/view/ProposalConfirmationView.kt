/*
 * Callbacks the confirmation presenter uses to show an accept result: congrats, a missing-offer
 * notice or an error.
 */
package io.ralsavio.job.ui.proposal.modal.confirmation.view

import io.ralsavio.job.domain.entity.JobOfferAcceptAnswer
import io.ralsavio.job.ui.base.view.BaseView

interface ProposalConfirmationView : BaseView {
    fun showErrorMessage(error: Throwable)
    fun showJobOfferNoMoreExist()
    fun displayCongratsScreen(jobOfferAcceptAnswer: JobOfferAcceptAnswer)
}

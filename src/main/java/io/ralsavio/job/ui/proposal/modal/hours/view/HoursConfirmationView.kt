/*
 * These are the screen callbacks for the result of accepting an offer: show congrats, report that
 * the offer no longer exists, or show an error.
 */
package io.ralsavio.job.ui.proposal.modal.hours.view

import io.ralsavio.job.domain.entity.JobOfferAcceptAnswer
import io.ralsavio.job.ui.base.view.BaseView

interface HoursConfirmationView : BaseView {

    fun displayCongratsScreen(jobOfferAcceptAnswer: JobOfferAcceptAnswer)
    fun showJobOfferNoMoreExist()
    fun showErrorMessage(error: Throwable)
}

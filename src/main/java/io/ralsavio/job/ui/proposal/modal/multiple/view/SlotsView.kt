/*
 * Contract for a slots screen: display a job offer's slots or show an error.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.view

import io.ralsavio.job.domain.entity.JobOfferSlots
import io.ralsavio.job.ui.base.view.BaseView

interface SlotsView : BaseView {

    fun showSlots(jobOfferSlots: JobOfferSlots)

    fun showErrorMessage(error: Throwable)
}

/*
 * Callbacks through which the detail presenter delivers a loaded job offer or a failure.
 */
package io.ralsavio.job.ui.proposal.detail.view

import io.ralsavio.job.domain.entity.JobOfferDetail
import io.ralsavio.job.ui.base.view.BaseView

interface ProposalDetailView: BaseView {
    fun showJobOfferDetail(jobOfferDetail: JobOfferDetail)
    fun showJobOfferDetailError(error: Throwable)
}

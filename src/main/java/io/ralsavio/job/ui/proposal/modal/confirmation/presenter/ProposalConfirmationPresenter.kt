/*
 * Sends the acceptance of a job proposal and passes the result to the view. acceptProposal packs
 * the question answers, the slot confirmations and the shift answer into a JobOfferAccept, runs
 * the request on the io scheduler and handles the result on the main thread. Success opens the
 * congrats screen, a not-found status reports that the offer is gone, and any other error shows a
 * message.
 */
package io.ralsavio.job.ui.proposal.modal.confirmation.presenter

import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.domain.entity.JobOfferAccept
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.proposal.modal.confirmation.view.ProposalConfirmationView
import io.ralsavio.job.utils.extension.getErrorCode

import timber.log.Timber

class ProposalConfirmationPresenter<V: ProposalConfirmationView> : BasePresenter<V>() {

    // FUNCTIONS :
    fun acceptProposal(proposalConfirmation: ProposalConfirmation) {
        Timber.d("acceptProposal - ID: ${proposalConfirmation.jobOfferId}")

        // Accept proposal :
        val disposable = mInteractor.jobOfferInteractor.acceptJobOffer(
            proposalConfirmation.jobOfferId,
            JobOfferAccept(
                proposalConfirmation.questionsAnswers,
                proposalConfirmation.slotsConfirmation,
                proposalConfirmation.shiftAnswer
            )
        )
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("acceptProposal success")
                // The view is null-safe because it may be detached by the time the response
                // arrives.
                mView?.displayCongratsScreen(it)
            }, {
                Timber.e("acceptProposal doOnError ${it.message}")
                if(it.getErrorCode() == HttpStatus.SC_NOT_FOUND) {
                    // The job offer does not exist anymore
                    mView?.showJobOfferNoMoreExist()
                }
                else mView?.showErrorMessage(it)
            })

        // The subscription is kept in mCompositeDisposable together with the presenter's other
        // subscriptions.
        mCompositeDisposable.add(disposable)
    }
}

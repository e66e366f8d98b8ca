/*
 * Sends the user's acceptance of a job offer and passes the outcome to the view. The
 * confirmation's answers, slot confirmations and shift answer are packed into a JobOfferAccept and
 * sent for its jobOfferId. The single result then reaches either the success callback or the error
 * callback.
 */
package io.ralsavio.job.ui.proposal.modal.hours.presenter

import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.domain.entity.JobOfferAccept
import io.ralsavio.job.domain.entity.ProposalConfirmation
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.proposal.modal.hours.view.HoursConfirmationView
import io.ralsavio.job.utils.extension.errorCode
import timber.log.Timber

class HoursConfirmationPresenter <V : HoursConfirmationView> : BasePresenter<V>() {

    fun acceptProposal(proposalConfirmation: ProposalConfirmation) {
        Timber.d("acceptProposal - ID: ${proposalConfirmation.jobOfferId}")

        // The request is composed with ioToMainSingleScheduler, so both callbacks run on the
        // scheduler it names as main. mView may be null by then, so it is reached through safe
        // calls.
        val disposable = mInteractor.getJobOfferInteractor()
                .acceptJobOffer(proposalConfirmation.jobOfferId, JobOfferAccept(proposalConfirmation.questionsAnswers, proposalConfirmation.slotsConfirmation, proposalConfirmation.shiftAnswer))
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("acceptProposal success")
                    mView?.displayCongratsScreen(it)
                }, {
                    Timber.e("acceptProposal doOnError ${it.message}")
                    // A not-found status gets its own screen. Every other failure, including one
                    // with no matching code, goes to the generic error display.
                    if (it.errorCode == HttpStatus.SC_NOT_FOUND) {
                        mView?.showJobOfferNoMoreExist()
                    } else {
                        mView?.showErrorMessage(it)
                    }
                })

        // Keeping the subscription in the composite lets it be disposed along with the presenter's
        // other subscriptions.
        mCompositeDisposable.add(disposable)
    }
}

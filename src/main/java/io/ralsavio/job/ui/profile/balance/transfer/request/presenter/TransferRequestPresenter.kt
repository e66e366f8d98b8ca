/*
 * Sends one user's bank transfer request through the wallet interactor and tells the attached view
 * whether it succeeded, keeping the subscription in the base presenter's composite disposable.
 */
package io.ralsavio.job.ui.profile.balance.transfer.request.presenter

import io.ralsavio.job.domain.interactor.WalletOperationsInteractor
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.balance.transfer.request.view.TransferRequestView
import timber.log.Timber

class TransferRequestPresenter<V : TransferRequestView> : BasePresenter<V>() {

    /**
     * Built on first use, so mInteractor and mSchedulerProvider from the base presenter must
     * already be set when callBankTransferRequested first runs.
     */
    private val mWalletOperationsInteractor: WalletOperationsInteractor by lazy {
        mInteractor.getWalletOperationsInteractor(mSchedulerProvider)
    }

    fun callBankTransferRequested(userId: Int) {
        Timber.d("callBankTransferRequested - id : $userId")
        val disposable = mWalletOperationsInteractor.callBankTransferRequested(userId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("callBankTransferRequested success")
                // mView may be null if the view detached before the reply; the safe call then
                // drops the result.
                mView?.showConfirmationScreen()
            },
            { error ->
                Timber.e("callBankTransferRequested doOnError " + error.message)
                mView?.showErrorMessage(error)
            })
        mCompositeDisposable.add(disposable)
    }
}

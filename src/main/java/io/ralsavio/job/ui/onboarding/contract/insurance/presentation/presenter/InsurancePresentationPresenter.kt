/*
 * Presenter for the insurance presentation screen; it sends the insurance answer through the
 * signup interactor and reports the result to the attached view.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.presentation.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.onboarding.contract.insurance.presentation.view.InsurancePresentationView
import timber.log.Timber

class InsurancePresentationPresenter<V> : BasePresenter<V>() where V : InsurancePresentationView {

    fun refuseInsurance() {
        Timber.d("refuseInsurance")
        // The request runs on the io scheduler and its result comes back on the main thread.
        // Success calls showEndScreen and failure calls showErrorMessage, and both go through the
        // nullable view so a detached view receives nothing. Adding the subscription to the
        // composite disposable ties it to the base presenter's disposal.
        mCompositeDisposable.add(
            mInteractor.signupInteractor.acceptLifeInsurance(true)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("refuseInsurance success")
                    mView?.showEndScreen()
                }, {
                    Timber.e("refuseInsurance doOnError ${it.message}")
                    mView?.showErrorMessage(it)
                })
        )

    }
}

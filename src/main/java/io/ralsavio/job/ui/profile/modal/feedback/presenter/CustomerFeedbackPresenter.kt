/*
 * Loads the current user's customer feedbacks through the user interactor and forwards the outcome
 * to the attached view on the main thread, as either a list or an error. The subscription is added
 * to the base presenter's composite disposable.
 */
package io.ralsavio.job.ui.profile.modal.feedback.presenter

import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.feedback.view.CustomerFeedbackView
import timber.log.Timber

class CustomerFeedbackPresenter<V : CustomerFeedbackView> : BasePresenter<V>() {
    fun getCustomerFeedbacks() {
        Timber.d("getCustomerFeedbacks")
        mCompositeDisposable.add(
                mInteractor.userInteractor
                        .getCustomerUserFeedback()
                        .compose(mSchedulerProvider.ioToMainSingleScheduler())
                        .subscribe({ customerFeedbacks ->
                            Timber.d("getCustomerFeedbacks success")
                            // mView is null-checked, so a result that arrives after the view has
                            // detached is dropped.
                            mView?.showList(customerFeedbacks)
                        }, { throwable ->
                            Timber.e("getCustomerFeedbacks doOnError ${throwable.message}")
                            mView?.displayError(throwable)
                        }))
    }
}

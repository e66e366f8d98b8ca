/*
 * Presenter for a preferences screen that sends a minimum amount and loads, likes and unlikes
 * customers through interactors taken from mInteractor. Every call follows the same path. The
 * request passes through the scheduler provider's ioToMainSingleScheduler transformer and is
 * subscribed with a success and an error callback. Its Disposable is then added to
 * mCompositeDisposable from BasePresenter. Results reach the view only through the nullable mView,
 * so they are dropped when no view is set.
 */
package io.ralsavio.job.ui.profile.modal.preferences.presenter

import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.preferences.view.PreferencesView
import timber.log.Timber

class PreferencesPresenter<V : PreferencesView> : BasePresenter<V>() {

    /**
     * Starts false and is only ever set to true, after a like or unlike succeeds; nothing in this
     * class resets it.
     */
    var shouldUpdateOffer = false

    /** Send the minimum amount */
    fun sendMinimumAmount(minimumAmount: Int) {
        Timber.d("sendMinimumAmount")

        val disposable = mInteractor.getUserInteractor().sendMinimumAmount(minimumAmount)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("sendMinimumAmount doOnNext")

                mView?.displaySuccessMessage()
            }, {
                Timber.e("sendMinimumAmount doOnError ${it.message}")
                mView?.displayError(it)
            })

        mCompositeDisposable.add(disposable)
    }

    /** Get the liked customers */
    fun getStudentPref() {
        Timber.d("getStudentPref")

        val disposable: Disposable =
            mInteractor.getStudentPrefInteractor().getStudentLikeCustomers()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("getStudentPref success")
                    mView?.showStudentPref(it)
                }, {
                    Timber.e("getStudentPref doOnError ${it.message}")
                    mView?.displayErrorForCustomerPref(it)
                })

        mCompositeDisposable.add(disposable)
    }

    /** Like a customer */
    fun likeStudentPref(studentLikeCustomer: StudentLikeCustomer) {
        Timber.d("likeStudentPref")

        val disposable =
            mInteractor.getStudentPrefInteractor()
                .likeStudentLikeCustomersFromApi(studentLikeCustomer.customer.id.toString())
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("likeStudentPref success")

                    shouldUpdateOffer = true
                    // Only like hands its response to the view; a successful unlike just sets the
                    // flag.
                    mView?.updateStudentPref(it)
                }, {
                    Timber.e("likeStudentPref doOnError $it")
                    mView?.displayErrorForCustomerPref(it, studentLikeCustomer)
                })

        mCompositeDisposable.add(disposable)
    }

    /** Unlike a customer */
    fun unlikeStudentPref(studentLikeCustomer: StudentLikeCustomer) {
        Timber.d("unlikeStudentPref")

        val disposable: Disposable =
            mInteractor.getStudentPrefInteractor()
                .deleteStudentLikeCustomersFromApi(studentLikeCustomer.id)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("unlikeStudentPref success")

                    shouldUpdateOffer = true
                }, {
                    Timber.e("unlikeStudentPref doOnError $it")
                    // The item whose request failed is passed back to the view together with the
                    // error.
                    mView?.displayErrorForCustomerPref(it, studentLikeCustomer)
                })

        mCompositeDisposable.add(disposable)
    }
}

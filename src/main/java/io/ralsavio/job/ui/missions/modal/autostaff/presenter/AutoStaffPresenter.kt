/*
 * Accepts or declines being staffed for one user job id through the user job interactor. Each call
 * builds an Rx chain, applies the scheduler transformer from mSchedulerProvider, sends success and
 * failure to the optional mView, and adds the subscription to mCompositeDisposable. If accepting
 * fails with a bad request, a second chain reads the stored job detail and shows it together with
 * an error key.
 */
package io.ralsavio.job.ui.missions.modal.autostaff.presenter

import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.modal.autostaff.view.AutoStaffView
import io.ralsavio.job.utils.extension.errorCode
import timber.log.Timber

class AutoStaffPresenter<V : AutoStaffView> : BasePresenter<V>() {

    fun acceptToBeStaffed(userJobId: Int) {

        Timber.d("acceptToBeStaffed - id : $userJobId")
        val disposable = mInteractor
            .getUserJobInteractor()
            .acceptToBeStaffed(userJobId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { userJobDetail ->
                    Timber.d("acceptToBeStaffed success")
                    mView?.displayUserJobDetailScreen(userJobDetail)
                },
                { throwable ->
                    Timber.e("acceptToBeStaffed doOnError ${throwable.message}")
                    // Only an errorCode equal to HttpStatus.SC_BAD_REQUEST takes the fallback
                    // path, which shows the locally stored detail instead of a generic error;
                    // every other failure goes to showErrorMessage.
                    if (throwable.errorCode == HttpStatus.SC_BAD_REQUEST)
                        showErrorMessageForPlaceAlreadyTaken(userJobId)
                    else
                        mView?.showErrorMessage(throwable)
                }
            )

        // Adding the subscription to the composite lets it be disposed along with the presenter's
        // other subscriptions; because mView is called with ?., results are dropped while mView is
        // null.
        mCompositeDisposable.add(disposable)
    }

    fun declineToBeStaffed(userJobId: Int) {

        Timber.d("declineToBeStaffed - id : $userJobId")
        val disposable = mInteractor
            .getUserJobInteractor()
            .declineToBeStaffed(userJobId)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    Timber.d("declineToBeStaffed success")
                    // Declining has no special error case, so any failure reaches
                    // showErrorMessage.
                    mView?.showUserJobListScreen()
                },
                {
                    Timber.e("declineToBeStaffed doOnError ${it.message}")
                    mView?.showErrorMessage(it)
                }
            )

        mCompositeDisposable.add(disposable)

    }

    private fun showErrorMessageForPlaceAlreadyTaken(userJobId: Int) {

        Timber.d("showErrorMessageForPlaceAlreadyTaken - id : $userJobId")
        // firstOrError keeps only the first emission of the database stream, so the detail is read
        // once and later changes to it are not followed.
        val disposable = mInteractor
            .getUserJobInteractor()
            .getUserJobDetailFromDb(userJobId)
            .firstOrError()
            .map { it.first() }
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { userJobDetail ->
                    Timber.d("showErrorMessageForPlaceAlreadyTaken from Db success")
                    // Only the first row of the emitted list is shown; an empty list is passed
                    // on as an error.
                    mView?.displayUserJobDetailScreen(
                        userJobDetail = userJobDetail,
                        error = "ERROR_AUTOSTAFF_PLACE_ALREADY_TAKEN",
                    )
                },
                {
                    // Failure here is logged and reported to the view.
                    Timber.e("showErrorMessageForPlaceAlreadyTaken fromDb doOnError ${it.message}")
                    mView?.showErrorMessage(it)
                }
            )

        mCompositeDisposable.add(disposable)
    }
}

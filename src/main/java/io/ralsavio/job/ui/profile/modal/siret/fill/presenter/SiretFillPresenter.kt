/*
 * Sends a SIRET to the server and tells the view how the request ended. The interactor call runs
 * on the io scheduler and delivers its result on the main thread. The subscription is held in the
 * composite disposable. On success the view is notified and sent to update the contract. A 422
 * reply whose first violation marks the SIRET as hidden is also treated as success and routed to
 * the hidden screen. Any other failure is reported to Sentry and passed to the view as an error.
 */
package io.ralsavio.job.ui.profile.modal.siret.fill.presenter

import io.sentry.Sentry
import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSiretError
import io.ralsavio.job.data.datasource.network.retrofit.model.Violation
import io.ralsavio.job.domain.entity.AdministrativeData
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.siret.fill.view.SiretFillView
import io.ralsavio.job.utils.extension.exception
import io.ralsavio.job.utils.extension.getErrorCode
import io.ralsavio.job.utils.extension.mapErrorBody
import retrofit2.HttpException
import timber.log.Timber

class SiretFillPresenter<V : SiretFillView> : BasePresenter<V>() {

    /**
     * Method to send siret information.
     *
     * @param siret The siret information
     */
    fun sendSiret(siret: String) {
        Timber.d("sendSiret")

        // The subscription is added to mCompositeDisposable so it can be disposed along with the
        // presenter.
        mCompositeDisposable.add(mInteractor
            .getAdministrativeInteractor()
            .updateAdministrativeInformation(AdministrativeData(siret))
            .compose(mSchedulerProvider.ioToMainSingleScheduler<User>())
            .subscribe(
                { _ ->
                    Timber.d("sendSiret success")
                    // The success callback runs before navigation, so the view can finish its
                    // request state before moving on.
                    mView?.onSiretRequestSuccess()
                    mView?.navigateToUpdateContract()
                }
            ) { throwable: Throwable ->
                Timber.e("sendSiret doOnError ${throwable.message}")
                // Only 422 replies are checked for a violation body.
                if (throwable.getErrorCode() == HttpStatus.SC_UNPROCESSABLE_ENTITY) {
                    // Unwraps two levels of cause to reach the HttpException that carries the
                    // error body.
                    throwable.exception.cause?.cause?.let {
                        val networkSiret = (it as HttpException).mapErrorBody(NetworkSiretError::class.java)
                        // Only the first violation is checked; an unparsed body or an empty list
                        // gives null, which leads to the error branch.
                        val code = networkSiret?.violations?.firstOrNull()?.code
                        if (code == Violation.ViolationCode.ERROR_HIDDEN_SIRET.code) {
                            // A hidden SIRET counts as a successful send but goes to a different
                            // screen.
                            mView?.onSiretRequestSuccess()
                            mView?.navigateToHiddenFragment()
                        } else {
                            Sentry.captureException(throwable.exception)
                            mView?.onSiretRequestError(throwable)
                        }
                    }
                } else {
                    // Failures other than 422 are reported to Sentry before the view is told.
                    Sentry.captureException(throwable.exception)
                    mView?.onSiretRequestError(throwable)
                }
            })
    }

}

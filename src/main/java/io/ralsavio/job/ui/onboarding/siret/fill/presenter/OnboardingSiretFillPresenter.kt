/*
 * Drives the SIRET entry screen. sendSiret submits the number through the administrative
 * interactor and then chains into one of two summary requests. Every outcome reaches the nullable
 * mView, and each Rx subscription is added to mCompositeDisposable, inherited from BasePresenter.
 * The caller's fromOnboardingValidation flag decides how the flow ends: with the summary screen or
 * with closing the activity.
 */
package io.ralsavio.job.ui.onboarding.siret.fill.presenter

import io.sentry.Sentry
import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSiretError
import io.ralsavio.job.data.datasource.network.retrofit.model.Violation
import io.ralsavio.job.domain.entity.AdministrativeData
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.onboarding.siret.fill.view.OnboardingSiretFillView
import io.ralsavio.job.utils.extension.getErrorCode
import io.ralsavio.job.utils.extension.getException
import io.ralsavio.job.utils.extension.mapErrorBody
import retrofit2.HttpException
import timber.log.Timber

class OnboardingSiretFillPresenter<V : OnboardingSiretFillView> : BasePresenter<V>() {
    /**
     * Only the siret field of AdministrativeData is set here. The flag defaults to false, so a
     * plain call leads to getOnboardingSummary rather than the validation request.
     */
    fun sendSiret(siret: String, fromOnboardingValidation: Boolean = false) {
        Timber.d("sendSiret")
        mCompositeDisposable.add(mInteractor.administrativeInteractor
                .updateAdministrativeInformation(AdministrativeData(siret = siret))
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("sendSiret - success")
                    if (fromOnboardingValidation)
                        getOnboardingSummaryValidation()
                    else
                        getOnboardingSummary()
                    // This runs as soon as the follow-up request is subscribed, before its result
                    // arrives. showSummaryScreen, closeActivity or showErrorMessage come later as
                    // a separate view callback.
                    mView?.onSiretRequestSuccess()
                }, {
                    Timber.e("sendSiret - throwable: ${it.message}")
                    // A 422 response is not automatically a failure. Only the first violation in
                    // the parsed error body is inspected, and a hidden-SIRET code is handled as a
                    // success that routes to the hidden screen.
                    if (it.getErrorCode() == HttpStatus.SC_UNPROCESSABLE_ENTITY) {
                        // The HTTP error sits two levels below the wrapped exception
                        it.getException()?.cause?.cause?.let { cause ->
                            val code = (cause as HttpException).mapErrorBody(NetworkSiretError::class.java)
                                    ?.violations?.firstOrNull()?.code
                            if (code == Violation.ViolationCode.ERROR_HIDDEN_SIRET.code) {
                                mView?.onSiretRequestSuccess()
                                mView?.navigateToHiddenFragment()
                            }
                            else {
                                // Any other violation code, or a body that cannot be mapped and so
                                // yields a null code, is reported to Sentry and shown as an error.
                                Sentry.captureException(it.getException())
                                mView?.onSiretRequestError(it)
                            }
                        }
                    }
                    else {
                        // Non-422 errors take the same reporting path as an unrecognised violation
                        // code.
                        Sentry.captureException(it.getException())
                        mView?.onSiretRequestError(it)
                    }
                }))
    }

    fun getOnboardingSummary() {
        Timber.d("getOnboardingSummary")
        mCompositeDisposable.add(mInteractor.signupInteractor.getOnboardingSummary()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("getOnboardingSummary - success")
                    mView?.showSummaryScreen(it)
                }, {
                    Timber.e("getOnboardingSummary - throwable: ${it.message}")
                    mView?.showErrorMessage(it)
                }))
    }

    fun getOnboardingSummaryValidation() {
        Timber.d("getOnboardingSummaryValidation")
        mCompositeDisposable.add(mInteractor.signupInteractor.getOnboardingSummaryValidation()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("getOnboardingSummaryValidation - success")
                    mView?.closeActivity()
                }, {
                    Timber.e("getOnboardingSummaryValidation - throwable: ${it.message}")
                    mView?.showErrorMessage(it)
                }))
    }
}

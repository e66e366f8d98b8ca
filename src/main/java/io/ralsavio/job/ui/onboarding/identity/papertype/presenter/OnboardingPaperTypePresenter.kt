/*
 * Loads the identity paper types for the onboarding view and reports a signup excluded for being
 * outside the EU. Each call runs one Single through the interactor, switches it from IO to main,
 * and passes its success or error to the view.
 */
package io.ralsavio.job.ui.onboarding.identity.papertype.presenter

import io.ralsavio.job.domain.interactor.SignupInteractor
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.onboarding.identity.papertype.view.OnboardingPaperTypeView
import timber.log.Timber

class OnboardingPaperTypePresenter<V : OnboardingPaperTypeView> : BasePresenter<V>() {


    /**
     * isEu is passed straight to getPaperTypes, so the flag alone picks which list the view
     * receives.
     */
    fun getPaperType(isEu: Boolean) {
        Timber.d("getPaperType")
        // The subscription goes into mCompositeDisposable so it can be cleared together with the
        // presenter's other calls.
        mCompositeDisposable.add(
            mInteractor.administrativeInteractor.getPaperTypes(isEu)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { paperTypes ->
                        Timber.d("getPaperType - success")
                        // The safe call skips the update when no view is attached at the time the
                        // result arrives.
                        mView?.submitList(paperTypes)
                    },

                    { throwable ->
                        Timber.e("getPaperType - error: ${throwable.message}")
                        mView?.showGetPaperTypeErrorMessage(throwable)
                    }
                )
        )
    }

    fun sendReasonSignupExcluded() {
        Timber.d("sendReasonSignupExcluded")
        // The reason is always OUTSIDE_UE.
        mCompositeDisposable.add(
            mInteractor.signupInteractor.sendReasonSignupExcluded(SignupInteractor.ExcludedReason.OUTSIDE_UE.reason)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("sendReasonSignupExcluded - success")
                        // Navigation happens only after the reason is sent successfully; on
                        // failure the user stays here and sees an error.
                        mView?.navigateToNoPossibleToCheckIdentity()
                    },

                    { throwable ->
                        Timber.e("sendReasonSignupExcluded - error: ${throwable.message}")
                        mView?.showSendReasonErrorMessage(throwable)
                    }
                )
        )
    }
}

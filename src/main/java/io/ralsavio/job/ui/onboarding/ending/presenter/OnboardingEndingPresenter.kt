/*
 * Asks the signup interactor for the onboarding summary validation on an IO thread and handles the
 * answer on the main thread. On success the attached view goes to the navigation screen; on
 * failure the view gets the throwable. The subscription is held in the shared composite
 * disposable.
 */
package io.ralsavio.job.ui.onboarding.ending.presenter

import android.annotation.SuppressLint
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.onboarding.ending.view.OnboardingEndingView
import timber.log.Timber

class OnboardingEndingPresenter<V: OnboardingEndingView>: BasePresenter<V>() {

    @SuppressLint("CheckResult")
    fun getOnboardingSummaryValidations() {
        Timber.d("getOnboardingSummaryValidations")
        mCompositeDisposable.add(mInteractor.signupInteractor.getOnboardingSummaryValidation()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        { onboardingSummaryValidations ->
                            Timber.d("getOnboardingSummaryValidations - success")
                            // The validation result itself is not used; success alone decides
                            // navigation.
                            mView?.navigateToNavigationScreen()
                        },
                        { throwable ->
                            Timber.e("getOnboardingSummaryValidations - error: ${throwable.message}")
                            mView?.showErrorMessage(throwable)
                        }
                )
        )
    }
}

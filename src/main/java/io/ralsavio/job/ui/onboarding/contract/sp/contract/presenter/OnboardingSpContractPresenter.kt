/*
 * Drives the contract screen. It turns scroll requests into target offsets for the view, keeps the
 * agree button in step with the two acceptance flags, and runs signing as a chain. signSpContract
 * must succeed before anything navigates. Outside the settings flow, it then fetches the
 * onboarding summary and navigates only once that fetch also succeeds. Each subscription is added
 * to the inherited mCompositeDisposable, and every view call is skipped while mView is null.
 */
package io.ralsavio.job.ui.onboarding.contract.sp.contract.presenter

import io.ralsavio.job.ui.onboarding.contract.sp.contract.view.OnboardingSpContractView
import timber.log.Timber

class OnboardingSpContractPresenter<V : OnboardingSpContractView> : BaseContractPresenter<V>() {

    fun scrollDown(webViewHeight: Int, scrollPosition: Int) {
        Timber.d("scrollDown - webViewHeight: $webViewHeight - scrollPosition : $scrollPosition")
        mView?.scrollDownWebview(getScrollDownPosition(webViewHeight, scrollPosition))
    }

    /**
     * Only an explicit false on either flag shows the waiting state, so null values leave the
     * button untouched.
     */
    fun endOfScrollViewReach(isContractAccepted: Boolean?, isDataCollectedAccepted: Boolean?) {
        Timber.d("endOfScrollViewReach")
        if (isContractAccepted == false || isDataCollectedAccepted == false) {
            mView?.showAgreeButtonWaitingAcceptation()
        }
    }

    fun checkAllConditionAccepted(isContractAccepted: Boolean, isDataCollectedAccepted: Boolean) {
        Timber.d("checkAllConditionAccepted - isContractAccepted: $isContractAccepted - isDataCollectedAccepted: $isDataCollectedAccepted")
        if (isContractAccepted && isDataCollectedAccepted) {
            mView?.showAgreeButton()
        } else {
            mView?.showAgreeButtonWaitingAcceptation()
        }
    }


    fun signSpContract(fromSetting: Boolean) {
        Timber.d("signSpContract")
        val disposable = mInteractor.signupInteractor.signSpContract()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        { signUpUser ->
                            Timber.d("signSpContract - success")
                            // When the screen was opened from settings, signing alone is enough to
                            // move on, and the summary fetch is skipped.
                            if(fromSetting) mView?.navigateToNextScreen()
                            else getOnboardingSummary()
                        },
                        { throwable ->
                            Timber.e("signSpContract - error: ${throwable.message}")
                            // The false flag marks this failure as coming from signing, while the
                            // summary fetch below passes true.
                            mView?.showErrorMessage(throwable,false)
                        })
        mCompositeDisposable.add(disposable)
    }

    fun getOnboardingSummary() {
        Timber.d("getOnboardingSummary")
        val disposable = mInteractor.signupInteractor.getOnboardingSummary()
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { onboardingSummaries ->
                    Timber.d("getOnboardingSummary - success")
                    mView?.navigateToNextScreen()
                },
                { throwable ->
                    Timber.e("getOnboardingSummary - error: ${throwable.message}")
                    mView?.showErrorMessage(throwable, true)
                })
        mCompositeDisposable.add(disposable)
    }
}

/*
 * Loads nationalities through the administrative interactor via ioToMainSingleScheduler, keeps the
 * result and hands it to the view. filterList narrows that kept list, so until a load succeeds it
 * filters an empty list. The subscription is added to mCompositeDisposable from BasePresenter.
 */
package io.ralsavio.job.ui.onboarding.identity.nationality.presenter

import io.ralsavio.job.domain.entity.Nationality
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.onboarding.identity.nationality.view.OnboardingNationalityView
import timber.log.Timber

class OnboardingNationalityPresenter<V : OnboardingNationalityView> : BasePresenter<V>() {

    private var mNationalityList: List<Nationality> = emptyList()

    fun filterList(label: String) {
        Timber.d("filterList - label: $label")
        // Case-insensitive substring match: "fr" matches "France", and an empty label matches
        // every item.
        mView?.showFilterList(mNationalityList.filter { nationality ->
            nationality.label.lowercase().contains(label.lowercase())
        })
    }

    fun getNationalities() {
        Timber.d("getNationalities")
        mCompositeDisposable.add(
            mInteractor.administrativeInteractor.getNationalities()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({ nationalityList ->
                    Timber.d("getNationalities - success")
                    // Kept so that later filterList calls have the full list to filter.
                    mNationalityList = nationalityList
                    mView?.showNationalities(nationalityList)
                }, { throwable ->
                    Timber.e("getNationalities - error: ${throwable.message}")
                    mView?.showGetNationalitiesErrorMessage(throwable)
                })
        )
    }
}

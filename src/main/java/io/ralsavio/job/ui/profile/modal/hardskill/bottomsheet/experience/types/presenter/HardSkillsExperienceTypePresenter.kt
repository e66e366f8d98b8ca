/*
 * Fetches experience types through the hard-skills interactor on the io scheduler and hands either
 * the list or the error to the view on the main thread.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.view.HardSkillsExperienceTypeView

import timber.log.Timber

class HardSkillsExperienceTypePresenter<V : HardSkillsExperienceTypeView> : BasePresenter<V>() {

    fun getExperienceTypes() {
        Timber.d("getExperienceTypes")
        // The request is kept in mCompositeDisposable so it can be disposed along with the others
        // held there. If mView is null when the result arrives, the result is dropped.
        mCompositeDisposable.add(
            mInteractor.getHardSkillsInteractor()
                .getExperienceTypes()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("getExperienceTypes success")
                        mView?.showExperienceTypesList(it)
                    },
                    {
                        Timber.e("getExperienceTypes doOnError ${it.message}")
                        mView?.showErrorMessage(it)
                    }
                )
        )
    }
}

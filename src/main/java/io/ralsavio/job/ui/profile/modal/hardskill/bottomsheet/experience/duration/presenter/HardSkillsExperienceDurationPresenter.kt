/*
 * Loads the experience-duration options and submits a user's experience through the hard-skills
 * interactor. Both calls run as Single streams on the IO scheduler and deliver their results on
 * the main thread. Their subscriptions join the shared mCompositeDisposable. Results reach the
 * view only while mView is set; otherwise they are dropped.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.view.HardSkillsExperienceDurationView
import timber.log.Timber

class HardSkillsExperienceDurationPresenter<V : HardSkillsExperienceDurationView> :
    BasePresenter<V>() {

    fun getExperienceDuration() {
        Timber.d("getExperienceDuration")
        mCompositeDisposable.add(
            mInteractor.hardSkillsInteractor.getExperienceDuration()
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { experienceDurationList ->
                        Timber.d("getExperienceDuration success")
                        mView?.showExperienceDurationsList(experienceDurationList)
                    },
                    { throwable ->
                        Timber.e("getExperienceDuration doOnError ${throwable.message}")
                        // Load failures go to their own view callback, kept apart from send
                        // failures, which go to showErrorMessageForSend.
                        mView?.showErrorMessageForGet(throwable)
                    }
                )
        )
    }

    /**
     * categoryJob and customerName may be null and are passed on to addUserExperience as given.
     */
    fun sendExperience(categoryJob: String?, experienceType: String, duration: String, customerName: String?) {
        Timber.d("sendExperience")
        mCompositeDisposable.add(
            mInteractor.hardSkillsInteractor.addUserExperience(categoryJob, experienceType, duration, customerName)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("sendExperience success")
                        // The view closes only after the send succeeds; on failure it stays open
                        // and shows the error.
                        mView?.closeView()
                    },
                    { throwable ->
                        Timber.e("sendExperience doOnError ${throwable.message}")
                        mView?.showErrorMessageForSend(throwable)
                    }
                )
        )
    }
}

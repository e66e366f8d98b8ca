/*
 * Drives a bottom sheet where the user confirms a hard-skill school entry and two checkboxes.
 * validate either sends the school through the hard-skills interactor and advances the view only
 * after success, or advances at once when no school is given. checkAllConditionAccepted keeps the
 * view's button state in step with the checkboxes. View calls go through the nullable mView, so
 * they are silently skipped while no view is attached.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.attestation.presenter

import io.reactivex.rxjava3.functions.Consumer
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.attestation.view.HardSkillsAttestationView
import timber.log.Timber

class HardSkillsAttestationPresenter<V : HardSkillsAttestationView> : BasePresenter<V>() {

    //=====================================================================================
    //  Methods
    //=====================================================================================

    fun validate(school: HardSkillUserSchool? = null) {
        // A null school skips the network call entirely, so the next screen opens without saving
        // anything.
        school?.let {
            addSchool(it)
        } ?: run {
            mView?.showNextScreen()
        }
    }

    //=====================================================================================
    //  API
    //=====================================================================================

    private fun addSchool(school: HardSkillUserSchool) {
        Timber.d("addSchool")
        // The call runs off the main thread and results come back on it. The disposable goes into
        // the shared composite alongside the presenter's other subscriptions.
        val disposableHelper = mInteractor.hardSkillsInteractor.addUserSchool(school)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer { _: HardSkills ->
                    Timber.d("addSchool success")
                    // The analytics event is recorded only on success, before the screen changes.
                    StudentApplication.instance.mixpanelManager?.eventSignupStudiesAdded()
                    mView?.showNextScreen()
                }, Consumer { throwable: Throwable ->
                    Timber.e("addSchool doOnError " + throwable.message)
                    // On failure the sheet stays open and nothing is retried.
                    mView?.showNetworkMessageError(throwable)
                })
        mCompositeDisposable.add(disposableHelper)
    }

    //=====================================================================================
    //  Buttons
    //=====================================================================================

    /**
     * Check if both is checked
     *
     * @param firstCheck true if the first checkbox is checked
     * @param secondCheck true if the second checkbox is checked
     */
    fun checkAllConditionAccepted(firstCheck: Boolean, secondCheck: Boolean) {
        Timber.d("checkAllConditionAccepted - firstCheck: $firstCheck - secondCheck: $secondCheck")
        // For example, (true, false) disables the button, and only (true, true) enables it.
        if (firstCheck && secondCheck) {
            mView?.enableButton()
        } else {
            mView?.disableButton()
        }
    }

}

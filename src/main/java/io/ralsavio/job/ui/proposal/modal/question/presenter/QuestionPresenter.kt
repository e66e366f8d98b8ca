/*
 * Checks whether the student already has a given hard skill in local storage and tells the view
 * what to show next, and records that the student declines a skill. checkHardSkillAdded chooses a
 * local stream by the type string, takes one list from it and matches entries by propertyIri
 * through isHardSkillAdded. Both requests run off the main thread, deliver their results on the
 * main thread, and are added to mCompositeDisposable inherited from BasePresenter.
 */
package io.ralsavio.job.ui.proposal.modal.question.presenter

import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.proposal.modal.question.view.QuestionView
import timber.log.Timber

class QuestionPresenter<V : QuestionView> : BasePresenter<V>(){

    fun checkHardSkillAdded(
        type: String,
        propertyIri: String,
        checkAtStart: Boolean = false,
        checkToValidate: Boolean = false
    ) {
        Timber.d("checkHardSkillAdded")

        // Any type not matched above, including an unknown or misspelt one, falls back to the
        // material stream.
        val observable = when (type) {
            "study_field" -> mInteractor.hardSkillsInteractor.observeHardSkillsSchoolInLocal()
            "language" -> mInteractor.hardSkillsInteractor.observeHardSkillsLanguageInLocal()
            "degree" -> mInteractor.hardSkillsInteractor.observeHardSkillsDegreeInLocal()
            "transport" -> mInteractor.hardSkillsInteractor.observeHardSkillsTransportInLocal()
            "software" -> mInteractor.hardSkillsInteractor.observeHardSkillsSoftwareInLocal()
            else -> mInteractor.hardSkillsInteractor.observeHardSkillsMaterialInLocal()
        }

        // first(emptyList()) turns the stream into a Single of one list, so a source that
        // completes without emitting gives an empty list and the skill counts as missing.
        mCompositeDisposable.add(
            observable.first(emptyList())
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("checkHardSkillAdded success")

                    val hardSkillAdded = isHardSkillAdded(propertyIri, it)

                    // Branches are checked in order: with the skill present, checkAtStart sets the
                    // switch, otherwise the next question is shown. With the skill missing, only
                    // checkToValidate opens the bottom sheet. If both flags are false and the
                    // skill is missing, nothing happens.
                    if (checkAtStart && hardSkillAdded) { // s'il y a la compétence, l'afficher dans la vue
                        mView?.putSwitchToOn()
                    } else if (hardSkillAdded){ // afficher la question suivante
                        mView?.showNextQuestion()
                    } else if (checkToValidate) {
                        mView?.showBottomSheet()
                    }
                }, {
                    // Errors are only logged, and the view is not notified.
                    Timber.e("checkHardSkillAdded doOnError ${it.message}")
                })
        )
    }

    fun indicateStudentHasntThisHardSkill(
        id: String,
        propertyIri: String
    ) {
        Timber.d("indicateStudentHasntThisHardSkill")

        mCompositeDisposable.add(
            mInteractor.hardSkillsInteractor
                .declineHardSkill(
                    id,
                    propertyIri
                ).compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("indicateStudentHasntThisHardSkill success")
                    // Only a successful decline moves the view on to declining the offer.
                    mView?.declineJobOffer()
                }, {
                    Timber.e("indicateStudentHasntThisHardSkill doOnError ${it.message}")
                    // On failure the error goes to the view, and declineJobOffer is not called.
                    mView?.showNetworkError(it)
                })
        )
    }

    private fun isHardSkillAdded(
        propertyIri: String,
        hardSkills: List<HardSkill>
    ): Boolean {
        // True when at least one entry has exactly the same propertyIri, so duplicates change
        // nothing and an empty list gives false.
        return hardSkills.firstOrNull {
            it.propertyIri == propertyIri
        } != null
    }
}

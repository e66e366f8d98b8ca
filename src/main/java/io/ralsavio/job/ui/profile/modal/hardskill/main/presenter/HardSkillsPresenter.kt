/*
 * Drives the hard-skills screen by subscribing to the interactor's hard-skills stream, caching the
 * latest HardSkills and pushing each emission to the view. Each delete method calls the interactor
 * on the IO scheduler and reports back with a category code: school 0, degree 1, language 2,
 * software 3, transport 4, material 5, experience 6. The view receives that code in both
 * updateData and deleteFailed. checkMinimumHardSkillFill reads only the cached value, so it does
 * nothing until getHardSkills has delivered at least one Loading or Success emission. Every
 * subscription is added to the shared composite disposable.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.main.presenter

import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.domain.interactor.BaseInteractor
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillsView
import timber.log.Timber

class HardSkillsPresenter<V : HardSkillsView> : BasePresenter<V>() {

    /**
     * Set on every Loading or Success emission and read only by checkMinimumHardSkillFill.
     */
    private lateinit var mHardSkill: HardSkills

    fun getHardSkills() {
        Timber.d("getHardSkills")
        val disposable = mInteractor.hardSkillsInteractor.observeHardSkills()
            .compose(mSchedulerProvider.ioToMainFlowableScheduler())
            .subscribe({ resultState ->
                Timber.d("getHardSkills success")
                // Loading carries data as well, so cached data is cached and shown before Success
                // arrives. Both cases overwrite mHardSkill.
                when (resultState) {
                    is BaseInteractor.ResultState.Loading -> {
                        Timber.d("getHardSkills ResultState.Loading")
                        mHardSkill = resultState.data
                        mView?.showData(resultState.data)
                    }

                    is BaseInteractor.ResultState.Success -> {
                        Timber.d("getHardSkills ResultState.Success")
                        mHardSkill = resultState.data
                        mView?.showData(resultState.data)
                    }

                    is BaseInteractor.ResultState.Error -> {
                        // Error states and stream errors (the second lambda) both end in
                        // manageError, which shows the throwable on the view.
                        Timber.e("getHardSkills ResultState.throwable")
                        manageError(resultState.throwable)
                    }
                }
            }, {
                Timber.e("getHardSkills doOnError ${it.message}")
                manageError(it)
            })
        mCompositeDisposable.add(disposable)
    }


    /**
     * School uses its own interactor call instead of deleteProperty, but it reports the same way,
     * with code 0. On success the view receives the caller's schools list, not a result from the
     * interactor.
     */
    fun deleteSchool(schools: List<HardSkill>, id: String) {
        Timber.d("deleteSchool")
        val disposable = mInteractor.hardSkillsInteractor.deleteUserSchool(schools, id)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ _ ->
                Timber.d("deleteSchool success")
                mView?.updateData(0, schools)
            }, {
                Timber.e("deleteSchool doOnError ${it.message}")
                mView?.deleteFailed(0)
            })
        mCompositeDisposable.add(disposable)
    }

    fun deleteLanguage(languages: List<HardSkill>, id: String) {
        Timber.d("deleteLanguage")
        deleteProperty(2, languages, id)
    }

    fun deleteDegree(degrees: List<HardSkill>, id: String) {
        Timber.d("deleteDegree")
        deleteProperty(1, degrees, id)
    }

    fun deleteSoftware(softwares: List<HardSkill>, id: String) {
        Timber.d("deleteSoftware")
        deleteProperty(3, softwares, id)
    }

    fun deleteTransport(transports: List<HardSkill>, id: String) {
        Timber.d("deleteTransport")
        deleteProperty(4, transports, id)
    }

    fun deleteMaterial(materials: List<HardSkill>, id: String) {
        Timber.d("deleteMaterial")
        deleteProperty(5, materials, id)
    }

    /**
     * Unlike the other deletes, the success path passes the experience list from the HardSkills
     * the interactor returns, under code 6.
     */
    fun deleteExperience(id: String) {
        Timber.d("deleteExperience - id: $id")
        val disposable = mInteractor.hardSkillsInteractor.deleteExperience(id)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ hardskills ->
                Timber.d("deleteExperience success")
                mView?.updateData(6, hardskills.experience)
            }, {
                Timber.e("deleteExperience doOnError ${it.message}")
                mView?.deleteFailed(6)
            })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Maps the category code to the property key the interactor expects. For example,
     * deleteLanguage passes 2, which becomes "language". Any code other than 1 to 4, including 5,
     * falls through to "material". On success the view gets back the same properties list the
     * caller passed in.
     */
    private fun deleteProperty(viewType: Int, properties: List<HardSkill>, id: String) {
        Timber.d("deleteProperty")
        // Property key expected by the interactor for this view type
        val keyMap = when (viewType) {
            1 -> "degree"
            2 -> "language"
            3 -> "software"
            4 -> "transport"
            else -> "material"
        }
        val disposable = mInteractor.hardSkillsInteractor.deleteUserProperty(keyMap, properties, id)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ _ ->
                Timber.d("deleteProperty success")
                mView?.updateData(viewType, properties)
            }, {
                Timber.e("deleteProperty doOnError ${it.message}")
                mView?.deleteFailed(viewType)
            })

        mCompositeDisposable.add(disposable)
    }

    private fun manageError(throwable: Throwable) {
        Timber.e("manageError - throwable: ${throwable.message}")
        mView?.showMessageError(throwable)
    }

    fun checkMinimumHardSkillFill() {
        Timber.d("checkMinimumHardSkillFill")

        if (::mHardSkill.isInitialized) {
            // For example, one school with schoolMinimumSelect 2 shows the tooltip, while two or
            // more schools move on to the address screen.
            if (mHardSkill.school.size < mHardSkill.schoolMinimumSelect) {
                mView?.showToolTip()
            } else {
                mView?.navigateToOnboardingAddressScreen()
            }
        }
    }
}

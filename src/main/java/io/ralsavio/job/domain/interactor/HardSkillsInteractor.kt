/*
 * Gives the hard-skills screens one entry point over the repository that BaseInteractor's
 * getHardSkillsRepository() returns, pairing remote calls with local storage. Reads are Flowables
 * built on observeHardSkillsFromDb, and each category stream takes one field from the first stored
 * HardSkills record. Writes go to the network first. Then doOnSuccess writes the server's answer,
 * or a list from the caller, to the database before the Single's subscriber sees success. If the
 * network call fails, the database write is skipped. Lookups such as choices, school search,
 * experience types and durations go straight to the API and keep no local copy.
 */
package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.ExperienceType
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.domain.entity.HardSkillSchoolResult
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.domain.entity.HardSkillsValidation
import okhttp3.ResponseBody
import timber.log.Timber

//TODO Split on multiple Interactors

class HardSkillsInteractor(val ralsaVioApi: RalsaVioApi) : BaseInteractor(ralsaVioApi) {

    /**
     * String keys sent as the type to addSkills and matched by deleteUserProperty to choose which
     * local list to overwrite; a value must equal one of these exactly for its branch to run.
     */
    companion object {
        const val LANGUAGE: String = "language"
        const val DEGREE: String = "degree"
        const val SOFTWARE: String = "software"
        const val TRANSPORT: String = "transport"
        const val MATERIAL: String = "material"
        const val EXPERIENCE: String = "experience"
        const val STUDY_FIELD: String = "study_field"
    }

    fun observeHardSkills(): Flowable<ResultState<HardSkills>> {
        Timber.d("observeHardSkills")
        // Hands the cached stream, the API call and a save callback to BaseInteractor's
        // manageNetworkCallWithCache, which decides how they combine into ResultState emissions;
        // the callback stores whatever HardSkills it is given.
        return manageNetworkCallWithCache(
            getHardSkillsRepository().observeHardSkillsFromDb(),
            getHardSkillsRepository().getHardSkillsFromApi()
        ) {
            getHardSkillsRepository().saveHardSkills(it)
        }
    }

    /**
     * Callers must handle an empty choice list.
     */
    fun getHardSkillsFieldInRemote(type: String): Single<List<HardSkillField>> {
        Timber.d("getHardSkillsFieldInRemote")
        // The type string goes to the API unchanged, so LANGUAGE is sent as "language"; nothing is
        // read from or written to the database.
        return getHardSkillsRepository().getHardSkillsChoicesFromApi(type)
    }

    /**
     * Only the first stored HardSkills record is read. No record gives an empty list.
     */
    fun observeHardSkillsSchoolInLocal(): Flowable<List<HardSkill>> {
        Timber.d("observeHardSkillsSchoolInLocal")
        return getHardSkillsRepository().observeHardSkillsFromDb()
            .map { hardSkill ->
                return@map when (hardSkill.isEmpty()) {
                    true -> {
                        emptyList()
                    }
                    false -> {
                        hardSkill.first().school
                    }
                }
            }
    }

    /**
     * Same rule as the school stream: no record gives an empty list.
     */
    fun observeHardSkillsLanguageInLocal(): Flowable<List<HardSkill>> {
        Timber.d("observeHardSkillsLanguageInLocal")
        return getHardSkillsRepository().observeHardSkillsFromDb()
            .map { hardSkill ->
                return@map when (hardSkill.isEmpty()) {
                    true -> {
                        emptyList()
                    }
                    false -> {
                        hardSkill.first().language
                    }
                }
            }
    }

    /**
     * Reads degree from the first stored record, with the same empty-list rule; every database
     * emission is mapped again, so a change to any HardSkills field also re-emits degree even when
     * degree is unchanged.
     */
    fun observeHardSkillsDegreeInLocal(): Flowable<List<HardSkill>> {
        Timber.d("observeHardSkillsDegreeInLocal")
        return getHardSkillsRepository().observeHardSkillsFromDb()
            .map { hardSkill ->
                return@map when (hardSkill.isEmpty()) {
                    true -> {
                        emptyList()
                    }
                    false -> {
                        hardSkill.first().degree
                    }
                }
            }
    }

    /**
     * Same mapping as the degree stream, reading software.
     */
    fun observeHardSkillsSoftwareInLocal(): Flowable<List<HardSkill>> {
        Timber.d("observeHardSkillsSoftwareInLocal")
        return getHardSkillsRepository().observeHardSkillsFromDb()
            .map { hardSkill ->
                return@map when (hardSkill.isEmpty()) {
                    true -> {
                        emptyList()
                    }
                    false -> {
                        hardSkill.first().software
                    }
                }
        }
    }

    /**
     * Same mapping as the degree stream, reading transport.
     */
    fun observeHardSkillsTransportInLocal(): Flowable<List<HardSkill>> {
        Timber.d("observeHardSkillsTransportInLocal")
        return getHardSkillsRepository().observeHardSkillsFromDb()
            .map { hardSkill ->
                return@map when (hardSkill.isEmpty()) {
                    true -> {
                        emptyList()
                    }
                    false -> {
                        hardSkill.first().transport
                    }
                }
            }
    }

    /**
     * Same mapping as the degree stream, reading material.
     */
    fun observeHardSkillsMaterialInLocal(): Flowable<List<HardSkill>> {
        Timber.d("observeHardSkillsMaterialInLocal")
        return getHardSkillsRepository().observeHardSkillsFromDb()
            .map { hardSkill ->
                return@map when (hardSkill.isEmpty()) {
                    true -> {
                        emptyList()
                    }
                    false -> {
                        hardSkill.first().material
                    }
                }
            }
    }

    fun getHardSkillsSchoolsSearchResultsInRemote(
        text: String
    ): Single<List<HardSkillSchoolResult>> {
        Timber.d("getHardSkillsSchoolsSearchResultsInRemote")
        // Each call queries the API with the raw text, and nothing here trims, debounces or caches
        // it, so callers control how often a search runs.
        return getHardSkillsRepository().getHardSkillsSchoolsSearchResultsFromApi(
            text
        )
    }

    /**
     * addLanguage through addMaterial differ only in the type key they pass to addHardSkills;
     * addDegree, for example, sends "degree".
     */
    fun addLanguage(
        hardSkillsValidations: List<HardSkillsValidation>
    ): Single<HardSkills> {
        Timber.d("addLanguage")
        return addHardSkills(LANGUAGE, hardSkillsValidations)
    }

    fun addDegree(
        hardSkillsValidations: List<HardSkillsValidation>
    ): Single<HardSkills> {
        Timber.d("addDegree")
        return addHardSkills(DEGREE, hardSkillsValidations)
    }

    fun addSoftware(
        hardSkillsValidations: List<HardSkillsValidation>
    ): Single<HardSkills> {
        Timber.d("addSoftware")
        return addHardSkills(SOFTWARE, hardSkillsValidations)
    }

    fun addTransport(
        hardSkillsValidations: List<HardSkillsValidation>
    ): Single<HardSkills> {
        Timber.d("addTransport")
        return addHardSkills(TRANSPORT, hardSkillsValidations)
    }

    fun addMaterial(
        hardSkillsValidations: List<HardSkillsValidation>
    ): Single<HardSkills> {
        Timber.d("addMaterial")
        return addHardSkills(MATERIAL, hardSkillsValidations)
    }

    private fun addHardSkills(
        type: String,
        hardSkillsValidations: List<HardSkillsValidation>
    ): Single<HardSkills> {
        Timber.d("addHardSkills")
        // The whole HardSkills returned by the server is passed to saveHardSkills, not just one
        // category. If addSkills errors, doOnSuccess is skipped, and an exception thrown inside
        // doOnSuccess reaches the subscriber as onError.
        return getHardSkillsRepository().addSkills(type, hardSkillsValidations)
            .doOnSuccess {
                getHardSkillsRepository().saveHardSkills(it)
            }
    }

    fun addUserSchool(
        hardSkillUserSchool: HardSkillUserSchool
    ): Single<HardSkills> {
        Timber.d("addUserSchool")
        // Same save-on-success flow as addHardSkills, with the school payload sent through
        // addUserSchool.
        return getHardSkillsRepository().addUserSchool(hardSkillUserSchool)
            .doOnSuccess {
                getHardSkillsRepository().saveHardSkills(it)
            }
    }

    fun deleteUserSchool(
        schools: List<HardSkill>,
        id: String
    ): Single<ResponseBody> {
        Timber.d("deleteUserSchool")
        // The network delete uses only id, and afterwards the caller's schools list is written
        // exactly as given; the caller must already have removed the deleted school from it, or it
        // stays in the database.
        return getHardSkillsRepository().deleteUserSchoolInNetwork(id)
            .doOnSuccess {
                getHardSkillsRepository().saveUserSchoolInDb(schools)
            }
    }

    fun deleteUserProperty(
        typeOfProperty: String,
        properties: List<HardSkill>,
        id: String
    ): Single<ResponseBody> {
        Timber.d("deleteUserProperty")
        // The network delete runs for every typeOfProperty, but the when below has no else branch,
        // so for EXPERIENCE, STUDY_FIELD or any unknown key the server entry is removed and the
        // database is left as it was. The properties list is written as given.
        return getHardSkillsRepository().deleteUserPropertyInNetwork(id)
            .doOnSuccess {
                when (typeOfProperty) {
                    LANGUAGE -> {
                        getHardSkillsRepository().saveUserLanguageInDb(properties)
                    }
                    DEGREE -> {
                        getHardSkillsRepository().saveUserDegreeInDb(properties)
                    }
                    MATERIAL -> {
                        getHardSkillsRepository().saveUserMaterialInDb(properties)
                    }
                    TRANSPORT -> {
                        getHardSkillsRepository().saveUserTransportInDb(properties)
                    }
                    SOFTWARE -> {
                        getHardSkillsRepository().saveUserSoftwareInDb(properties)
                    }
                }
            }
    }

    fun declineHardSkill(id: String, propertyIri: String): Single<ResponseBody> {
        Timber.d("declineHardSkill - id: $id - propertyIri: $propertyIri")
        // Only a network call, so the local streams do not change as a result of this method.
        return getHardSkillsRepository().declineHardSkillInNetwork(id, propertyIri)
    }

    fun getExperienceTypes(): Single<List<ExperienceType>> {
        Timber.d("getExperienceTypes")
        return getHardSkillsRepository().getExperienceTypes()
    }

    fun getExperienceDuration(): Single<List<HardSkillField>> {
        Timber.d("getExperienceDuration")
        return getHardSkillsRepository().getExperienceDuration()
    }

    fun deleteExperience(id: String): Single<HardSkills> {
        Timber.d("deleteExperience")
        // The returned HardSkills goes straight to the caller; unlike addUserExperience, this
        // method does not save it to the database.
        return getHardSkillsRepository().deleteExperienceInNetwork(id)
    }

    fun addUserExperience(
        categoryJob: String?,
        experienceType: String,
        duration: String,
        customerName: String?
    ): Single<HardSkills> {
        Timber.d("addUserExperience")
        // categoryJob and customerName may be null and are passed on as they are; the stored copy
        // is updated from the server's answer only on success.
        return getHardSkillsRepository().addUserExperience(
            categoryJob,
            experienceType,
            duration,
            customerName
        ).doOnSuccess {
            getHardSkillsRepository().saveHardSkills(it)
        }
    }


}

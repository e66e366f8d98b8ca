/*
 * Gives the hard-skills domain one repository that reads from and writes to two sources: a remote
 * API and a local DAO. Each network method wraps an API call as an RxJava Single, converts the
 * response into domain types through an injected Mapper, and then applies mapNetworkErrors and
 * defaultRetry. The database side exposes a Flowable over the DAO and offers plain blocking save
 * methods that convert domain objects back into DB models. Nothing in this class writes network
 * results into the database, so callers must pass fetched data to the save methods themselves.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.dao.HardSkillsDao
import io.ralsavio.job.data.datasource.database.model.DBHardSkill
import io.ralsavio.job.data.datasource.database.model.DBHardSkills
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkExperienceTypes
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkHardSkillDelete
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkill
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillSchool
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillsChoice
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillsValidation
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserExperience
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserSchools
import io.ralsavio.job.domain.entity.ExperienceType
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.domain.entity.HardSkillSchoolResult
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.domain.entity.HardSkillsValidation
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.HardSkillsRepository
import io.ralsavio.job.utils.extension.mapNetworkErrors
import io.ralsavio.job.utils.extension.defaultRetry
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Keeps no state besides its injected collaborators. There is one Mapper for each direction and
 * data shape, so a change in how a type converts belongs in that mapper and not here.
 */
class HardSkillsDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val hardSkillsDao: HardSkillsDao,
    private val networkHardSkillsMapper: Mapper<List<NetworkSkill>, HardSkills>,
    private val dbHardSkillsDataMapper: Mapper<DBHardSkills, HardSkills>,
    private val hardSkillsDataDbMapper: Mapper<HardSkills, DBHardSkills>,
    private val hardSkillDataDbMapper: Mapper<List<HardSkill>, List<DBHardSkill>>,
    private val hardSkillUserSchoolToNetworkMapper: Mapper<HardSkillUserSchool, NetworkUserSchools>,
    private val networkHardSkillsChoiceMapper: Mapper<List<NetworkSkillsChoice>, List<HardSkillField>>,
    private val networkHardSkillsSchoolsMapper: Mapper<List<NetworkSkillSchool>, List<HardSkillSchoolResult>>,
    private val hardSkillsValidationsToNetworkMapper: Mapper<List<HardSkillsValidation>, List<NetworkSkillsValidation>>,
    private val networkExperienceTypesMapper: Mapper<NetworkExperienceTypes, List<ExperienceType>>
) : HardSkillsRepository {

    /**
     * The conversion runs inside map, so a mapper exception becomes an error of the Single.
     * defaultRetry comes last, so it wraps the request, the conversion and the error translation
     * together.
     */
    override fun getHardSkillsFromApi(): Single<HardSkills> {
        Timber.d("getHardSkillsFromApi")
        return ralsaVioApi.getUserSkills()
            .map {
                mapNetworkHardSkills(it.networkSkill)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Each DAO emission is converted again as a whole, so subscribers get a new list of domain
     * objects for every change to the stored rows.
     */
    override fun observeHardSkillsFromDb(): Flowable<List<HardSkills>> {
        Timber.d("observeHardSkillsFromDb")
        return hardSkillsDao.observeHardSkills().map {
            mapDBHardSkills(it)
        }
    }

    /**
     * Runs synchronously with no scheduler, so the caller decides which thread the DAO write
     * happens on.
     */
    override fun saveHardSkills(hardSkills: HardSkills) {
        Timber.d("saveHardSkills")
        hardSkillsDao.insertOrUpdateHardSkills(mapHardSkillsToDb(hardSkills))
    }

    private fun mapNetworkHardSkills(networkSkills: List<NetworkSkill>): HardSkills {
        Timber.d("mapNetworkHardSkills")
        return networkHardSkillsMapper.map(networkSkills)
    }

    /**
     * An empty list returns early without calling the mapper. Otherwise each row converts on its
     * own, so two stored rows give a list of two HardSkills in the same order.
     */
    private fun mapDBHardSkills(dbHardSkills: List<DBHardSkills>): List<HardSkills> {
        Timber.d("mapDBHardSkills")
        return if (dbHardSkills.isEmpty()) {
            emptyList()
        } else {
            dbHardSkills.map { dbHardSkillsDataMapper.map(it) }
        }
    }

    private fun mapHardSkillsToDb(hardSkills: HardSkills): DBHardSkills {
        Timber.d("mapHardSkillsToDb")
        return hardSkillsDataDbMapper.map(hardSkills)
    }

    /**
     * The type string goes to the API unchanged and is not checked here; the response's choice
     * list goes through the same mapper that getExperienceDuration uses.
     */
    override fun getHardSkillsChoicesFromApi(type: String): Single<List<HardSkillField>> {
        Timber.d("getHardSkillsChoicesFromApi")
        return ralsaVioApi.getUserSkillsChoice(type)
            .map {
                mapNetworkHardSkillsChoice(it.networkSkillsChoice)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    private fun mapNetworkHardSkillsChoice(networkSkillsChoice: List<NetworkSkillsChoice>): List<HardSkillField> {
        Timber.d("mapNetworkHardSkillsChoice")
        return networkHardSkillsChoiceMapper.map(networkSkillsChoice)
    }

    /**
     * The search name is forwarded as given, and only the school list inside the response is
     * mapped.
     */
    override fun getHardSkillsSchoolsSearchResultsFromApi(name: String): Single<List<HardSkillSchoolResult>> {
        Timber.d("getHardSkillsSchoolsSearchResultsFromApi")
        return ralsaVioApi.getSchoolsList(name)
            .map {
                mapNetworkHardSkillsSchools(it.networkSkillSchools)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    private fun mapNetworkHardSkillsSchools(networkSkillsSchools: List<NetworkSkillSchool>): List<HardSkillSchoolResult> {
        Timber.d("mapNetworkHardSkillsSchools")
        return networkHardSkillsSchoolsMapper.map(networkSkillsSchools)
    }

    /**
     * The request body is built eagerly, as an argument, before the Single exists. A failure in
     * mapHardSkillUserSchoolToNetwork therefore throws at call time instead of arriving as a
     * Single error. The response carries the full skill set, so callers get the updated HardSkills
     * rather than only the added school.
     */
    override fun addUserSchool(hardSkillUserSchool: HardSkillUserSchool): Single<HardSkills> {
        Timber.d("addUserSchool")
        return ralsaVioApi.postAddSchool(mapHardSkillUserSchoolToNetwork(hardSkillUserSchool))
            .map {
                mapNetworkHardSkills(it.networkSkill)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    private fun mapHardSkillUserSchoolToNetwork(hardSkillUserSchool: HardSkillUserSchool): NetworkUserSchools {
        Timber.d("mapHardSkillUserSchoolToNetwork")
        return hardSkillUserSchoolToNetworkMapper.map(hardSkillUserSchool)
    }

    /**
     * Returns the raw ResponseBody with no mapping, so interpreting the body is left to the
     * caller.
     */
    override fun deleteUserSchoolInNetwork(id: String): Single<ResponseBody> {
        Timber.d("deleteUserSchoolInNetwork")
        return ralsaVioApi.deleteUserSchool(id)
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Uses hardSkillDataDbMapper, which every saveUser...InDb method shares. The methods differ
     * only in which DAO update they call, and that choice sets which category of stored skills is
     * replaced.
     */
    override fun saveUserSchoolInDb(schools: List<HardSkill>) {
        Timber.d("saveUserSchoolInDb")
        hardSkillsDao.updateSchool(hardSkillDataDbMapper.map(schools))
    }

    /**
     * As in addUserSchool, the validations are converted before the call is made, so conversion
     * errors throw synchronously. The type and the converted list are passed together, and the
     * reply is mapped into the full HardSkills.
     */
    override fun addSkills(type: String, hardSkillsValidations: List<HardSkillsValidation>): Single<HardSkills> {
        Timber.d("addSkills")
        return ralsaVioApi.putValidateSkills(type, mapHardSkillsValidationToNetwork(hardSkillsValidations))
            .map {
                mapNetworkHardSkills(it.networkSkill)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    private fun mapHardSkillsValidationToNetwork(skillsValidations: List<HardSkillsValidation>): List<NetworkSkillsValidation> {
        Timber.d("mapHardSkillsValidationToNetwork")
        return hardSkillsValidationsToNetworkMapper.map(skillsValidations)
    }

    /**
     * Same conversion as saveUserSchoolInDb, but the result is routed to the DAO's language
     * update.
     */
    override fun saveUserLanguageInDb(languages: List<HardSkill>) {
        Timber.d("saveUserLanguageInDb")
        hardSkillsDao.updateLanguage(hardSkillDataDbMapper.map(languages))
    }

    /**
     * Like deleteUserSchoolInNetwork, this passes the ResponseBody through unmapped.
     */
    override fun deleteUserPropertyInNetwork(id: String): Single<ResponseBody> {
        Timber.d("deleteUserSchoolInNetwork")
        return ralsaVioApi.deleteUserProperties(id)
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Two values identify the target: the id goes to the API as is, and propertyIri is wrapped in
     * a NetworkHardSkillDelete body.
     */
    override fun declineHardSkillInNetwork(id: String, propertyIri: String): Single<ResponseBody> {
        Timber.d("declineHardSkillInNetwork")
        val networkHardSkillDelete = NetworkHardSkillDelete(propertyIri)
        return ralsaVioApi.deleteHardSkill(id, networkHardSkillDelete)
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Routes the mapped list to the degree update in the DAO.
     */
    override fun saveUserDegreeInDb(degrees: List<HardSkill>) {
        Timber.d("saveUserDegreeInDb")
        hardSkillsDao.updateDegree(hardSkillDataDbMapper.map(degrees))
    }

    /**
     * Routes the mapped list to the software update in the DAO.
     */
    override fun saveUserSoftwareInDb(softwares: List<HardSkill>) {
        Timber.d("saveUserSoftwareInDb")
        hardSkillsDao.updateSoftware(hardSkillDataDbMapper.map(softwares))
    }

    /**
     * Routes the mapped list to the transport update in the DAO.
     */
    override fun saveUserTransportInDb(transports: List<HardSkill>) {
        Timber.d("saveUserTransportInDb")
        hardSkillsDao.updateTransport(hardSkillDataDbMapper.map(transports))
    }

    /**
     * Routes the mapped list to the material update in the DAO.
     */
    override fun saveUserMaterialInDb(materials: List<HardSkill>) {
        Timber.d("saveUserMaterialInDb")
        hardSkillsDao.updateMaterial(hardSkillDataDbMapper.map(materials))
    }

    /**
     * Unlike the other fetches, the whole response object is handed to the mapper instead of one
     * field taken from it.
     */
    override fun getExperienceTypes(): Single<List<ExperienceType>> {
        Timber.d("getExperienceTypes")
        return ralsaVioApi.getUserExperience()
            .map {
                mapNetworkExperienceTypes(it)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    private fun mapNetworkExperienceTypes(networkExperienceTypes: NetworkExperienceTypes): List<ExperienceType> {
        Timber.d("mapNetworkExperienceTypes")
        return networkExperienceTypesMapper.map(networkExperienceTypes)
    }

    /**
     * The response has the same networkSkillsChoice field as the skill-choice endpoint, so it
     * reuses mapNetworkHardSkillsChoice and yields HardSkillField items.
     */
    override fun getExperienceDuration(): Single<List<HardSkillField>> {
        Timber.d("getExperienceDuration")
        return ralsaVioApi.getUserExperienceDuration()
            .map {
                mapNetworkHardSkillsChoice(it.networkSkillsChoice)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * Deletion replies with the remaining skill set, which is mapped the same way as
     * getHardSkillsFromApi.
     */
    override fun deleteExperienceInNetwork(id: String): Single<HardSkills> {
        Timber.d("deleteExperienceInNetwork")
        return ralsaVioApi.deleteUserExperience(id)
            .map {
                mapNetworkHardSkills(it.networkSkill)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * The nullable categoryJob and customerName are forwarded into NetworkUserExperience
     * unchanged, without defaults. NetworkUserExperience is built by position, so the argument
     * order must match its constructor.
     */
    override fun addUserExperience(
        categoryJob: String?,
        experienceType: String,
        duration: String,
        customerName: String?
    ): Single<HardSkills> {
        Timber.d("addUserExperience")
        return ralsaVioApi.postAddUserExperience(NetworkUserExperience(categoryJob, experienceType, duration, customerName))
            .map {
                mapNetworkHardSkills(it.networkSkill)
            }
            .mapNetworkErrors()
            .defaultRetry()
    }
}

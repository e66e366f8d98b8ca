/*
 * Declares hard-skill access split between a local store and network calls. The network calls
 * yield either a full HardSkills, which has the type saveHardSkills takes, or a raw ResponseBody.
 * The local store is read back through a Flowable of lists. Six further save methods each take a
 * List of HardSkill for one category.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.ExperienceType
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.domain.entity.HardSkillSchoolResult
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.domain.entity.HardSkillsValidation
import okhttp3.ResponseBody

interface HardSkillsRepository {
    /**
     * Emits lists rather than one HardSkills, so subscribers pick the element themselves and must
     * allow for an empty list.
     */
    fun observeHardSkillsFromDb(): Flowable<List<HardSkills>>
    fun saveHardSkills(hardSkills: HardSkills)
    fun getHardSkillsFromApi() : Single<HardSkills>
    fun getHardSkillsChoicesFromApi(type: String) : Single<List<HardSkillField>>
    fun deleteUserPropertyInNetwork(hardSkillIri: String): Single<ResponseBody>
    /**
     * Needs both IRIs, unlike deleteUserPropertyInNetwork, which takes only the hard-skill IRI.
     */
    fun declineHardSkillInNetwork(hardSkillIri: String, userPropertyIri: String): Single<ResponseBody>
    fun addSkills(type: String, userSkillsValidations: List<HardSkillsValidation>): Single<HardSkills>
    fun getExperienceDuration() : Single<List<HardSkillField>>
    fun getExperienceTypes() : Single<List<ExperienceType>>
    /**
     * Only categoryJob and customerName may be null; experienceType and duration are required
     * strings.
     */
    fun addUserExperience(
        categoryJob: String?,
        experienceType: String,
        duration: String,
        customerName: String?
    ) : Single<HardSkills>
    fun deleteExperienceInNetwork(experienceIri: String) : Single<HardSkills>
    fun addUserSchool(hardSkillUserSchool: HardSkillUserSchool) : Single<HardSkills>
    /**
     * Yields a raw ResponseBody, not the updated HardSkills that addUserSchool returns.
     */
    fun deleteUserSchoolInNetwork(userSchoolIri: String): Single<ResponseBody>
    fun getHardSkillsSchoolsSearchResultsFromApi(name: String): Single<List<HardSkillSchoolResult>>
    /**
     * Returns nothing, so a failed write is not reported to the caller; the same holds for the
     * five category saves below.
     */
    fun saveUserLanguageInDb(languages: List<HardSkill>)
    fun saveUserTransportInDb(transports: List<HardSkill>)
    fun saveUserSoftwareInDb(softwares: List<HardSkill>)
    fun saveUserMaterialInDb(materials: List<HardSkill>)
    fun saveUserDegreeInDb(degrees: List<HardSkill>)
    fun saveUserSchoolInDb(schools: List<HardSkill>)

}

/*
 * Sends administrative updates and fetches paper-type and nationality lists through the API,
 * turning each network response into domain entities. Every public method follows the same chain:
 * the API call, mapping with an injected mapper, then the shared mapNetworkErrors and defaultRetry
 * extensions. User mapping comes from BaseUserRepository, which receives four of the constructor's
 * mappers. This class keeps only the API and the paper-type and nationality mappers.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBUser
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAdministrativeData
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFeedbacks
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkNationalities
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkPaperTypes
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUser
import io.ralsavio.job.domain.entity.AdministrativeData
import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.domain.entity.Nationality
import io.ralsavio.job.domain.entity.PaperType
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.AdministrativeRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import timber.log.Timber

/**
 * Only the first three parameters are stored here; the other four are forwarded unchanged to
 * BaseUserRepository.
 */
class AdministrativeDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val networkPaperTypeMapper: Mapper<NetworkPaperTypes, List<PaperType>>,
    private val networkNationalityMapper: Mapper<NetworkNationalities, List<Nationality>>,
    networkUserDataMapper: Mapper<NetworkUser, User>,
    dbUserDataMapper: Mapper<DBUser, User>,
    userDataDBMapper: Mapper<User, DBUser>,
    networkCustomerFeedbackDataMapper: Mapper<NetworkFeedbacks, CustomerFeedbacks>

): BaseUserRepository(networkUserDataMapper, dbUserDataMapper, userDataDBMapper, networkCustomerFeedbackDataMapper), AdministrativeRepository {

    /**
     * Copies the nine fields of administrativeData positionally into NetworkAdministrativeData, so
     * their order must match that constructor's parameters. The patched user the API returns is
     * mapped with the inherited mapNetworkUser. Because defaultRetry is applied last, it wraps the
     * request as well as the mapping.
     */
    override fun updateAdministrativeInformation(administrativeId: String, administrativeData: AdministrativeData): Single<User> {
        Timber.d("updateAdministrativeInformation")
        return ralsaVioApi.patchAdministrativeInformation(
            administrativeId,
            NetworkAdministrativeData(
                administrativeData.siret,
                administrativeData.siretProofPicture,
                administrativeData.pendingStudentCardPicture,
                administrativeData.pendingStudentCardPictureVerso,
                administrativeData.pendingIdentityPicture,
                administrativeData.pendingIdentityPictureVerso,
                administrativeData.nationality,
                administrativeData.paperType,
                administrativeData.paperExpirationDate
            )
        )
            .map { mapNetworkUser(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * isEu is passed straight to the API, which decides which list comes back; the response is
     * converted through mapNetworkPaperType.
     */
    override fun getPaperTypes(isEu: Boolean): Single<List<PaperType>> {
        Timber.d("getPaperTypes")
        return ralsaVioApi.getPaperType(isEu)
            .map { mapNetworkPaperType(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }

    private fun mapNetworkPaperType(networkPaperTypes: NetworkPaperTypes): List<PaperType> {
        Timber.d("mapNetworkPaperType")
        return networkPaperTypeMapper.map(networkPaperTypes)
    }

    /**
     * Uses the nationality mapper inline instead of through a helper. Because map comes before
     * mapNetworkErrors, errors thrown during mapping also pass through that extension.
     */
    override fun getNationalities(): Single<List<Nationality>> {
        Timber.d("getNationalities")
        return ralsaVioApi.getNationalities()
            .map { networkNationalityMapper.map(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }
}

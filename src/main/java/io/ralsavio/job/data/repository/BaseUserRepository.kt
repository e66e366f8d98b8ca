/*
 * Holds the conversions that user repositories share: mapping users between network, database and
 * domain forms, mapping customer feedback, and building network request bodies for push settings
 * and app feedback. Four conversions delegate to injected mappers, while the two toward the
 * network copy fields by hand.
 */
package io.ralsavio.job.data.repository

import io.ralsavio.job.data.datasource.database.model.DBUser
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAppFeedback
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFeedbacks
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkPushSettingInformation
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUser
import io.ralsavio.job.domain.entity.AppFeedback
import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.domain.entity.PushSettingInformation
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

/**
 * Subclasses pass all four mappers through their own constructors, as AdministrativeDataRepository
 * does.
 */
abstract class BaseUserRepository(
    private val networkUserDataMapper: Mapper<NetworkUser, User>,
    private val dbUserDataMapper: Mapper<DBUser, User>,
    private val userDataDBMapper: Mapper<User, DBUser>,
    private val networkCustomerFeedbackDataMapper: Mapper<NetworkFeedbacks, CustomerFeedbacks>

) {

    protected fun mapNetworkUser(networkUser: NetworkUser): User {
        Timber.d("mapNetworkUser")
        return networkUserDataMapper.map(networkUser)
    }

    protected fun mapDBUser(dbUser: DBUser): User {
        Timber.d("mapDBUser")
        return dbUserDataMapper.map(dbUser)
    }

    /**
     * The only conversion from a domain User to its database form, the reverse of mapDBUser.
     */
    protected fun mapUserToDb(user: User): DBUser {
        Timber.d("mapUserToDb")
        return userDataDBMapper.map(user)
    }

    /**
     * Copies the eight fields in constructor order. A field added to PushSettingInformation must
     * also be added here, or it is dropped from the network object.
     */
    protected fun mapPushSettingInformationToNetwork(
        pushSettingInformation: PushSettingInformation
    ): NetworkPushSettingInformation {
        Timber.d("mapPushSettingInformationToNetwork")
        return NetworkPushSettingInformation(
            pushSettingInformation.appId,
            pushSettingInformation.appVersion,
            pushSettingInformation.deviceIdentifier,
            pushSettingInformation.deviceModel,
            pushSettingInformation.deviceName,
            pushSettingInformation.deviceVersion,
            pushSettingInformation.os,
            pushSettingInformation.token
        )
    }

    /**
     * The three rating flags are copied positionally, so swapping two arguments would put one
     * flag's value under another's name.
     */
    protected fun mapAppFeedbackToNetwork(appFeedback: AppFeedback): NetworkAppFeedback{
        Timber.d("mapAppFeedbackToNetwork")
        return NetworkAppFeedback(
            appFeedback.ratedDeclined,
            appFeedback.ratedGoogle,
            appFeedback.ratedPlayStore
        )
    }

    protected fun mapNetworkFeedback(networkFeedback: NetworkFeedbacks): CustomerFeedbacks {
        Timber.d("mapNetworkFeedback")
        return networkCustomerFeedbackDataMapper.map(networkFeedback)
    }
}

package io.ralsavio.job.domain.mapper.login

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkResetPassword
import io.ralsavio.job.domain.entity.ResetPassword
import io.ralsavio.job.domain.mapper.Mapper

/**
 * Mapper
 * NetworkResetPassword (Network Model) -> ResetPassword (Entity)
 * =======================================================================
 *
 * This class implements a mapper to convert network model for ResetPassword object into Domain
 * entity.
 */
class NetworkResetPasswordMapper : Mapper<NetworkResetPassword, ResetPassword> {
    /**
     * Mapping from the received model from the datasource into the domain.
     *
     * @param input the model from the datasource
     * @return model to be displayed to the app
     */
    override fun map(
        input: NetworkResetPassword,
        vararg params: String
    ): ResetPassword {
        return input.run {
            // A missing success flag reads as false, so an absent flag counts as failure. Phone,
            // error and errorDescription are passed through as received.
            ResetPassword(phone, success = success ?: false, error, errorDescription)
        }
    }
}

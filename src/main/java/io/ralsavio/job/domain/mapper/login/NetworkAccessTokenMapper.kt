package io.ralsavio.job.domain.mapper.login

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAccessToken
import io.ralsavio.job.domain.entity.AccessToken
import io.ralsavio.job.domain.mapper.Mapper

/**
 * Mapper
 * NetworkAccessToken (Network Model) -> AccessToken (Entity)
 * ==============================================================
 *
 * This class implements a mapper to convert network model for AccessToken object into Domain
 * entity.
 */
class NetworkAccessTokenMapper : Mapper<NetworkAccessToken, AccessToken> {
    /**
     * Mapping from the received model from the datasource into the domain.
     *
     * @param input the model from the datasource
     * @return model to be displayed to the app
     */
    override fun map(
        input: NetworkAccessToken,
        vararg params: String
    ): AccessToken {
        return input.run {
            // A missing scope becomes an empty string. The token, expiry, refresh token and type
            // are passed through as received, so their nullability must match AccessToken's
            // constructor.
            AccessToken(accessToken, expiresIn, refreshToken, scope ?: "", tokenType)
        }
    }
}

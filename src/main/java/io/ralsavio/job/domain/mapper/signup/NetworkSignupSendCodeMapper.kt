/*
 * Maps the network send-code payload to the domain SignupSendCode, passing the token through
 * unchanged.
 */
package io.ralsavio.job.domain.mapper.signup

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupSendCode
import io.ralsavio.job.domain.entity.SignupSendCode
import io.ralsavio.job.domain.mapper.Mapper

class NetworkSignupSendCodeMapper : Mapper<NetworkSignupSendCode, SignupSendCode> {
    override fun map(input: NetworkSignupSendCode, vararg params: String): SignupSendCode {
        return SignupSendCode(
            email = input.email ?: "",
            phone = input.phone ?: "",
            token = input.token
        )
    }
}

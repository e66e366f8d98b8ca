/*
 * Copies email, phone and token from the domain SignupSendCode into the network model so they can
 * be sent.
 */
package io.ralsavio.job.domain.mapper.signup

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupSendCode
import io.ralsavio.job.domain.entity.SignupSendCode
import io.ralsavio.job.domain.mapper.Mapper

class SignupSendCodeToNetworkMapper : Mapper<SignupSendCode, NetworkSignupSendCode> {
    override fun map(input: SignupSendCode, vararg params: String): NetworkSignupSendCode {
        // Values go across as they are, so an empty email or phone is sent as an empty string, not
        // null.
        return NetworkSignupSendCode(
            email = input.email,
            phone = input.phone,
            token = input.token,
        )
    }
}

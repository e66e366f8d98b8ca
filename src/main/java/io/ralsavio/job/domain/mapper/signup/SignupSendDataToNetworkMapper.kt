/*
 * Builds the network signup request from the domain SignupData, copying identity, marketing,
 * preference and country fields and turning the flat address fields into an optional one-item
 * address list.
 */
package io.ralsavio.job.domain.mapper.signup

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddress
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupData
import io.ralsavio.job.domain.entity.SignupData
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class SignupSendDataToNetworkMapper : Mapper<SignupData, NetworkSignupData> {

    override fun map(input: SignupData, vararg params: String): NetworkSignupData {
        return NetworkSignupData(
            gender = input.gender,
            lastname = input.lastname,
            firstname = input.firstname,
            birthdayDate = input.birthday,
            marketingSource = input.marketingProvenance,
            sponsorCode = input.sponsorCode,
            independent = input.independent,
            countryCode = input.countryCode,
            addresses = mapPlace(input),
            newsletterSubscribed = input.newsletterSubscribed,
            trackingEnabled = input.trackingEnabled
        )
    }

    /**
     * Logs a debug line on each call, then returns a one-element list when a city is set and null
     * otherwise, so a street or zip code without a city is not sent.
     */
    private fun mapPlace(input: SignupData): List<NetworkAddress>? {
        Timber.d("mapPlace")
        return if (input.city != null) {
            // The address is built by position; the null slots are fields the domain data does not
            // supply, and countryCode is sent both here and at the top level.
            listOf(
                NetworkAddress(
                    null,
                    null,
                    null,
                    input.street,
                    input.city,
                    input.zipCode,
                    input.country,
                    input.countryCode,
                    null,
                    null
                )
            )
        } else null
    }
}

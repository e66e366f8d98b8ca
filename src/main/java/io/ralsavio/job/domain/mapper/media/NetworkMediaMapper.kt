/*
 * Converts a network media model into a domain Media entity built from its addressId alone, and
 * the vararg params are ignored.
 */
package io.ralsavio.job.domain.mapper.media

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMedia
import io.ralsavio.job.domain.entity.Media
import io.ralsavio.job.domain.mapper.Mapper

class NetworkMediaMapper: Mapper<NetworkMedia, Media> {
    override fun map(input: NetworkMedia, vararg params: String): Media {
        return input.run {
            Media(addressId)
        }
    }
}

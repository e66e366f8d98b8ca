/*
 * Unwraps the network paper types response and copies each item's id, value, label and hasVerso
 * into a list of domain PaperType entities.
 */
package io.ralsavio.job.domain.mapper.onboarding

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkPaperTypes
import io.ralsavio.job.domain.entity.PaperType
import io.ralsavio.job.domain.mapper.Mapper

class NetworkPaperTypeMapper : Mapper<NetworkPaperTypes, List<PaperType>> {

    override fun map(input: NetworkPaperTypes, vararg params: String): List<PaperType> {
        // The items sit two levels deep, under paperTypes and then networkPaperTypeList.
        return input.paperTypes.networkPaperTypeList.map {
            PaperType(
                id = it.id,
                value = it.value,
                label = it.label,
                hasVerso = it.hasVerso
            )
        }
    }

}

package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillsChoice
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkHardSkillsChoiceMapper : Mapper<List<NetworkSkillsChoice>, List<HardSkillField>> {

    override fun map(input: List<NetworkSkillsChoice>, vararg params: String): List<HardSkillField> =
            mapHardSkillsChoice(input)

    /**
     * Recurses into children to build the children tree. A null list, including null children,
     * ends the recursion with an empty list, so leaves always have empty children.
     */
    private fun mapHardSkillsChoice(networkSkillsChoices: List<NetworkSkillsChoice>?): List<HardSkillField> {
        Timber.d("mapHardSkillsChoice")
        return networkSkillsChoices?.map {
            // originalPossessed starts equal to possessed. locked and certificate are copied as they
            // are.
            HardSkillField(
                    id = it.addressId,
                    value = it.value,
                    title = it.title,
                    subTitle = it.subTitle,
                    validationType = it.validationType,
                    children = mapHardSkillsChoice(it.children).toMutableList(),
                    possessed = it.possessed,
                    originalPossessed = it.possessed,
                    locked = it.locked,
                    certificate = it.certificate
            )
        } ?: emptyList()
    }
}

/*
 * Converts domain skill validations into network request items, copying the uri, the value and the
 * media of each one in order. An empty input gives an empty list.
 */
package io.ralsavio.job.domain.mapper.hardskills

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillsValidation
import io.ralsavio.job.domain.entity.HardSkillsValidation
import io.ralsavio.job.domain.mapper.Mapper

class HardSkillsValidationsToNetworkMapper : Mapper<List<HardSkillsValidation>, List<NetworkSkillsValidation>> {

    override fun map(input: List<HardSkillsValidation>, vararg params: String): List<NetworkSkillsValidation> =
			input.map { skill ->
		  NetworkSkillsValidation(
				  uri = skill.uri,
				  value = skill.value,
				  media = skill.media
		  )
	  }
}

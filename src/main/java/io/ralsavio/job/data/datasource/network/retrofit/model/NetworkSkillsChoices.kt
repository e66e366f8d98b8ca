/*
 * Moshi maps a Hydra collection of skill choices onto this class; only its member list, whose
 * items may nest children, is non-null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSkillsChoices(
    @Json(name = "@context") val context: String?,
    @Json(name = "hydra:member") val networkSkillsChoice: List<NetworkSkillsChoice>,
    @Json(name = "hydra:totalItems") val hydraTotalItems: Int?,
    @Json(name = "@id") val addressId: String?,
    @Json(name = "@type") val addressType: String?
)

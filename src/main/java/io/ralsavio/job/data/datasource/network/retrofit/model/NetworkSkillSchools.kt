/*
 * Moshi maps a Hydra-style JSON collection of skill schools onto this class, renaming the
 * @context, @id and @type keys and keeping the optional search and view blocks.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSkillSchools(@Json(name = "@context") val addressContext: String?,
                               @Json(name = "hydra:member") val networkSkillSchools: List<NetworkSkillSchool>,
                               @Json(name = "hydra:search") val hydraSearch: HydraSearch?,
                               @Json(name = "hydra:totalItems") val hydraTotalItems: Int?,
                               @Json(name = "hydra:view") val hydraView: HydraView?,
                               @Json(name = "@id") val addressId: String?,
                               @Json(name = "@type") val addressType: String?)

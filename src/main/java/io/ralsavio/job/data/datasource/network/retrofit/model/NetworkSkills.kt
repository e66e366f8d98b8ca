/*
 * Moshi maps a Hydra collection of skills onto this class; it has no search or view keys, and only
 * the member list is non-null.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkSkills(@Json(name = "@context") val addressContext: String?,
                         @Json(name = "@id") val addressId: String?,
                         @Json(name = "@type") val addressType: String?,
                         @Json(name = "hydra:member") val networkSkill: List<NetworkSkill>,
                         @Json(name = "hydra:totalItems") val hydraTotalItems: Int?)

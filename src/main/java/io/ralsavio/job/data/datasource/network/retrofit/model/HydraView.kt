/*
 * Pagination links of a Hydra collection view, with the JSON keys @id and @type mapped to
 * addressId and addressType.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class HydraView(
  @Json(name = "@id") val addressId: String?,
  @Json(name = "@type") val addressType: String?,
  @Json(name = "hydra:first") val hydraFirst: String?,
  @Json(name = "hydra:last") val hydraLast: String?,
  @Json(name = "hydra:previous") val hydraPrevious: String?,
  @Json(name = "hydra:next") val hydraNext: String?
)

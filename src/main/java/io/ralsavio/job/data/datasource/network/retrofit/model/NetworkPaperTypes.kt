/*
 * Moshi wrapper that reads the "paper_type_list" object holding the hydra:member list.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkPaperTypes(@Json(name = "paper_type_list") val paperTypes: NetworkPaperTypeList)

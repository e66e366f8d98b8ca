/*
 * Both fields are nullable, and the JSON key "content" fills the file property.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

data class NetworkReceipt(
    @Json(name = "file_name")
    val fileName: String?,
    @Json(name = "content")
    val file: String?
)

/*
 * Holds five mutable string fields, each defaulting to an empty string, with a Moshi adapter
 * requested for JSON conversion.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAgentModel(
    var nameOfPackage: String="",
    var typeOfBuild: String="",
    var versionOfApplication: String="",
    var androidVersion: String="",
    var deviceModel: String="",
)

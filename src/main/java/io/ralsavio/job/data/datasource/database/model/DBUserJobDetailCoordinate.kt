/*
 * A location: latitude and longitude default to 0.0; the address is required.
 */
package io.ralsavio.job.data.datasource.database.model

data class DBUserJobDetailCoordinate(
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val address: String
)

/*
 * Builds the contract preview address by inserting the session's current user id into a fixed
 * student path.
 */
package io.ralsavio.job.data.datasource.network

import io.ralsavio.job.data.session.StudentSession

object SpApi {
    fun getSpContractUrl(): String {
        val currentUser = StudentSession.currentUser
        return "https://api.jobs-platform.example/student/" + currentUser?.id + "/contract/preview"
    }
}

/*
 * Converts the hours-summary response into the domain ReportHoursResume. The first and last day
 * become Joda DateTime values, and mapDeclarations maps each declaration in list order.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkDeclaration
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkReportHoursResume
import io.ralsavio.job.domain.entity.Declaration
import io.ralsavio.job.domain.entity.ReportHoursResume
import io.ralsavio.job.domain.mapper.Mapper

import org.joda.time.DateTime

import timber.log.Timber

class NetworkReportHoursResumeMapper : Mapper<NetworkReportHoursResume, ReportHoursResume> {
    override fun map(input: NetworkReportHoursResume, vararg params: String) =
        ReportHoursResume(
            finalAmount = input.finalAmount,
            firstDay = DateTime(input.firstDay),
            lastDay = DateTime(input.lastDay),
            declarations = mapDeclarations(networkDeclarations = input.networkDeclarations)
        )

    /**
     * A missing break time becomes 0 and a missing duration becomes 0f, so a declaration without
     * them counts as no break and zero duration. Date and hour bounds pass through unchanged.
     */
    private fun mapDeclarations(networkDeclarations: List<NetworkDeclaration>): List<Declaration> {
        Timber.d("mapDeclarations")
        return networkDeclarations.map {
            Declaration(
                date = it.date,
                breakTimeMinutes = it.breakTimeMinutes ?: 0,
                duration = it.duration ?: 0f,
                hourBegin = it.hourBegin,
                hourEnd = it.hourEnd
            )
        }
    }

}

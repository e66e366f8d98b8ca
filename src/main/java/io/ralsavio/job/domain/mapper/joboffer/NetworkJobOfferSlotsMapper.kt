/*
 * Turns a network slots response into a domain JobOfferSlots object. map copies the banner and
 * picture fields unchanged, sets minimumSelect to 0 and allowMultipleChoiceOnSameDay to false when
 * they are missing, and passes the slot list to mapNetworkSlots.
 */
package io.ralsavio.job.domain.mapper.joboffer

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferSlots
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSlot
import io.ralsavio.job.domain.entity.JobOfferSlot
import io.ralsavio.job.domain.entity.JobOfferSlots
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkJobOfferSlotsMapper :
    Mapper<NetworkJobOfferSlots, JobOfferSlots> {

    /**
     * The params argument is ignored. bannerColor, bannerMessage and opsPicture are not given
     * defaults, so any nulls in them are kept.
     */
    override fun map(
        input: NetworkJobOfferSlots,
        vararg params: String
    ) = JobOfferSlots(
        bannerColor = input.bannerColor,
        bannerMessage = input.bannerMessage,
        minimumSelect = input.minimumSelect ?: 0,
        allowMultipleChoiceOnSameDay = input.allowMultipleChoiceOnSameDay ?: false,
        opsPicture = input.opsPicture,
        slots = mapNetworkSlots(input.networkSlots)
    )

    /**
     * Both the list and its items may be null. A null list becomes empty. A null item still
     * produces a slot filled with defaults, so the output always has as many items as the input:
     * [slot, null] gives two slots, and the second has jobId 0.
     */
    private fun mapNetworkSlots(networkSlots: List<NetworkSlot?>?): List<JobOfferSlot> {
        Timber.d("mapNetworkSlots")
        return networkSlots?.map {
            JobOfferSlot(
                jobId = it?.id ?: 0,
                dateBegin = it?.dateBegin?.toLocalDateTime()?.toDate(),
                dateEnd = it?.dateEnd?.toLocalDateTime()?.toDate(),
                place = it?.place ?: "",
                refererLeft = it?.referersLeft ?: 0,
                studentLeft = it?.studentsLeft ?: 0,
                backupLeft = it?.backupLeft ?: 0,
                refererAmount = it?.referersAmount?.toInt(),
                studentsAmount = it?.studentsAmount?.toInt(),
                refererInfos = it?.refererInfo ?: "",
                formation = it?.formation ?: false,
                mandatory = it?.mandatory ?: false,
                displayHours = it?.displayHours ?: false
            )
        } ?: listOf()
    }
}

/*
 * Turns a network job-offers response into a list of domain JobOffer objects. map hands the raw
 * list to mapNetworkJobOffers, which builds one JobOffer per entry and calls the private helpers
 * for the nested slot, skill questions, student-liked status, shift date and map pins. Missing
 * network values are replaced with fixed defaults (0, empty string, false), while date strings go
 * through toLocalDateTime and toDate and stay null when absent. The class keeps no fields, so
 * calls share no state and can come in any order; each helper writes a Timber debug line when it
 * runs.
 */
package io.ralsavio.job.domain.mapper.joboffer

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkCategory
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOffer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOffers
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkPin
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkShiftChoices
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkShiftDate
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillQuestion
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSlot
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentLiked
import io.ralsavio.job.domain.entity.Coordinate
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.JobOfferSlot
import io.ralsavio.job.domain.entity.ShiftChoices
import io.ralsavio.job.domain.entity.ShiftDate
import io.ralsavio.job.domain.entity.SkillQuestion
import io.ralsavio.job.domain.entity.SkillQuestions
import io.ralsavio.job.domain.entity.StudentLiked
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.utils.extension.toJsonString
import timber.log.Timber

class NetworkJobOfferMapper :
    Mapper<NetworkJobOffers, List<JobOffer>> {

    /**
     * The vararg params are accepted to satisfy Mapper but are not read here.
     */
    override fun map(
        input: NetworkJobOffers,
        vararg params: String
    ) = mapNetworkJobOffers(input.networkJobOffers)

    /**
     * A null list gives an empty list, never null, so callers can iterate the result directly.
     */
    private fun mapNetworkJobOffers(networkJobOffers: List<NetworkJobOffer>?): List<JobOffer> {
        Timber.d("mapNetworkJobOffers")
        return networkJobOffers?.map {
            // amount, dateExtraData, geoPoolExtraData, types, customerId and urgent are copied as
            // they are, so they may still be null. When networkCategory is null, all six category
            // fields become empty strings together.
            JobOffer(
                id = it.id ?: 0,
                amount = it.amount,
                choiceCount = it.choiceCount ?: 0,
                customerName = it.customerName ?: "",
                dateBegin = it.dateBegin?.toLocalDateTime()?.toDate(),
                dateEnd = it.dateEnd?.toLocalDateTime()?.toDate(),
                totalHours = it.totalHours?.toInt() ?: 0,
                declineAt = it.declinedAt?.toLocalDateTime()?.toDate(),
                logo = it.logo ?: "",
                multiple = it.multiple ?: false,
                opsMessage = it.opsMessage ?: "",
                opsPicture = it.opsPicture ?: "",
                place = it.place ?: "",
                skillQuestions = mapNetworkSkillQuestions(it.networkSkillQuestion),
                studentCount = it.studentCount ?: 0,
                type = it.addressType ?: "",
                slot = mapNetworkSlot(it.jobSlot),
                autoValidated = it.autoValidated ?: false,
                categoryColor = it.networkCategory?.color ?: "",
                categoryDescription = it.networkCategory?.description ?: "",
                categoryHelpUrl = it.networkCategory?.helpUrl ?: "",
                categoryLogo = it.networkCategory?.media ?: "",
                categoryName = it.networkCategory?.name ?: "",
                categoryType = it.networkCategory?.addressType ?: "",
                tracking = it.tracking?.toJsonString() ?: "",
                displayHours = it.displayHours ?: false,
                dateExtraData = it.dateExtraData,
                geoPoolExtraData = it.geoPoolExtraData,
                types = it.types,
                studentLiked = mapNetworkStudentLiked(it.studentLiked),
                customerId = it.customerId,
                urgent = it.urgent,
                shiftDate = mapNetworkShiftDate(it.shiftDate),
                coordinates = mapCoordinate(it.networkPins)
            )
        } ?: listOf()
    }

    /**
     * Always returns a JobOfferSlot, even for a null input: jobId and the counts become 0, the
     * flags become false, and the dates and both amounts stay null.
     */
    private fun mapNetworkSlot(networkSlot: NetworkSlot?): JobOfferSlot {
        Timber.d("mapNetworkSlot")
        return JobOfferSlot(
            jobId = networkSlot?.id ?: 0,
            dateBegin = networkSlot?.dateBegin?.toLocalDateTime()?.toDate(),
            dateEnd = networkSlot?.dateEnd?.toLocalDateTime()?.toDate(),
            place = networkSlot?.place ?: "",
            refererLeft = networkSlot?.referersLeft ?: 0,
            studentLeft = networkSlot?.studentsLeft ?: 0,
            backupLeft = networkSlot?.backupLeft ?: 0,
            refererAmount = networkSlot?.referersAmount?.toInt(),
            studentsAmount = networkSlot?.studentsAmount?.toInt(),
            refererInfos = networkSlot?.refererInfo ?: "",
            formation = networkSlot?.formation ?: false,
            mandatory = networkSlot?.mandatory ?: false,
            displayHours = networkSlot?.displayHours ?: false
        )
    }

    /**
     * The list parameter is non-null, so it is mapped with no null check. Each question's index is
     * its position in the network list; for three questions the indexes are 0, 1 and 2. Only
     * propertyIri gets a default.
     */
    private fun mapNetworkSkillQuestions(networkSkillQuestions: List<NetworkSkillQuestion>): SkillQuestions {
        Timber.d("mapNetworkSkillQuestions")
        return SkillQuestions(
            skillQuestions = networkSkillQuestions.mapIndexed { index, networkSkillQuestion ->
                SkillQuestion(
                    index = index,
                    id = networkSkillQuestion.id,
                    label = networkSkillQuestion.label,
                    type = networkSkillQuestion.type,
                    mandatory = networkSkillQuestion.mandatory,
                    propertyIri = networkSkillQuestion.propertyIri ?: "",
                    validationType = networkSkillQuestion.validationType
                )
            }
        )
    }

    /**
     * Returns null when the offer has no liked status, rather than an empty StudentLiked.
     */
    private fun mapNetworkStudentLiked(networkStudentLiked: NetworkStudentLiked?) =
        networkStudentLiked?.let {
            StudentLiked(
                id = it.id,
                status = it.status
            )
        }

    /**
     * Null in gives null out; the choices list is converted by the list overload of the same name
     * below.
     */
    private fun mapNetworkShiftDate(networkShiftDate: NetworkShiftDate?) = networkShiftDate?.let {
        ShiftDate(
            jobId = it.jobId,
            place = it.place,
            choices = mapNetworkShiftDate(it.choices)
        )
    }

    /**
     * Overload chosen by its parameter type; it keeps begin, end and amount exactly as received.
     */
    private fun mapNetworkShiftDate(networkShiftDates: List<NetworkShiftChoices>) =
        networkShiftDates.map {
            ShiftChoices(
                begin = it.begin,
                end = it.end,
                amount = it.amount
            )
        }

    /**
     * A pin missing latitude or longitude gets 0.0 for that value, and a missing label becomes an
     * empty address. mapTo fills a new ArrayList, so the caller gets an ArrayList rather than a
     * read-only List.
     */
    private fun mapCoordinate(networkPins: List<NetworkPin>): ArrayList<Coordinate> {
        Timber.d("mapCoordinate")
        return networkPins.mapTo(arrayListOf()) {
            Coordinate(
                latitude = it.latitude ?: 0.0,
                longitude = it.longitude ?: 0.0,
                address = it.label ?: ""
            )
        }
    }
}

/*
 * Converts a job-offer detail response into JobOfferDetail and replaces missing scalars with
 * false, 0 or an empty string, so the screen gets non-null values. Each private helper converts
 * one nested part. Pins become coordinates, and information blocks become descriptions, whose tags
 * reuse mapTags. The optional feedback summary and reminder banner stay null when the response has
 * none.
 */
package io.ralsavio.job.domain.mapper.joboffer

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkGoodFeedbackResume
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkInformation
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferDetail
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkPin
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkReminderBanner
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkTag
import io.ralsavio.job.domain.entity.AdditionalDescription
import io.ralsavio.job.domain.entity.Coordinate
import io.ralsavio.job.domain.entity.GoodFeedbackResume
import io.ralsavio.job.domain.entity.JobOfferDetail
import io.ralsavio.job.domain.entity.ReminderBanner
import io.ralsavio.job.domain.entity.Tag
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.utils.extension.toJsonString
import timber.log.Timber

/**
 * Turns a job-offer detail response into a JobOfferDetail, with the same defaults as
 * NetworkJobOfferMapper for missing values.
 */
class NetworkJobOfferDetailMapper : Mapper<NetworkJobOfferDetail, JobOfferDetail> {

    /**
     * params is not read. Both dates pass through toLocalDateTime before toDate, and a missing
     * date stays null.
     */
    override fun map(input: NetworkJobOfferDetail, vararg params: String): JobOfferDetail {
        Timber.d("map")
        // tracking is serialized back into a JSON string and is empty when missing. A missing
        // category gives empty strings for its colour, help URL and name.
        return JobOfferDetail(
            id = input.id,
            dateBegin = input.dateBegin?.toLocalDateTime()?.toDate(),
            dateEnd = input.dateEnd?.toLocalDateTime()?.toDate(),
            multiple = input.multiple ?: false,
            coordinates = mapCoordinate(input.networkPins),
            place = input.place ?: "",
            choiceCount = input.choiceCount ?: 0,
            categoryColor = input.networkCategory?.color ?: "",
            categoryHelpUrl = input.networkCategory?.helpUrl ?: "",
            categoryName = input.networkCategory?.name ?: "",
            additionalDescriptions = mapAdditionalDescriptions(input.networkInformations),
            tracking = input.tracking?.toJsonString() ?: "",
            displayHours = input.displayHours ?: false,
            displayPin = input.displayPin ?: false,
            goodFeedbackResume = mapGoodFeedbackResume(input.networkGoodFeedbackResume),
            reminderBanner = mapReminderBanner(input.reminderBanner),
            tags = mapTags(input.tags),
            totalHours = input.totalHours?.toInt() ?: 0
        )
    }

    /**
     * Takes a non-null list, unlike the other helpers. A pin without latitude or longitude is
     * placed at 0.0 instead of being dropped, so there is one coordinate for each pin.
     */
    private fun mapCoordinate(networkPins: List<NetworkPin>): ArrayList<Coordinate> =
        networkPins.mapTo(arrayListOf()) {
            Coordinate(
                latitude = it.latitude ?: 0.0,
                longitude = it.longitude ?: 0.0,
                address = it.label ?: ""
            )
        }

    /**
     * A null list of informations becomes an empty list, while the tags inside each description
     * stay null when absent, through mapTags.
     */
    private fun mapAdditionalDescriptions(informations: List<NetworkInformation>?): List<AdditionalDescription> =
        informations?.map {
            AdditionalDescription(
                title = it.label ?: "",
                description = it.text ?: "",
                readMore = it.readMore ?: false,
                tags = mapTags(it.tags),
                descriptionBanners = it.descriptionBanners
            )
        } ?: listOf()

    /**
     * feelings is copied into a new mutable list, so changes on the entity side do not touch the
     * response's list.
     */
    private fun mapGoodFeedbackResume(resume: NetworkGoodFeedbackResume?): GoodFeedbackResume? =
        resume?.let {
            GoodFeedbackResume(
                total = it.total,
                percent = it.percent,
                state = it.state,
                feelings = it.feelings.toMutableList()
            )
        }

    /**
     * Copies the fields one to one with no defaults. The result is null when the response has no
     * banner.
     */
    private fun mapReminderBanner(banner: NetworkReminderBanner?): ReminderBanner? =
        banner?.let {
            ReminderBanner(
                bgColor = it.bgColor,
                icon = it.icon,
                label = it.label,
                description = it.description,
                button = it.button,
                url = it.url
            )
        }

    /**
     * Returns null rather than an empty list for missing tags, so code reading JobOfferDetail has
     * to handle both cases.
     */
    private fun mapTags(tags: List<NetworkTag>?): List<Tag>? =
        tags?.map {
            Tag(
                emoji = it.emoji,
                picture = it.picture,
                title = it.title,
                params = it.params
            )
        }
}

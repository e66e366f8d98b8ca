/*
 * Converts one job detail received from the network into the domain UserJobDetail, filling in
 * defaults where the payload leaves fields out. map builds the entity in a single constructor call
 * and hands each nested structure to a private helper. Some helpers call further helpers:
 * descriptions use mapTags, operations use mapNetworkCaption, and the quiz helpers chain down to
 * questions and responses. No state is kept between calls, so the result depends only on the
 * input, except updatedAt, which takes the current time. Each helper logs its own name through
 * Timber at debug level before mapping.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAdditionalJobInfo
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkBillingInfos
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkCaption
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkHourPicking
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkInformation
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkItem
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOperation
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkPin
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkQuiz
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkQuizQuestion
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkQuizResponse
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkReminderBanner
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentFeedback
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkTag
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkTeam
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobDetail
import io.ralsavio.job.domain.entity.AdditionalDescription
import io.ralsavio.job.domain.entity.AdditionalJobInfo
import io.ralsavio.job.domain.entity.AdditionalJobInfoItem
import io.ralsavio.job.domain.entity.BillingInfos
import io.ralsavio.job.domain.entity.Caption
import io.ralsavio.job.domain.entity.Coordinate
import io.ralsavio.job.domain.entity.HourPicking
import io.ralsavio.job.domain.entity.Operation
import io.ralsavio.job.domain.entity.Quiz
import io.ralsavio.job.domain.entity.QuizQuestion
import io.ralsavio.job.domain.entity.QuizResponse
import io.ralsavio.job.domain.entity.ReminderBanner
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.entity.Tag
import io.ralsavio.job.domain.entity.Team
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.utils.extension.toJsonString

import timber.log.Timber

import java.util.Date

class NetworkUserJobDetailMapper : Mapper<NetworkUserJobDetail, UserJobDetail> {

    /**
     * Nullable scalars mostly pass through unchanged. The defaults chosen here are false for the
     * action, display and pin flags, -1 for a missing jobId, 0 for the two staffing counts and
     * totalHours, and an empty string for tracking. isInProgress is always left null by this
     * mapper. updatedAt is the moment of mapping rather than a payload value, so mapping the same
     * payload twice gives different updatedAt values.
     */
    override fun map(input: NetworkUserJobDetail, vararg params: String): UserJobDetail {
        // Nested objects handle absence differently. coordinate, additionalJobInfo and
        // studentFeedback are always built. additionalDescriptions becomes an empty list, because
        // a missing list is replaced by listOf() before mapping. operations, team, tags, quiz,
        // hourPicking, reminderBanner and billingInfos stay null when their source is null.
        return UserJobDetail(
            isInProgress = null,
            userJobId = input.userJobId,
            actionRequired = input.networkAction?.required ?: false,
            actionLabel = input.networkAction?.label,
            operations = mapOperations(input.networkOperations),
            bannerBackgroundColor = input.networkBanner?.backgroundColor,
            bannerDescription = input.networkBanner?.description,
            bannerHelpUrl = input.networkBanner?.helpUrl,
            bannerText = input.networkBanner?.text,
            bannerTextColor = input.networkBanner?.textColor,
            categoryColor = input.networkCategory?.color,
            categoryDescription = input.networkCategory?.description,
            categoryHelpUrl = input.networkCategory?.helpUrl,
            categoryMedia = input.networkCategory?.media,
            categoryName = input.networkCategory?.name,
            customerName = input.customerName,
            jobDate = input.jobDate?.toLocalDateTime()?.toDate(),
            dateBegin = input.dateBegin?.toLocalDateTime()?.toDate(),
            dateEnd = input.dateEnd?.toLocalDateTime()?.toDate(),
            jobId = input.jobId ?: -1,
            additionalDescriptions = mapAdditionalDescription(input.networkInformations ?: listOf()),
            additionalJobInfo = mapAdditionalJobInfo(input.networkAdditionalJobInfo),
            logo = input.logo,
            coordinate = mapCoordinate(input.networkPin),
            place = input.place,
            streamChatChannelId = input.streamChatChannelId,
            disabled = input.disabled,
            status = input.status,
            statusLabel = input.statusLabel,
            statusColor = input.statusColor,
            team = mapTeams(input.networkTeam),
            totalAmount = input.totalAmount,
            addressType = input.addressType,
            placeDetail = input.placeDetail,
            tracking = input.tracking?.toJsonString() ?: "",
            countTotalStudentsStaffed = input.countTotalStudentsStaffed ?: 0,
            countTotalStudentsAsked = input.countTotalStudentsAsked ?: 0,
            displayHours = input.displayHours ?: false,
            displayPin = input.displayPin ?: false,
            updatedAt = Date(),
            studentFeedback = mapStudentFeedback(input.studentFeedback),
            reminderBanner = mapReminderBanner(input.reminderBanner),
            tags = mapTags(input.tags),
            quiz = mapQuiz(input.quiz),
            hourPicking = mapPickingHour(input.hourPicking),
            totalHours = input.totalHours?.toInt() ?: 0,
            duration = input.duration,
            jobTypes = input.jobTypes,
            billingInfos = mapBillingInfo(input.billingInfos)
        )
    }

    /**
     * Returns null, not an empty list, when the payload has no operations. Each date goes through
     * toLocalDateTime and toDate and stays null when absent.
     */
    private fun mapOperations(networkOperations: List<NetworkOperation>?)
            : List<Operation>? {
        Timber.d("mapOperations")
        return networkOperations
                ?.map {
                    // Missing title, type and url become empty strings. A missing enabled flag
                    // counts as true, so an operation is enabled unless the payload says false.
                    // alarmRange, requirements and taskAfter are copied unchanged.
                    Operation(
                        requiredBefore = it.requiredBefore?.toLocalDateTime()?.toDate(),
                        requiredAfter = it.requiredAfter?.toLocalDateTime()?.toDate(),
                        alarmRange = it.alarmRange,
                        title = it.title ?: "",
                        type = it.type ?: "",
                        enabled = it.enabled ?: true,
                        url = it.url ?: "",
                        caption = mapNetworkCaption(it.networkCaption),
                        requirements = it.requirements,
                        taskAfter = it.taskAfter
                    )
                }
    }

    /**
     * Never returns null: a missing pin yields latitude 0.0, longitude 0.0 and an empty address,
     * and missing individual fields take the same defaults. The pin label becomes the address.
     */
    private fun mapCoordinate(networkPins: NetworkPin?): Coordinate {
        Timber.d("mapCoordinate")
        return Coordinate(
            latitude = networkPins?.latitude ?: 0.0,
            longitude = networkPins?.longitude ?: 0.0,
            address = networkPins?.label ?: ""
        )
    }

    /**
     * Always returns an AdditionalJobInfo. With a null input, both the title and the item list
     * inside it are null, so callers must test the contents rather than the object.
     */
    private fun mapAdditionalJobInfo(networkAdditionalJobInfo: NetworkAdditionalJobInfo?): AdditionalJobInfo {
        Timber.d("mapAdditionalJobInfo")
        return AdditionalJobInfo(
            title = networkAdditionalJobInfo?.title,
            additionalJobInfoItems = mapAdditionalJobInfoItems(networkAdditionalJobInfo?.items)
        )
    }

    /**
     * A null item list gives null. Inside each item, a missing id becomes an empty string and null
     * entries are dropped from requirements, so [a, null, b] becomes [a, b]; a null requirements
     * list stays null.
     */
    private fun mapAdditionalJobInfoItems(items: List<NetworkItem>?): List<AdditionalJobInfoItem>? {
        Timber.d("mapAdditionalJobInfoItems")
        return items?.map {
            AdditionalJobInfoItem(
                id = it.id ?: "",
                extraValueToDisplay = it.extraValueToDisplay,
                link = it.link,
                linkCaption = it.linkCaption,
                mandatory = it.mandatory,
                name = it.name,
                completed = it.completed,
                requirements = it.requirements?.filterNotNull(),
                type = it.type,
                enabled = it.enabled
            )
        }
    }

    /**
     * Position decides isCurrentUser: only the element at index 0 is marked, so three teams get
     * true, false, false, and reordering the list changes who counts as the current user. Null
     * elements are accepted and produce a Team with null text fields, empty type and gender, and
     * statusColor set to opaque black in ARGB hex. These are the same defaults used whenever those
     * fields are missing.
     */
    private fun mapTeams(networkTeams: List<NetworkTeam>?): List<Team>? {
        Timber.d("mapTeams")
        return networkTeams?.mapIndexed { index, networkTeam ->
            Team(
                isCurrentUser = index == 0,
                name = networkTeam?.name,
                phone = networkTeam?.phone,
                picture = networkTeam?.picture,
                status = networkTeam?.status,
                statusLabel = networkTeam?.statusLabel,
                statusColor = networkTeam?.statusColor ?: "#FF000000",
                type = networkTeam?.type ?: "",
                gender = networkTeam?.gender ?: ""
            )
        }
    }

    /**
     * Expects a non-null list, which map guarantees by passing an empty list when the payload has
     * none. label becomes the title and text the description, with missing ones turned into empty
     * strings, and readMore defaults to false. Each entry's own tags go through mapTags.
     */
    private fun mapAdditionalDescription(informations: List<NetworkInformation>)
            : List<AdditionalDescription> {
        Timber.d("mapAdditionalDescription")
        return informations
                .map {
                    AdditionalDescription(
                        title = it.label ?: "",
                        description = it.text ?: "",
                        readMore = it.readMore ?: false,
                        tags = mapTags(it.tags),
                        descriptionBanners = it.descriptionBanners
                    )
                }
    }

    /**
     * Used both for the job's top-level tags and for the tags inside each additional description.
     * A null list stays null, and the four fields are copied without defaults.
     */
    private fun mapTags(tags: List<NetworkTag>?): List<Tag>? {
        Timber.d("mapTags")
        return tags?.map {
            Tag(
                emoji = it.emoji,
                picture = it.picture,
                title = it.title,
                params = it.params
            )
        }
    }

    /**
     * Always returns a StudentFeedback, even when the input is null. feedbackId comes only from
     * id, without the feedbackId preference used in NetworkStudentFeedbackMapper. shouldUpdateRating is not
     * passed here.
     */
    private fun mapStudentFeedback(
        studentFeedback: NetworkStudentFeedback?
    ): StudentFeedback {
        Timber.d("mapStudentFeedback")
        // With a null input the result is feeling "", feedback "", score 0 and feedbackId null.
        return StudentFeedback(
            feeling = studentFeedback?.feeling ?: "",
            feedback = studentFeedback?.feedback ?: "",
            score = studentFeedback?.score ?: 0,
            feedbackId = studentFeedback?.id
        )
    }

    /**
     * A null caption gives null; otherwise title and content are copied as they are.
     */
    private fun mapNetworkCaption(networkCaption: NetworkCaption?): Caption? {
        Timber.d("mapNetworkCaption")
        return networkCaption?.let {
            Caption(
                title = it.title,
                content = it.content
            )
        }
    }

    /**
     * Returns null when no reminder banner was sent, so the entity then has no banner rather than
     * an empty one. All six fields are copied without defaults.
     */
    private fun mapReminderBanner(networkReminderBanner: NetworkReminderBanner?)
            : ReminderBanner? {
        Timber.d("mapReminderBanner")
        return networkReminderBanner?.let {
            ReminderBanner(
                bgColor = it.bgColor,
                icon = it.icon,
                label = it.label,
                description = it.description,
                button = it.button,
                url = it.url
            )
        }
    }

    /**
     * A quiz present in the payload is mapped whole, questions included. quizQuestions is passed
     * on without a null check, because the helper's signature takes a non-null list.
     */
    private fun mapQuiz(networkQuiz: NetworkQuiz?): Quiz? {
        Timber.d("mapQuiz")
        return networkQuiz?.let {
            Quiz(
                addressId = it.addressId,
                id = it.id,
                mandatory = it.mandatory,
                name = it.name,
                quizQuestions = mapQuizQuestions(it.quizQuestions)
            )
        }
    }

    /**
     * Keeps the order of the questions and, through mapQuizResponses, the order of each question's
     * responses, so every response keeps its position from the payload.
     */
    private fun mapQuizQuestions(quizQuestions: List<NetworkQuizQuestion>)
            : List<QuizQuestion> {
        Timber.d("mapQuizQuestions")
        return quizQuestions.map {
            QuizQuestion(
                question = it.question,
                quizResponses = mapQuizResponses(it.quizResponses)
            )
        }
    }

    /**
     * Copies correct and response for each entry; an empty list gives an empty list.
     */
    private fun mapQuizResponses(quizResponses: List<NetworkQuizResponse>)
            : List<QuizResponse> {
        Timber.d("mapQuizResponses")
        return quizResponses.map {
            QuizResponse(
                correct = it.correct,
                response = it.response
            )
        }
    }

    /**
     * A null list gives null. The network field breaktime is stored as breaktimeInMin, and the
     * other six fields keep their names and values.
     */
    private fun mapPickingHour(pickingHour: List<NetworkHourPicking>?)
            : List<HourPicking>? {
        Timber.d("mapPickingHour")
        return pickingHour?.map {
            HourPicking(
                date = it.date,
                duration = it.duration,
                enabled = it.enabled,
                status = it.status,
                hourBegin = it.hourBegin,
                hourEnd = it.hourEnd,
                breaktimeInMin = it.breaktime
            )

        }
    }

    /**
     * Null billing info gives null. All fifteen fields are copied without defaults, so each plain
     * value sits next to its FromStudent counterpart, along with the contestation and approval
     * fields.
     */
    private fun mapBillingInfo(billingInfos: NetworkBillingInfos?)
            : BillingInfos? {
        Timber.d("mapBillingInfo")
        return billingInfos?.let {
            BillingInfos(
                dateBegin = it.dateBegin,
                dateEnd = it.dateEnd,
                breakTimeDisplay = it.breakTimeDisplay,
                breakTimeMinutes = it.breakTimeMinutes,
                minBreakTimeMinutes = it.minBreakTimeMinutes,
                dateBeginFromStudent = it.dateBeginFromStudent,
                dateEndFromStudent = it.dateEndFromStudent,
                breakTimeMinutesFromStudent = it.breakTimeMinutesFromStudent,
                additionalCosts = it.additionalCosts,
                additionalCostsFromStudent = it.additionalCostsFromStudent,
                totalAmountFromStudent = it.totalAmountFromStudent,
                explanationFromStudent = it.explanationFromStudent,
                studentContestation = it.studentContestation,
                studentApproval = it.studentApproval,
                explanationContactFromStudent = it.explanationContactFromStudent
            )
        }
    }
}

/*
 * Converts a stored job-detail record into the domain UserJobDetail. map copies scalar fields
 * across unchanged and hands each nested record or list to a private helper, and some helpers call
 * others: operations go through mapCaption, descriptions through mapTags, and the quiz through its
 * question and response mappers. The helpers differ on missing input: coordinate, additional job
 * info and student feedback always produce an object filled with defaults, while most others pass
 * null through. Each helper writes a debug log line when called, and no state is kept between
 * calls.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.database.model.DBUserJobDetail
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailAdditionalDescription
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailAdditionalJobInfo
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailBillingInfos
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailCaption
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailCoordinate
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailHourPicking
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailOperation
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailQuiz
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailQuizQuestion
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailQuizResponse
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailReminderBanner
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailStudentFeedback
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailTag
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailTeam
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

import timber.log.Timber

class DBUserJobDetailMapper : Mapper<DBUserJobDetail, UserJobDetail> {
    /**
     * The result is built in one expression. isInProgress depends only on whether
     * userJobIdInProgress is set, not on status. Additional descriptions are the one list whose
     * null becomes an empty list here, so callers see an empty list rather than null for it.
     */
    override fun map(input: DBUserJobDetail, vararg params: String) = UserJobDetail(
        isInProgress = input.userJobIdInProgress != null,
        userJobId = input.userJobId,
        actionRequired = input.actionRequired,
        actionLabel = input.actionLabel,
        operations = mapOperations(input.operations),
        bannerBackgroundColor = input.bannerBackgroundColor,
        bannerDescription = input.bannerDescription,
        bannerHelpUrl = input.bannerHelpUrl,
        bannerText = input.bannerText,
        bannerTextColor = input.bannerTextColor,
        categoryColor = input.categoryColor,
        categoryDescription = input.categoryDescription,
        categoryHelpUrl = input.categoryHelpUrl,
        categoryMedia = input.categoryMedia,
        categoryName = input.categoryName,
        customerName = input.customerName,
        jobDate = input.jobDate,
        dateBegin = input.dateBegin,
        dateEnd = input.dateEnd,
        jobId = input.jobId,
        additionalDescriptions = mapAdditionalDescription(
            descriptions =
            input.additionalDescriptions ?: emptyList()
        ),
        additionalJobInfo = mapAdditionalJobInfo(input.additionalJobInfo),
        logo = input.logo,
        coordinate = mapCoordinate(input.coordinate),
        place = input.place,
        streamChatChannelId = input.streamChatChannelId,
        disabled = input.disabled,
        status = input.status,
        statusLabel = input.statusLabel,
        statusColor = input.statusColor,
        team = mapTeams(input.team),
        totalAmount = input.totalAmount,
        addressType = input.addressType,
        placeDetail = input.placeDetail,
        tracking = input.tracking,
        countTotalStudentsStaffed = input.countTotalStudentsStaffed,
        countTotalStudentsAsked = input.countTotalStudentsAsked,
        displayHours = input.displayHours,
        displayPin = input.displayPin,
        updatedAt = input.updatedAt,
        studentFeedback = mapStudentFeedback(input.studentFeedback),
        reminderBanner = mapReminderBanner(input.reminderBanner),
        tags = mapTags(input.tags),
        quiz = mapQuiz(input.quiz),
        hourPicking = mapPickingHour(input.pickingHour),
        totalHours = input.totalHours,
        duration = input.duration,
        jobTypes = input.jobTypes,
        billingInfos = mapBillingInfo(input.billingInfos)
    )

    /**
     * Arguments are passed by position, so their order must match Operation's constructor
     * parameters, and two swapped fields of the same type would still compile. A null list stays
     * null, and each nested caption goes through mapCaption.
     */
    private fun mapOperations(operations: List<DBUserJobDetailOperation>?): List<Operation>? {
        Timber.d("mapOperations")
        return operations?.map { dbOperation ->
            Operation(
                dbOperation.requiredBefore,
                dbOperation.requiredAfter,
                dbOperation.alarmRange,
                dbOperation.title,
                dbOperation.type,
                dbOperation.enabled,
                dbOperation.url,
                mapCaption(dbOperation.caption),
                dbOperation.requirements,
                dbOperation.taskAfter
            )
        }
    }

    /**
     * Always returns a Coordinate. A missing record or field gives latitude and longitude 0.0 and
     * an empty address, so a stored point at 0,0 looks the same as no coordinate.
     */
    private fun mapCoordinate(coordinate: DBUserJobDetailCoordinate?): Coordinate {
        Timber.d("mapCoordinate")
        return Coordinate(
            latitude = coordinate?.latitude ?: 0.0,
            longitude = coordinate?.longitude ?: 0.0,
            address = coordinate?.address.orEmpty()
        )
    }

    /**
     * Always returns an AdditionalJobInfo, even for null input, and then title and items are both
     * null. Items in the list may themselves be null, and each such item becomes one with an empty
     * id and all other fields null.
     */
    private fun mapAdditionalJobInfo(additionalJobInfo: DBUserJobDetailAdditionalJobInfo?): AdditionalJobInfo {
        Timber.d("mapAdditionalJobInfo")
        return AdditionalJobInfo(
            additionalJobInfo?.title,
            additionalJobInfo?.additionalJobInfoItems?.map { single ->
                AdditionalJobInfoItem(
                    id = single?.id.orEmpty(),
                    extraValueToDisplay = single?.extraValueToDisplay,
                    link = single?.link,
                    linkCaption = single?.linkCaption,
                    mandatory = single?.mandatory,
                    name = single?.name,
                    completed = single?.completed,
                    requirements = single?.requirements,
                    type = single?.type,
                    enabled = single?.enabled
                )
            }
        )
    }

    /**
     * isCurrentUser comes from list position alone, so the stored order of the team decides who is
     * marked: for [A, B], only A gets true. A null list stays null.
     */
    private fun mapTeams(teams: List<DBUserJobDetailTeam>?): List<Team>? {
        Timber.d("mapTeams")
        return teams?.mapIndexed { index, dbTeam ->
            Team(
                // Only the first team member is flagged
                isCurrentUser = index == 0,
                name = dbTeam.name,
                phone = dbTeam.phone,
                picture = dbTeam.picture,
                status = dbTeam.status,
                statusLabel = dbTeam.statusLabel,
                statusColor = dbTeam.statusColor,
                type = dbTeam.type,
                gender = dbTeam.gender
            )
        }
    }

    /**
     * Takes a non-null list because map supplies an empty one for null. Each description's tags go
     * through mapTags, so a null tag list stays null.
     */
    private fun mapAdditionalDescription(descriptions: List<DBUserJobDetailAdditionalDescription>): List<AdditionalDescription> {
        Timber.d("mapAdditionalDescription")
        return descriptions.map { description ->
            AdditionalDescription(
                title = description.title,
                description = description.description,
                readMore = description.readMore,
                tags = mapTags(description.tags),
                descriptionBanners = description.descriptionBanners
            )
        }
    }


    /**
     * A null list stays null. toMutableList builds a new list for params, so later changes to a
     * Tag's params do not reach the stored record's list.
     */
    private fun mapTags(tags: List<DBUserJobDetailTag>?): List<Tag>? {
        Timber.d("mapTags")
        return tags?.map {
            Tag(
                emoji = it.emoji,
                picture = it.picture,
                title = it.title,
                params = it.params?.toMutableList()
            )
        }
    }

    /**
     * Always returns a StudentFeedback. The elvis operator binds tighter than >, so
     * shouldUpdateRating is (score ?: -1) > 0. A score of 4 gives true, 0 gives false, and a
     * missing score becomes -1 and gives false, while score itself falls back to 0. Feeling and
     * feedback default to empty strings, and feedbackId stays nullable.
     */
    private fun mapStudentFeedback(studentFeedback: DBUserJobDetailStudentFeedback?): StudentFeedback {
        Timber.d("mapStudentFeedback")
        return StudentFeedback(
            shouldUpdateRating = studentFeedback?.score ?: -1 > 0,
            feeling = studentFeedback?.feeling.orEmpty(),
            feedback = studentFeedback?.feedback.orEmpty(),
            score = studentFeedback?.score ?: 0,
            feedbackId = studentFeedback?.feedbackId
        )
    }

    /**
     * Returns null when no caption is stored; otherwise copies title and content.
     */
    private fun mapCaption(caption: DBUserJobDetailCaption?): Caption? {
        Timber.d("mapCaption")
        return caption?.let {
            Caption(
                title = it.title,
                content = it.content
            )
        }
    }

    /**
     * Returns null when no reminder banner is stored; otherwise every field is copied one to one.
     */
    private fun mapReminderBanner(reminderBanner: DBUserJobDetailReminderBanner?): ReminderBanner? {
        Timber.d("mapReminderBanner")
        return reminderBanner?.let {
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
     * A null quiz stays null. A present quiz needs a non-null question list, which is mapped
     * together with each question's responses.
     */
    private fun mapQuiz(quiz: DBUserJobDetailQuiz?): Quiz? {
        Timber.d("mapQuiz")
        return quiz?.let {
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
     * Keeps question order, and each question's responses keep their order too.
     */
    private fun mapQuizQuestions(quizQuestions: List<DBUserJobDetailQuizQuestion>): List<QuizQuestion> {
        Timber.d("mapQuizQuestions")
        return quizQuestions.map {
            QuizQuestion(
                question = it.question,
                quizResponses = mapQuizResponses(it.quizResponses)
            )
        }
    }

    private fun mapQuizResponses(quizResponses: List<DBUserJobDetailQuizResponse>): List<QuizResponse> {
        Timber.d("mapQuizResponses")
        return quizResponses.map {
            QuizResponse(
                correct = it.correct,
                response = it.response
            )
        }
    }

    /**
     * The stored pickingHour list feeds hourPicking, and the stored breaktime is carried unchanged
     * into breaktimeInMin. A null list stays null.
     */
    private fun mapPickingHour(pickingHour: List<DBUserJobDetailHourPicking>?): List<HourPicking>? {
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
     * Returns null when no billing info is stored; otherwise every field, including the values the
     * student submitted, is copied one to one.
     */
    private fun mapBillingInfo(billingInfos: DBUserJobDetailBillingInfos?): BillingInfos? {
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

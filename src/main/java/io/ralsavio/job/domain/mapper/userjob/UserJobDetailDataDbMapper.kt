/*
 * Flattens a domain UserJobDetail into the database row DBUserJobDetail, converting each nested
 * domain object or list into its database counterpart through one private helper per type. map
 * builds the row in a single constructor call, and the helpers nest: operations carry captions,
 * additional descriptions carry tags, and a quiz carries questions that carry responses. Nested
 * objects follow one of two rules: caption, reminder banner, quiz and billing infos stay null when
 * absent, while coordinate, additional job info and student feedback are always built, with
 * defaults filling a missing source. Every private helper logs its own name through Timber at
 * debug level before mapping.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.database.model.DBUserJobDetail
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailAdditionalDescription
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailAdditionalJobInfo
import io.ralsavio.job.data.datasource.database.model.DBUserJobDetailAdditionalJobInfoItem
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
import java.util.Date

/**
 * Holds no state, so one instance can map any number of details, and each call returns a new row.
 */
class UserJobDetailDataDbMapper: Mapper<UserJobDetail, DBUserJobDetail> {

    /**
     * Callers must pass at least one param, since params.first() throws NoSuchElementException on
     * an empty vararg; it is read twice, once per key column. Most scalars are copied as they are,
     * and only userJobId, actionLabel, disabled and status get defaults (0, empty string, false,
     * empty string), so the rest keep whatever nullability the domain values have.
     */
    override fun map(input: UserJobDetail, vararg params: String): DBUserJobDetail {
        // The first param picks which key column holds userJobId. "in_progress" fills
        // userJobIdInProgress and "finalized" fills userJobIdFinalized. Any other value leaves both
        // null, while userJobId is still set (0 when absent). updatedAt is stamped with the current
        // time at each call.
        return DBUserJobDetail(
            userJobIdInProgress = if (params.first() == "in_progress") input.userJobId else null,
            userJobIdFinalized = if (params.first() == "finalized") input.userJobId else null,
            userJobId = input.userJobId ?: 0,
            actionRequired = input.actionRequired,
            actionLabel = input.actionLabel ?: "",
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
            additionalDescriptions = mapAdditionalDescription(input.additionalDescriptions),
            additionalJobInfo = mapAdditionalJobInfo(input.additionalJobInfo),
            logo = input.logo,
            coordinate = mapCoordinate(input.coordinate),
            place = input.place,
            streamChatChannelId = input.streamChatChannelId,
            disabled = input.disabled ?: false,
            status = input.status ?: "",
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
            updatedAt = Date(),
            studentFeedback = mapStudentFeedback(input.studentFeedback),
            reminderBanner = mapDescriptionBanner(input.reminderBanner),
            tags = mapTags(input.tags),
            quiz = mapQuiz(input.quiz),
            pickingHour = mapPickingHour(input.hourPicking),
            jobTypes = input.jobTypes,
            duration = input.duration,
            billingInfos = mapBillingInfo(input.billingInfos),
        )
    }

    /********************************************************************
     * MAPPING FUNCTIONS
     ********************************************************************/
    private fun mapOperations(operations: List<Operation>?): List<DBUserJobDetailOperation>? {
        Timber.d("mapOperations")
        // A null list stays null and an empty list gives an empty list, with order kept; each
        // operation's caption goes through mapCaption, so a missing caption stays null.
        return operations?.map {
            DBUserJobDetailOperation(
                requiredBefore = it.requiredBefore,
                requiredAfter = it.requiredAfter,
                alarmRange = it.alarmRange,
                title = it.title,
                type = it.type,
                enabled = it.enabled,
                url = it.url,
                caption = mapCaption(it.caption),
                requirements = it.requirements,
                taskAfter = it.taskAfter,
            )
        }
    }

    /**
     * Always returns a coordinate: a null input, or any null part of it, becomes latitude 0.0,
     * longitude 0.0 or an empty address, so an absent location is stored as 0.0, 0.0 with no
     * address.
     */
    private fun mapCoordinate(coordinate: Coordinate?): DBUserJobDetailCoordinate {
        Timber.d("mapCoordinate")
        return DBUserJobDetailCoordinate(
            latitude = coordinate?.latitude ?: 0.0,
            longitude = coordinate?.longitude ?: 0.0,
            address = coordinate?.address ?: ""
        )
    }

    /**
     * Never returns null: a missing info gets an empty title, and its items go through
     * mapAdditionalJobInfoItems, which keeps a null list null. Example: a null input yields title
     * "" and items null.
     */
    private fun mapAdditionalJobInfo(additionalJobInfo: AdditionalJobInfo?): DBUserJobDetailAdditionalJobInfo {
        Timber.d("mapAdditionalJobInfo")
        return DBUserJobDetailAdditionalJobInfo(
            title = additionalJobInfo?.title ?: "",
            additionalJobInfoItems = mapAdditionalJobInfoItems(additionalJobInfo?.additionalJobInfoItems)
        )
    }

    /**
     * Only id gets a default (empty string); every other item field is copied as is, nulls
     * included, and list order is kept.
     */
    private fun mapAdditionalJobInfoItems(additionalJobInfoItems: List<AdditionalJobInfoItem>?): List<DBUserJobDetailAdditionalJobInfoItem>? {
        Timber.d("mapAdditionalJobInfoItems")
        return additionalJobInfoItems?.map {
            DBUserJobDetailAdditionalJobInfoItem(
                id = it?.id ?: "",
                extraValueToDisplay = it?.extraValueToDisplay,
                link = it?.link,
                linkCaption = it?.linkCaption,
                mandatory = it?.mandatory,
                name = it?.name,
                completed = it?.completed,
                requirements = it?.requirements,
                type = it?.type,
                enabled = it?.enabled,
            )
        }
    }

    /**
     * Copies each team member's eight fields unchanged; a null list stays null and order is kept.
     */
    private fun mapTeams(teams: List<Team>?): List<DBUserJobDetailTeam>? {
        Timber.d("mapTeams")
        return teams?.map {
            DBUserJobDetailTeam(
                name = it.name,
                phone = it.phone,
                picture = it.picture,
                status = it.status,
                statusLabel = it.statusLabel,
                statusColor = it.statusColor,
                type = it.type,
                gender = it.gender,
            )
        }
    }

    /**
     * Takes a non-null list, so the result is never null; each description's tags go through
     * mapTags, while descriptionBanners are passed through as they are.
     */
    private fun mapAdditionalDescription(additionalDescriptions: List<AdditionalDescription>): List<DBUserJobDetailAdditionalDescription> {
        Timber.d("mapAdditionalDescription")
        return additionalDescriptions.map {
            DBUserJobDetailAdditionalDescription(
                title = it.title,
                description = it.description,
                readMore = it.readMore,
                tags = mapTags(it.tags),
                descriptionBanners = it.descriptionBanners,
            )
        }
    }

    /**
     * Shared by map and mapAdditionalDescription, so it runs once for the job's own tags and once
     * per additional description. A null list stays null, and emoji, picture, title and params are
     * copied unchanged.
     */
    private fun mapTags(tags: List<Tag>?): List<DBUserJobDetailTag>? {
        Timber.d("mapTags")
        return tags?.map {
            DBUserJobDetailTag(
                emoji = it.emoji,
                picture = it.picture,
                title = it.title,
                params = it.params,
            )
        }
    }

    /**
     * Always builds a feedback row: when the input or its fields are missing, feeling and feedback
     * become empty strings and score becomes 0, while feedbackId alone stays nullable. Example: a
     * null input gives feeling "", feedback "", score 0 and feedbackId null.
     */
    private fun mapStudentFeedback(studentFeedback: StudentFeedback?): DBUserJobDetailStudentFeedback {
        Timber.d("mapStudentFeedback")
        return DBUserJobDetailStudentFeedback(
            feeling = studentFeedback?.feeling ?: "",
            feedback = studentFeedback?.feedback ?: "",
            score = studentFeedback?.score ?: 0,
            feedbackId = studentFeedback?.feedbackId,
        )
    }

    /**
     * Returns null for a null caption, so an operation without one keeps no caption; otherwise
     * title and content are copied.
     */
    private fun mapCaption(caption: Caption?): DBUserJobDetailCaption? {
        Timber.d("mapCaption")
        return if (caption != null) {
            DBUserJobDetailCaption(
                title = caption.title,
                content = caption.content,
            )
        } else {
            null
        }
    }

    /**
     * Maps the domain ReminderBanner into its banner row field for field, keeping null as null;
     * map stores the result under reminderBanner.
     */
    private fun mapDescriptionBanner(reminderBanner: ReminderBanner?): DBUserJobDetailReminderBanner? {
        Timber.d("mapDescriptionBanner")
        return if (reminderBanner != null) {
            DBUserJobDetailReminderBanner(
                bgColor = reminderBanner.bgColor,
                icon = reminderBanner.icon,
                label = reminderBanner.label,
                description = reminderBanner.description,
                button = reminderBanner.button,
                url = reminderBanner.url
            )
        } else {
            null
        }
    }

    /**
     * A null quiz maps to null. Otherwise its questions, a non-null list, go through
     * mapQuizQuestions, which in turn maps every question's responses, so the whole quiz tree is
     * converted in one call.
     */
    private fun mapQuiz(quiz: Quiz?): DBUserJobDetailQuiz? {
        Timber.d("mapQuiz")
        return if (quiz != null) {
            DBUserJobDetailQuiz(
                addressId = quiz.addressId,
                id = quiz.id,
                mandatory = quiz.mandatory,
                name = quiz.name,
                quizQuestions = mapQuizQuestions(quiz.quizQuestions)
            )
        } else {
            null
        }
    }

    /**
     * Arguments are positional, question text first and converted responses second, so they must
     * follow the declaration order of DBUserJobDetailQuizQuestion.
     */
    private fun mapQuizQuestions(quizQuestions: List<QuizQuestion>): List<DBUserJobDetailQuizQuestion> {
        Timber.d("mapQuizQuestions")
        return quizQuestions.map { question ->
            DBUserJobDetailQuizQuestion(question.question, mapQuizResponses(question.quizResponses))
        }
    }

    /**
     * Also positional: correct comes first and the response text second, matching the parameter
     * order of DBUserJobDetailQuizResponse.
     */
    private fun mapQuizResponses(quizResponses: List<QuizResponse>): List<DBUserJobDetailQuizResponse> {
        Timber.d("mapQuizResponses")
        return quizResponses.map { response ->
            DBUserJobDetailQuizResponse(response.correct, response.response)
        }
    }

    /**
     * Converts hour pickings in order, with a null list staying null; the domain's breaktimeInMin
     * is stored under breaktime with no conversion.
     */
    private fun mapPickingHour(pickingHour: List<HourPicking>?): List<DBUserJobDetailHourPicking>? {
        Timber.d("mapPickingHour")
        return pickingHour?.map {
            DBUserJobDetailHourPicking(
                date = it.date,
                duration = it.duration,
                enabled = it.enabled,
                status = it.status,
                hourBegin = it.hourBegin,
                hourEnd = it.hourEnd,
                breaktime = it.breaktimeInMin
            )
        }
    }

    /**
     * Null billing infos map to null; otherwise all fifteen fields are copied unchanged, the
     * student-supplied dates, break time, costs, total and explanations alongside the original
     * values.
     */
    private fun mapBillingInfo(billingInfos: BillingInfos?): DBUserJobDetailBillingInfos? {
        Timber.d("mapBillingInfo")
        return if (billingInfos != null) {
            DBUserJobDetailBillingInfos(
                dateBegin = billingInfos.dateBegin,
                dateEnd = billingInfos.dateEnd,
                breakTimeDisplay = billingInfos.breakTimeDisplay,
                breakTimeMinutes = billingInfos.breakTimeMinutes,
                minBreakTimeMinutes = billingInfos.minBreakTimeMinutes,
                dateBeginFromStudent = billingInfos.dateBeginFromStudent,
                dateEndFromStudent = billingInfos.dateEndFromStudent,
                breakTimeMinutesFromStudent = billingInfos.breakTimeMinutesFromStudent,
                additionalCosts = billingInfos.additionalCosts,
                additionalCostsFromStudent = billingInfos.additionalCostsFromStudent,
                totalAmountFromStudent = billingInfos.totalAmountFromStudent,
                explanationFromStudent = billingInfos.explanationFromStudent,
                studentContestation = billingInfos.studentContestation,
                studentApproval = billingInfos.studentApproval,
                explanationContactFromStudent = billingInfos.explanationContactFromStudent
            )
        } else {
            null
        }
    }


}

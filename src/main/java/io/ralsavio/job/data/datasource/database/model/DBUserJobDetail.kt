package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import java.util.Date

/**
 * Column names, not property names, decide what is read and written: studentFeedback maps to
 * subscription_to_final and coordinate to coordinates, so renaming a property keeps the mapping
 * while renaming a column breaks it. Lists, nested objects and Date values fit in one column only
 * through Room type converters. Defaults apply only when a value is left out at construction:
 * jobId is -1, userJobId and totalHours are 0, duration is 0f, and updatedAt takes the current
 * time when the object is built, not a stored time. actionLabel, status, tracking, both student
 * counts and both display flags have no default and must always be given.
 */
class DBUserJobDetail(
    @ColumnInfo(name = "user_job_id_in_progress") var userJobIdInProgress: Int? = null,
    @ColumnInfo(name = "user_job_id_finalized") var userJobIdFinalized: Int? = null,
    @ColumnInfo(name = "user_job_id")
    var userJobId: Int = 0,
    @ColumnInfo(name = "action_required") var actionRequired: Boolean = false,
    @ColumnInfo(name = "action_label") var actionLabel: String,
    @ColumnInfo(name = "operations") var operations: List<DBUserJobDetailOperation>?,
    @ColumnInfo(name = "banner_background_color") var bannerBackgroundColor: String?,
    @ColumnInfo(name = "banner_description") var bannerDescription: String?,
    @ColumnInfo(name = "banner_help_url") var bannerHelpUrl: String?,
    @ColumnInfo(name = "banner_text") var bannerText: String?,
    @ColumnInfo(name = "banner_text_color") var bannerTextColor: String?,
    @ColumnInfo(name = "category_color") var categoryColor: String?,
    @ColumnInfo(name = "category_description") var categoryDescription: String?,
    @ColumnInfo(name = "category_help_url") var categoryHelpUrl: String?,
    @ColumnInfo(name = "category_media") var categoryMedia: String?,
    @ColumnInfo(name = "category_name") var categoryName: String?,
    @ColumnInfo(name = "customer_name") var customerName: String?,
    @ColumnInfo(name = "job_date") var jobDate: Date?,
    @ColumnInfo(name = "date_begin") var dateBegin: Date?,
    @ColumnInfo(name = "date_end") var dateEnd: Date?,
    @ColumnInfo(name = "job_id") var jobId: Int = -1,
    @ColumnInfo(name = "additional_descriptions") var additionalDescriptions: List<DBUserJobDetailAdditionalDescription>?,
    @ColumnInfo(name = "additional_job_info") var additionalJobInfo: DBUserJobDetailAdditionalJobInfo?,
    @ColumnInfo(name = "logo") var logo: String?,
    @ColumnInfo(name = "coordinates") var coordinate: DBUserJobDetailCoordinate?,
    @ColumnInfo(name = "place") var place: String?,
    @ColumnInfo(name = "stream_chat_channel_id") var streamChatChannelId: Long?,
    @ColumnInfo(name = "disabled") var disabled: Boolean = false,
    @ColumnInfo(name = "status") var status: String,
    @ColumnInfo(name = "status_label") var statusLabel: String?,
    @ColumnInfo(name = "status_color") var statusColor: String?,
    @ColumnInfo(name = "team") var team: List<DBUserJobDetailTeam>?,
    @ColumnInfo(name = "total_amount") var totalAmount: Double?,
    @ColumnInfo(name = "address_type") var addressType: String?,
    @ColumnInfo(name = "place_detail") var placeDetail: String?,
    @ColumnInfo(name = "tracking") var tracking: String,
    @ColumnInfo(name = "count_total_student_staffed") var countTotalStudentsStaffed: Int,
    @ColumnInfo(name = "count_total_student_asked") var countTotalStudentsAsked: Int,
    @ColumnInfo(name = "display_hours") var displayHours: Boolean,
    @ColumnInfo(name = "display_pin") var displayPin: Boolean,
    @ColumnInfo(name = "subscription_to_final") val studentFeedback: DBUserJobDetailStudentFeedback?,
    @ColumnInfo(name = "reminder_banner") val reminderBanner: DBUserJobDetailReminderBanner? = null,
    @ColumnInfo(name = "tags") var tags: List<DBUserJobDetailTag>?,
    @ColumnInfo(name = "quiz") var quiz: DBUserJobDetailQuiz?,
    @ColumnInfo(name = "picking_hour") var pickingHour: List<DBUserJobDetailHourPicking>? = null,
    @ColumnInfo(name = "total_hours") var totalHours: Int = 0,
    @ColumnInfo(name = "job_types") val jobTypes: List<String>?,
    @ColumnInfo(name = "duration") val duration: Float = 0f,
    @ColumnInfo(name = "billing_infos") val billingInfos: DBUserJobDetailBillingInfos?,
    @ColumnInfo(name = "updated_at")
    var updatedAt: Date = Date(),
)

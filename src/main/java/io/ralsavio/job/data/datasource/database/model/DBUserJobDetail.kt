/*
 * Defines the Room table of user job details, one row per userJobId, where each row may be tied to
 * a row of the in-progress jobs table, a row of the finalized jobs table, or both. Both links are
 * declared with cascading delete, so removing a parent job row also removes the detail rows that
 * point to it. Each link column has its own index. The top-level constants repeat the table,
 * column and index names as strings. The entity itself spells its column names as literals, so a
 * renamed column must be changed in both places to stay in step.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Column names, not property names, decide what is read and written: studentFeedback maps to
 * student_feedback and reminderBanner to description_banner, so renaming a property keeps the
 * mapping while renaming a column breaks it. Lists, nested objects and Date values fit in one column only
 * through Room type converters. Defaults apply only when a value is left out at construction:
 * jobId is -1, userJobId and totalHours are 0, duration is 0f, and updatedAt takes the current
 * time when the object is built, not a stored time. actionLabel, status, tracking, both student
 * counts and both display flags have no default and must always be given.
 */
@Entity(
    tableName = TABLE_USER_JOBS_DETAIL,
    foreignKeys = [
        ForeignKey(entity = DBUserJobInProgress::class, parentColumns = [TABLE_USER_JOBS_IN_PROGRESS_ID], childColumns = ["user_job_id_in_progress"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = DBUserJobFinalized::class, parentColumns = [TABLE_USER_JOBS_FINALIZED_ID], childColumns = ["user_job_id_finalized"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["user_job_id_in_progress"]), Index(value = ["user_job_id_finalized"])]
)
/**
 * Both parent id properties are nullable. SQLite skips a foreign-key check when the child column
 * is NULL, so a row may point at only one parent table or at neither. A non-null id is checked
 * against the matching parent table's key.
 */
class DBUserJobDetail(
    @ColumnInfo(name = "user_job_id_in_progress") var userJobIdInProgress: Int? = null,
    @ColumnInfo(name = "user_job_id_finalized") var userJobIdFinalized: Int? = null,
    @PrimaryKey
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
    @ColumnInfo(name = "additional_description") var additionalDescriptions: List<DBUserJobDetailAdditionalDescription>?,
    @ColumnInfo(name = "additional_job_info") var additionalJobInfo: DBUserJobDetailAdditionalJobInfo?,
    @ColumnInfo(name = "logo") var logo: String?,
    @ColumnInfo(name = "coordinate") var coordinate: DBUserJobDetailCoordinate?,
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
    @ColumnInfo(name = "count_total_students_staffed") var countTotalStudentsStaffed: Int,
    @ColumnInfo(name = "count_total_students_asked") var countTotalStudentsAsked: Int,
    @ColumnInfo(name = "display_hours") var displayHours: Boolean,
    @ColumnInfo(name = "display_pin") var displayPin: Boolean,
    @ColumnInfo(name = "student_feedback") val studentFeedback: DBUserJobDetailStudentFeedback?,
    @ColumnInfo(name = "description_banner") val reminderBanner: DBUserJobDetailReminderBanner? = null,
    @ColumnInfo(name = "tags") var tags: List<DBUserJobDetailTag>?,
    @ColumnInfo(name = "quiz") var quiz: DBUserJobDetailQuiz?,
    @ColumnInfo(name = "hour_picking") var pickingHour: List<DBUserJobDetailHourPicking>? = null,
    @ColumnInfo(name = "total_hours") var totalHours: Int = 0,
    @ColumnInfo(name = "job_types") val jobTypes: List<String>?,
    @ColumnInfo(name = "duration") val duration: Float = 0f,
    @ColumnInfo(name = "billing_infos") val billingInfos: DBUserJobDetailBillingInfos?,
    @ColumnInfo(name = "updated_at")
    var updatedAt: Date = Date(),
)

const val TABLE_USER_JOBS_DETAIL = "user_jobs_detail"
const val TABLE_USER_JOBS_DETAIL_ACTION_LABEL = "action_label"
/**
 * Room stores a Boolean as INTEGER 0 or 1. Non-null Kotlin types, such as this Boolean and the Int
 * counts, become NOT NULL columns, so only the nullable properties may hold SQL NULL.
 */
const val TABLE_USER_JOBS_DETAIL_ACTION_REQUIRED = "action_required"
const val TABLE_USER_JOBS_DETAIL_ADDITIONAL_DESCRIPTION = "additional_description"
const val TABLE_USER_JOBS_DETAIL_ADDITIONAL_JOB_INFO = "additional_job_info"
const val TABLE_USER_JOBS_DETAIL_ADDRESS_TYPE = "address_type"
const val TABLE_USER_JOBS_DETAIL_BANNER_BACKGROUND_COLOR = "banner_background_color"
const val TABLE_USER_JOBS_DETAIL_BANNER_DESCRIPTION = "banner_description"
const val TABLE_USER_JOBS_DETAIL_BANNER_HELP_URL = "banner_help_url"
const val TABLE_USER_JOBS_DETAIL_BANNER_TEXT = "banner_text"
const val TABLE_USER_JOBS_DETAIL_BANNER_TEXT_COLOR = "banner_text_color"
const val TABLE_USER_JOBS_DETAIL_BILLING_INFOS = "billing_infos"
const val TABLE_USER_JOBS_DETAIL_CATEGORY_COLOR = "category_color"
const val TABLE_USER_JOBS_DETAIL_CATEGORY_DESCRIPTION = "category_description"
const val TABLE_USER_JOBS_DETAIL_CATEGORY_HELP_URL = "category_help_url"
const val TABLE_USER_JOBS_DETAIL_CATEGORY_MEDIA = "category_media"
const val TABLE_USER_JOBS_DETAIL_CATEGORY_NAME = "category_name"
const val TABLE_USER_JOBS_DETAIL_COORDINATE = "coordinate"
const val TABLE_USER_JOBS_DETAIL_COUNT_TOTAL_STUDENTS_ASKED = "count_total_students_asked"
const val TABLE_USER_JOBS_DETAIL_COUNT_TOTAL_STUDENTS_STAFFED = "count_total_students_staffed"
const val TABLE_USER_JOBS_DETAIL_CUSTOMER_NAME = "customer_name"
const val TABLE_USER_JOBS_DETAIL_DATE_BEGIN = "date_begin"
const val TABLE_USER_JOBS_DETAIL_DATE_END = "date_end"
const val TABLE_USER_JOBS_DETAIL_DESCRIPTION_BANNER = "description_banner"
const val TABLE_USER_JOBS_DETAIL_DISABLED = "disabled"
const val TABLE_USER_JOBS_DETAIL_DISPLAY_HOURS = "display_hours"
const val TABLE_USER_JOBS_DETAIL_DISPLAY_PIN = "display_pin"
const val TABLE_USER_JOBS_DETAIL_DURATION = "duration"
const val TABLE_USER_JOBS_DETAIL_HOUR_PICKING = "hour_picking"
/**
 * userJobId is the primary key and autoGenerate is not set, so the caller supplies every id. Two
 * rows built with the default 0 share one key, and the result of the second insert depends on the
 * conflict strategy of the DAO call that makes it.
 */
const val TABLE_USER_JOBS_DETAIL_ID = "user_job_id"
/**
 * Matches Room's default index naming, "index_" followed by the table name and the column name,
 * for the indices declared on the entity. Changing the table or column name changes the generated
 * index name and leaves this constant out of step.
 */
const val TABLE_USER_JOBS_DETAIL_INDEX_USER_JOB_ID_FINALIZED = "index_user_jobs_detail_user_job_id_finalized"
const val TABLE_USER_JOBS_DETAIL_INDEX_USER_JOB_ID_IN_PROGRESS = "index_user_jobs_detail_user_job_id_in_progress"
const val TABLE_USER_JOBS_DETAIL_JOB_DATE = "job_date"
const val TABLE_USER_JOBS_DETAIL_JOB_ID = "job_id"
const val TABLE_USER_JOBS_DETAIL_JOB_LIST_UPDATED = "job_list_updated"
const val TABLE_USER_JOBS_DETAIL_JOB_TYPES = "job_types"
const val TABLE_USER_JOBS_DETAIL_LOGO = "logo"
const val TABLE_USER_JOBS_DETAIL_NEW = "user_jobs_detail_new"
const val TABLE_USER_JOBS_DETAIL_OPERATIONS = "operations"
const val TABLE_USER_JOBS_DETAIL_PLACE = "place"
const val TABLE_USER_JOBS_DETAIL_PLACE_DETAIL = "place_detail"
const val TABLE_USER_JOBS_DETAIL_QUIZ = "quiz"
const val TABLE_USER_JOBS_DETAIL_STATUS = "status"
const val TABLE_USER_JOBS_DETAIL_STATUS_COLOR = "status_color"
const val TABLE_USER_JOBS_DETAIL_STATUS_LABEL = "status_label"
const val TABLE_USER_JOBS_DETAIL_STREAM_CHAT_CHANNEL_ID = "stream_chat_channel_id"
const val TABLE_USER_JOBS_DETAIL_STUDENT_FEEDBACK = "student_feedback"
const val TABLE_USER_JOBS_DETAIL_TAGS = "tags"
const val TABLE_USER_JOBS_DETAIL_TEAM = "team"
const val TABLE_USER_JOBS_DETAIL_TOTAL_AMOUNT = "total_amount"
const val TABLE_USER_JOBS_DETAIL_TOTAL_HOURS = "total_hours"
const val TABLE_USER_JOBS_DETAIL_TRACKING = "tracking"
const val TABLE_USER_JOBS_DETAIL_UPDATED_AT = "updated_at"
/**
 * Child column of the cascading link to the finalized jobs table. Deleting that parent row deletes
 * every detail row that holds its id here.
 */
const val TABLE_USER_JOBS_DETAIL_USER_JOB_ID_FINALIZED = "user_job_id_finalized"
/**
 * Child column of the cascading link to the in-progress jobs table. It is indexed, so a delete of
 * a parent row can find the matching detail rows without scanning the whole table.
 */
const val TABLE_USER_JOBS_DETAIL_USER_JOB_ID_IN_PROGRESS = "user_job_id_in_progress"

package io.ralsavio.job.data.datasource.database.model

/**
 * This is the table name. Every constant below is a stored name, so changing a value changes the
 * name that is looked up, not just a label.
 */
const val TABLE_USER_JOBS_DETAIL = "user_jobs_detail"
const val TABLE_USER_JOBS_DETAIL_ACTION_LABEL = "action_label"
const val TABLE_USER_JOBS_DETAIL_ACTION_REQUIRED = "action_required"
const val TABLE_USER_JOBS_DETAIL_ADDITIONAL_DESCRIPTION = "additional_description"
const val TABLE_USER_JOBS_DETAIL_ADDITIONAL_JOB_INFO = "additional_job_info"
const val TABLE_USER_JOBS_DETAIL_ADDRESS_TYPE = "address_type"
const val TABLE_USER_JOBS_DETAIL_BANNER_BACKGROUND_COLOR = "banner_background_color"
/**
 * This differs from DESCRIPTION_BANNER ("description_banner") only in word order, so the two are
 * easy to confuse.
 */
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
 * The ID constant names the column "user_job_id", not "id".
 */
const val TABLE_USER_JOBS_DETAIL_ID = "user_job_id"
/**
 * This is built as "index_" + table name + "_" + column: "index_user_jobs_detail" +
 * "_user_job_id_finalized", matching USER_JOB_ID_FINALIZED.
 */
const val TABLE_USER_JOBS_DETAIL_INDEX_USER_JOB_ID_FINALIZED = "index_user_jobs_detail_user_job_id_finalized"
/**
 * This follows the same pattern over USER_JOB_ID_IN_PROGRESS. Keep the two in step when renaming
 * either.
 */
const val TABLE_USER_JOBS_DETAIL_INDEX_USER_JOB_ID_IN_PROGRESS = "index_user_jobs_detail_user_job_id_in_progress"
const val TABLE_USER_JOBS_DETAIL_JOB_DATE = "job_date"
const val TABLE_USER_JOBS_DETAIL_JOB_ID = "job_id"
const val TABLE_USER_JOBS_DETAIL_JOB_LIST_UPDATED = "job_list_updated"
const val TABLE_USER_JOBS_DETAIL_JOB_TYPES = "job_types"
const val TABLE_USER_JOBS_DETAIL_LOGO = "logo"
/**
 * Its value is the table name plus "_new", unlike the column names around it.
 */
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
const val TABLE_USER_JOBS_DETAIL_USER_JOB_ID_FINALIZED = "user_job_id_finalized"
const val TABLE_USER_JOBS_DETAIL_USER_JOB_ID_IN_PROGRESS = "user_job_id_in_progress"

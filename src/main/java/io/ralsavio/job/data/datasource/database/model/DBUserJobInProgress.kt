/*
 * Room entity for jobs still in progress, stored in user_jobs_in_progress with the same columns as
 * the finalized table apart from the key column name. Rows receive a generated userJobId, while
 * jobId keeps the job's own identifier and is -1 when absent, matching NO_JOB_ID. Date and
 * List<String> fields are stored only through Room type converters. Keeping both entities in step
 * means adding any column to each class and its constants.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * With autoGenerate on the key, passing userJobId 0 at insert lets SQLite pick the value; reusing
 * an existing key clashes with that row.
 */
@Entity(tableName = TABLE_USER_JOBS_IN_PROGRESS)
class DBUserJobInProgress(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_ID)
    var userJobId: Int = 0,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_ACTION_REQUIRED)
    var actionRequired: Boolean = false,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_ACTION_LABEL)
    var actionLabel: String,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_CITY)
    var city: String,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_CUSTOMER)
    var customerName: String,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_JOB_DATE)
    var jobDate: Date?,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_DATE_BEGIN)
    var dateBegin: Date?,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_DATE_END)
    var dateEnd: Date?,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_LOGO)
    var logo: String,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_DISABLED)
    val disabled: Boolean,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_STATUS)
    val status: String,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_STATUS_LABEL)
    val statusLabel: String,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_STATUS_COLOR)
    val statusColor: String,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_AMOUNT)
    var amount: Float,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_DISPLAY_HOURS)
    var displayHours: Boolean,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_TOTAL_HOURS)
    var totalHours: Int,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_JOB_TYPES)
    val jobTypes: List<String>?,

    @ColumnInfo(name = TABLE_USER_JOBS_IN_PROGRESS_JOB_ID, defaultValue = "-1")
    var jobId : Int = -1
)

/**
 * Names used by the annotations above; changing one alters the stored schema.
 */
const val TABLE_USER_JOBS_IN_PROGRESS = "user_jobs_in_progress"
/**
 * The key column gets its own name here; the other columns reuse the same names as the finalized
 * table.
 */
const val TABLE_USER_JOBS_IN_PROGRESS_ID = "user_job_id_in_progress"
const val TABLE_USER_JOBS_IN_PROGRESS_ACTION_REQUIRED = "action_required"
const val TABLE_USER_JOBS_IN_PROGRESS_ACTION_LABEL = "action_label"
const val TABLE_USER_JOBS_IN_PROGRESS_CITY = "city"
const val TABLE_USER_JOBS_IN_PROGRESS_CUSTOMER = "customer_name"
const val TABLE_USER_JOBS_IN_PROGRESS_JOB_DATE = "job_date"
const val TABLE_USER_JOBS_IN_PROGRESS_DATE_BEGIN = "date_begin"
const val TABLE_USER_JOBS_IN_PROGRESS_DATE_END = "date_end"
const val TABLE_USER_JOBS_IN_PROGRESS_LOGO = "logo"
const val TABLE_USER_JOBS_IN_PROGRESS_DISABLED = "disabled"
const val TABLE_USER_JOBS_IN_PROGRESS_STATUS = "user_status"
const val TABLE_USER_JOBS_IN_PROGRESS_STATUS_LABEL = "user_status_label"
const val TABLE_USER_JOBS_IN_PROGRESS_STATUS_COLOR = "user_status_color"
const val TABLE_USER_JOBS_IN_PROGRESS_AMOUNT = "amount"
const val TABLE_USER_JOBS_IN_PROGRESS_DISPLAY_HOURS  = "display_hours"
const val TABLE_USER_JOBS_IN_PROGRESS_TOTAL_HOURS = "total_hours"
const val TABLE_USER_JOBS_IN_PROGRESS_JOB_TYPES = "job_types"
/**
 * Paired with defaultValue "-1" on jobId, so a row missing this column at the SQL level reads as
 * NO_JOB_ID.
 */
const val TABLE_USER_JOBS_IN_PROGRESS_JOB_ID = "job_id"

/**
 * Sentinel equal to the jobId default in both job entities; comparing jobId against it tells
 * whether a real job id was stored.
 */
const val NO_JOB_ID = -1

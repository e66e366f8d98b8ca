/*
 * Room entity for jobs shown as finalized, one row per job in table user_jobs_finalized, with
 * every column name taken from the constants below so queries can reuse them. Each row has its own
 * generated key, userJobId, apart from jobId, which holds the job's identifier and falls back to
 * -1. The Date and List<String> columns can only be stored through Room type converters, and
 * nullable columns accept null where the Kotlin type allows it.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * userJobId is autoGenerate, so inserting with the default 0 makes SQLite assign the next key,
 * while a nonzero value is stored as given; the remaining fields without defaults must be supplied
 * by the caller.
 */
@Entity(tableName = TABLE_USER_JOBS_FINALIZED)
class DBUserJobFinalized(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_ID)
    var userJobId: Int = 0,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_ACTION_REQUIRED)
    var actionRequired: Boolean = false,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_ACTION_LABEL)
    var actionLabel: String,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_CITY)
    var city: String,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_CUSTOMER)
    var customerName: String,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_JOB_DATE)
    var jobDate: Date?,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_DATE_BEGIN)
    var dateBegin: Date?,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_DATE_END)
    var dateEnd: Date?,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_LOGO)
    var logo: String,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_DISABLED)
    val disabled: Boolean,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_STATUS)
    val status: String,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_STATUS_LABEL)
    val statusLabel: String,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_STATUS_COLOR)
    val statusColor: String,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_AMOUNT)
    var amount: Float,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_DISPLAY_HOURS)
    var displayHours: Boolean,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_TOTAL_HOURS)
    var totalHours: Int,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_JOB_TYPES)
    val jobTypes: List<String>?,

    @ColumnInfo(name = TABLE_USER_JOBS_FINALIZED_JOB_ID, defaultValue = "-1")
    var jobId : Int = -1
)

/**
 * Table and column names used by the annotations above; renaming any of them changes the schema
 * and needs a Room migration.
 */
const val TABLE_USER_JOBS_FINALIZED = "user_jobs_finalized"
/**
 * Only the key column name differs from the in-progress table; the other column names are
 * identical in both tables.
 */
const val TABLE_USER_JOBS_FINALIZED_ID = "user_job_id_finalized"
const val TABLE_USER_JOBS_FINALIZED_ACTION_REQUIRED = "action_required"
const val TABLE_USER_JOBS_FINALIZED_ACTION_LABEL = "action_label"
const val TABLE_USER_JOBS_FINALIZED_CITY = "city"
const val TABLE_USER_JOBS_FINALIZED_CUSTOMER = "customer_name"
const val TABLE_USER_JOBS_FINALIZED_JOB_DATE = "job_date"
const val TABLE_USER_JOBS_FINALIZED_DATE_BEGIN = "date_begin"
const val TABLE_USER_JOBS_FINALIZED_DATE_END = "date_end"
const val TABLE_USER_JOBS_FINALIZED_LOGO = "logo"
const val TABLE_USER_JOBS_FINALIZED_DISABLED = "disabled"
const val TABLE_USER_JOBS_FINALIZED_STATUS = "user_status"
const val TABLE_USER_JOBS_FINALIZED_STATUS_LABEL = "user_status_label"
const val TABLE_USER_JOBS_FINALIZED_STATUS_COLOR = "user_status_color"
const val TABLE_USER_JOBS_FINALIZED_AMOUNT = "amount"
const val TABLE_USER_JOBS_FINALIZED_DISPLAY_HOURS  = "display_hours"
const val TABLE_USER_JOBS_FINALIZED_TOTAL_HOURS = "total_hours"
const val TABLE_USER_JOBS_FINALIZED_JOB_TYPES = "job_types"
/**
 * The SQL default "-1" matches the Kotlin default, so a row inserted through SQL without job_id
 * also reads back as -1, the NO_JOB_ID value.
 */
const val TABLE_USER_JOBS_FINALIZED_JOB_ID = "job_id"

/*
 * Defines the Room entity for the user table, with one row per user id holding profile,
 * statistics, settings, payout details, help links and status. The link and flow-step entities
 * point at its id column through cascading foreign keys, so a change to that id carries over into
 * their rows. Most columns default to empty strings, zero or false, while isSiretDefinitive,
 * balance and subStatus may be null.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * The tracking property is a JSONObject, which SQLite cannot store directly, so Room needs a type
 * converter for it. The defaultValue = "" on intercom_hmac, country_code and status becomes a
 * DEFAULT clause in the schema, which SQLite applies whenever a row is written or a column is
 * added without a value for them. subStatus has no Kotlin default, so every constructor call must
 * pass it, even as null.
 */
@Entity(tableName = TABLE_USER)
class DBUserEmbedded(
    @PrimaryKey
    @ColumnInfo(name = TABLE_USER_ID)
    var id: Int = 0,

    @ColumnInfo(name = TABLE_USER_FIRST_NAME)
    var firstName: String = "",

    @ColumnInfo(name = TABLE_USER_LAST_NAME)
    var lastName: String = "",

    @ColumnInfo(name = TABLE_USER_GENDER)
    var gender: String = "",

    @ColumnInfo(name = TABLE_USER_EMAIL)
    var email: String = "",

    @ColumnInfo(name = TABLE_USER_PHONE)
    var phone: String = "",

    @ColumnInfo(name = TABLE_USER_PICTURE)
    var picture: String = "",

    @ColumnInfo(name = TABLE_USER_PENDING_PICTURE)
    var pendingPicture: String = "",

    @ColumnInfo(name = TABLE_USER_STREAM_CHAT_TOKEN)
    var streamChatToken: String = "",

    @ColumnInfo(name = TABLE_USER_INTERCOM_HMAC, defaultValue = "")
    var intercomHmac: String = "",


    @ColumnInfo(name = TABLE_USER_JOB_COUNT)
    var jobCount: Int = 0,

    @ColumnInfo(name = TABLE_USER_TURNOVER)
    var turnover: Float = 0.0f,

    @ColumnInfo(name = TABLE_USER_SENIORITY)
    var seniority: Int = 0,

    @ColumnInfo(name = TABLE_USER_EVALUATION_COUNT)
    var evaluationCount: Int = 0,

    @ColumnInfo(name = TABLE_USER_EVALUATION_AVERAGE)
    var evaluationAverage: Float = 0.0f,


    @ColumnInfo(name = TABLE_USER_AVAILABLE)
    var available: Boolean = false,

    @ColumnInfo(name = TABLE_USER_NEWSLETTER_SUBSCRIBED)
    var newsletterSubscribed: Boolean = false,

    @ColumnInfo(name = TABLE_USER_STATS_SUBSCRIBED)
    var trackingEnabled: Boolean = true,


    @ColumnInfo(name = TABLE_USER_ADMINISTRATIVE_ID)
    var administrativeId: String = "",

    @ColumnInfo(name = TABLE_USER_SIRET)
    var siret: String = "",

    @ColumnInfo(name = TABLE_USER_IS_SIRET_DEFINITIVE)
    var isSiretDefinitive: Boolean? = null,

    @ColumnInfo(name = TABLE_USER_IBAN)
    var iban: String = "",

    @ColumnInfo(name = TABLE_USER_AUTOMATIC_BANK_TRANSFER)
    var automaticBankTransfer: Boolean = false,

    @ColumnInfo(name = TABLE_USER_BALANCE)
    var balance: Float? = null,

    @ColumnInfo(name = TABLE_USER_MINIMUM_AMOUNT)
    var minimumAmount: Int = 0,


    @ColumnInfo(name = TABLE_USER_CAN_SWITCH_PAUSE)
    var canSwitchPause: Boolean = false,

    @ColumnInfo(name = TABLE_USER_SUBSCRIBE_INSURANCE_URL)
    var subscribeInsuranceUrl: String = "",

    @ColumnInfo(name = TABLE_USER_HELP_FIND_SIRET_URL)
    var helpSiretUrl: String = "",

    @ColumnInfo(name = TABLE_USER_HELP_MICRO_URL)
    var helpMicroUrl: String = "",


    @ColumnInfo(name = TABLE_USER_CONTACT_EMAIL)
    var contactEmail: String = "",

    @ColumnInfo(name = TABLE_USER_CONTACT_PHONE_NUMBER)
    var contactPhoneNumber: String = "",


    @ColumnInfo(name = TABLE_USER_MOTIVATION_SCORE)
    var motivationScore: Int = 0,

    @ColumnInfo(name = TABLE_USER_TRACKING)
    var tracking: JSONObject = JSONObject(),

    @ColumnInfo(name = TABLE_USER_COUNTRY_CODE, defaultValue = "")
    var countryCode: String = "",

    @ColumnInfo(name = TABLE_USER_STATUS, defaultValue = "")
    var status: String = "",

    @ColumnInfo(name = TABLE_USER_SUB_STATUS)
    var subStatus: String?
)

const val TABLE_USER = "user"
/**
 * Also serves as the parent column in the foreign keys of user_edition_link and user_flow_step, so
 * renaming it changes their schema too.
 */
const val TABLE_USER_ID = "id"
const val TABLE_USER_FIRST_NAME = "first_name"
const val TABLE_USER_LAST_NAME = "last_name"
const val TABLE_USER_GENDER = "gender"
const val TABLE_USER_EMAIL = "email"
const val TABLE_USER_PHONE = "phone"
const val TABLE_USER_PICTURE = "picture"
const val TABLE_USER_PENDING_PICTURE = "pending_picture"
const val TABLE_USER_STREAM_CHAT_TOKEN = "stream_chat_token"
const val TABLE_USER_INTERCOM_HMAC = "intercom_hmac"
const val TABLE_USER_JOB_COUNT = "job_count"
const val TABLE_USER_TURNOVER = "turnover"
const val TABLE_USER_SENIORITY = "seniority"
const val TABLE_USER_EVALUATION_COUNT = "evaluation_count"
const val TABLE_USER_EVALUATION_AVERAGE = "evaluation_average"

const val TABLE_USER_AVAILABLE = "available"
const val TABLE_USER_NEWSLETTER_SUBSCRIBED = "newsletter_subscribed"
/**
 * Column for the trackingEnabled property despite the different name; unlike the two flags above
 * it, it defaults to true for a new object.
 */
const val TABLE_USER_STATS_SUBSCRIBED = "stats_subscribed"

const val TABLE_USER_ADMINISTRATIVE_ID = "administrative_id"
const val TABLE_USER_SIRET = "siret"
/**
 * isSiretDefinitive is nullable, so this column can hold NULL besides true and false, which Room
 * stores as 1 and 0.
 */
const val TABLE_USER_IS_SIRET_DEFINITIVE = "is_siret_definitive"
const val TABLE_USER_IBAN = "iban"
const val TABLE_USER_AUTOMATIC_BANK_TRANSFER = "automatic_bank_transfer"
/**
 * balance is a nullable Float, so a missing balance stays NULL here instead of reading as 0.
 */
const val TABLE_USER_BALANCE = "balance"
const val TABLE_USER_MINIMUM_AMOUNT = "minimum_amount"
const val TABLE_USER_CAN_SWITCH_PAUSE = "can_switch_pause"
const val TABLE_USER_SUBSCRIBE_INSURANCE_URL = "subscribe_insurance_url"
const val TABLE_USER_HELP_FIND_SIRET_URL = "help_find_siret_url"
const val TABLE_USER_HELP_MICRO_URL = "help_micro_url"

const val TABLE_USER_MOTIVATION_SCORE = "motivation_score"
const val TABLE_USER_TRACKING = "tracking"
const val TABLE_USER_COUNTRY_CODE = "country_code"
const val TABLE_USER_STATUS = "status"
/**
 * sub_status is the only text column here whose property is nullable and has no default value.
 */
const val TABLE_USER_SUB_STATUS = "sub_status"

const val TABLE_USER_CONTACT_EMAIL = "contact_email"
const val TABLE_USER_CONTACT_PHONE_NUMBER = "contact_phone_number"

const val TABLE_USER_NEW = "user_new"

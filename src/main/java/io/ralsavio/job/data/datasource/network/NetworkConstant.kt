/*
 * Shared network settings as compile-time constants: retry and timeout values, page sizes, header
 * strings and request parameter names. Because each is a const, header pieces can be joined inside
 * annotation arguments, and changing one value reaches every endpoint that uses it.
 */
package io.ralsavio.job.data.datasource.network

/**
 * Network constants
 */
object NetworkConstant {
    // Network config
    const val DEFAULT_BACKOFF_MULTIPLIER = 4
    /**
     * Retry limit for requests, paired with the backoff multiplier just above.
     */
    const val DEFAULT_MAX_RETRY_COUNT = 3
    /**
     * Connect and read share one timeout value, and writes get half of it.
     */
    const val DEFAULT_CONNECT_TIMEOUT = 60L
    const val DEFAULT_READ_TIMEOUT = 60L
    const val DEFAULT_WRITE_TIMEOUT = 30L
    const val OKHTTP_CACHE = "okhttp.cache"

    /**
     * Page numbering for user jobs starts at 1, not 0, with a limit of 30 per page.
     */
    const val DEFAULT_USER_JOBS_PAGE_NUMBER = 1
    const val DEFAULT_USER_JOBS_PAGE_LIMIT = 30

    /**
     * Offer lists use a much larger page limit, 200, than the other lists.
     */
    const val DEFAULT_OFFERS_PAGE_LIMIT = 200

    const val DEFAULT_WALLET_OPERATION_PAGE_SIZE = 30

    const val DEFAULT_SCHOOL_LIMIT = 20

    // Api headers
    const val HEADER_CONTENT_TYPE_JSON = "Content-Type: application/json"
    const val HEADER_ACCEPT_JSON_LD = "Accept: application/ld+json"
    /**
     * Only the header name and colon; a version value from below is appended at compile time, e.g.
     * this plus the user version 8.0 gives the line X-Accept-Version:8.0.
     */
    const val HEADER_X_ACCEPT_VERSION_NAME = "X-Accept-Version:"

    // api versioning for specific endpoint
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_USER = "8.0"
    /**
     * Each endpoint pins its own API version, so the same header carries different values per
     * call; changing one constant affects only the endpoints that reference it.
     */
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_ACCESS_TOKEN = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_RESET_PASSWORD = "3.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_JOB_OFFERS = "6.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_JOB_OFFERS_SLOTS = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_JOB_OFFER_DETAIL = "4.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_JOB_OFFER_ACCEPT_ANSWER = "4.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_USER_JOB_DETAIL = "7.0"
    /**
     * Some names drop the VALUE part, but they hold version values like the rest.
     */
    const val HEADER_X_ACCEPT_VERSION_NETWORK_USER_JOBS = "7.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_WALLET_OPERATIONS = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_DECLINE_JOB_OFFERS = "3.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_MEDIA = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_ADDRESSES = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_ADDRESS = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_DELETE_ADDRESSES = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_SKILLS = "2.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_DELETE_HARD_SKILL = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_MOTIVATION_LEVELS = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_SKILLS_SCHOOL = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_FEEDBACK = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_SKILLS_CHOICE = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_SKILLS_CHOICES = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_DELETE_USER_SCHOOL = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_DELETE_USER_PROPERTIES = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_GET_CODE_FOR_UPDATE = "8.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_USER_SEND_MONTHLY_INVOICES = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_MONTHLY_INVOICES = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_EXPERIENCE_TYPES = "1.0"
    const val HEADER_X_ACCEPT_VERSION_NETWORK_LIKE_CUSTOMERS = "1.0"
    const val HEADER_X_ACCEPT_VERSION_NETWORK_DELETE_LIKE_CUSTOMERS = "1.0"
    const val HEADER_X_ACCEPT_VERSION_NETWORK_STUDENT_FEEDBACK = "1.0"
    const val HEADER_X_ACCEPT_VERSION_NETWORK_PAPER_TYPES = "1.0"
    const val HEADER_X_ACCEPT_VERSION_VALUE_NETWORK_REPORT_HOURS_RESUME = "1.0"
    const val HEADER_X_ACCEPT_VERSION_NETWORK_ONBOARDING_SUMMARIES = "2.0"
    const val HEADER_X_ACCEPT_VERSION_NETWORK_ONBOARDING_SUMMARY_VALIDATIONS = "1.0"
    const val HEADER_X_ACCEPT_VERSION_SIGNUP_SEND_CODE = "2.0"
    const val HEADER_X_ACCEPT_VERSION_NETWORK_NATIONALITIES = "1.0"
    const val HEADER_X_ACCEPT_VERSION_SIGNUP_OUTSIDE_EU = "1.0"
    const val HEADER_X_ACCEPT_VERSION_NETWORK_SIGNUP_POOL_DATA = "1.0"
    const val HEADER_X_ACCEPT_VERSION_NETWORK_SIGNUP_INTERVIEW_SCHEDULED = "1.0"
    const val HEADER_X_ACCEPT_VERSION_QUIZ_ANSWERS = "1.0"

    // request delay
    const val DELAY_AMOUNT = 2500L

    // request detail
    const val GRANT_TYPE = "grant_type"
    /**
     * These are parameter names, not values, and several distinct constants below map to the same
     * key, id.
     */
    const val CLIENT_SECRET = "client_secret"
    const val CLIENT_ID = "client_id"
    const val USER_ID = "id"
    const val JOB_OFFER_ID = "id"
    const val ADDRESS_ID = "id"
    const val USER_JOB_ID = "id"
    const val ADMINISTRATIVE_ID = "id"
    const val CODE = "code"
    const val EMAIL = "email"
    const val PAGE = "page"
    const val LIMIT = "limit"
    const val USERNAME = "username"
    const val PASSWORD = "password"
    const val TYPE = "type"
    /**
     * Same key as TYPE, kept under a feedback-specific name.
     */
    const val FEEDBACK_TYPE = "type"
    const val APPLICATION_TYPE = "application_type"
    const val GLOBAL_NAME = "global_name"
    /**
     * Bracketed sort key for feedback creation order, given desc or asc below as its value.
     */
    const val FEEDBACK_ORDER = "order[created]"
    const val FEEDBACK_ORDER_DESC = "desc"
    const val FEEDBACK_ORDER_ASC = "asc"
    /**
     * A value for the feedback type parameter, not a key.
     */
    const val FEEDBACK_TYPE_CUSTOMER_FEEDBACK_STUDENT = "customer_feedback_student"
    const val INVOICE_ID = "id"
    const val ZONE_EU = "zone_eu"
}

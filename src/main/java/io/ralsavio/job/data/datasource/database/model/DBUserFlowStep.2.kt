package io.ralsavio.job.data.datasource.database.model

/**
 * Table Based Object
 * const val
 */

const val TABLE_USER_FLOW_STEP = "user_flow_step"
/**
 * Column names of the user_flow_step table; a changed value no longer matches stored columns.
 */
const val TABLE_USER_FLOW_STEP_ID = "id"
const val TABLE_USER_FLOW_STEP_TYPE = "type"
const val TABLE_USER_FLOW_STEP_USER_ID = "user_id"
const val TABLE_USER_FLOW_STEP_COMPLETED = "completed"
const val TABLE_USER_FLOW_STEP_URL = "url"
const val TABLE_USER_FLOW_STEP_ONBOARDING_STEPS = "onboarding_steps"
const val TABLE_USER_FLOW_STEP_INTERSTITIAL_CONTENT = "interstitial_content"

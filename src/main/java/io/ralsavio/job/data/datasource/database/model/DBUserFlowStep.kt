/*
 * Defines the Room entity for user_flow_step, with one row per step id holding its type,
 * completion flag, url and optional onboarding steps or interstitial content. Each row belongs to
 * a user through user_id and is deleted along with that user.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = TABLE_USER_FLOW_STEP,
    foreignKeys = [ForeignKey(entity = DBUserEmbedded::class, parentColumns = [TABLE_USER_ID], childColumns = [TABLE_USER_FLOW_STEP_USER_ID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = [TABLE_USER_FLOW_STEP_USER_ID])]
)
class DBUserFlowStep(
    @PrimaryKey
    var id: String = "",

    @ColumnInfo(name = TABLE_USER_FLOW_STEP_USER_ID)
    var userId: Int = 0,

    var type: String = "",

    var completed: Boolean = false,

    var url: String = "",

    @ColumnInfo(name = TABLE_USER_FLOW_STEP_ONBOARDING_STEPS)
    var onboardingSteps: List<DBFlowStepOnboardingStep>?,

    @ColumnInfo(name = TABLE_USER_FLOW_STEP_INTERSTITIAL_CONTENT)
    var interstitialContent: DBFlowStepInterstitialContent?
)

/**
 * Table Based Object
 * const val
 */

const val TABLE_USER_FLOW_STEP = "user_flow_step"
const val TABLE_USER_FLOW_STEP_ID = "id"
const val TABLE_USER_FLOW_STEP_TYPE = "type"
const val TABLE_USER_FLOW_STEP_USER_ID = "user_id"
const val TABLE_USER_FLOW_STEP_COMPLETED = "completed"
const val TABLE_USER_FLOW_STEP_URL = "url"
const val TABLE_USER_FLOW_STEP_ONBOARDING_STEPS = "onboarding_steps"
const val TABLE_USER_FLOW_STEP_INTERSTITIAL_CONTENT = "interstitial_content"

/*
 * Room table of declined job offers with one row per offer id; the caller supplies the key, so
 * declining an offer again targets the same row.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_JOB_OFFER_DECLINE = "job_offer_decline"
const val TABLE_JOB_OFFER_DECLINE_ID = "job_offer_decline_id"

@Entity(
    tableName = TABLE_JOB_OFFER_DECLINE
)
class DBJobOfferDecline(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = TABLE_JOB_OFFER_DECLINE_ID) var jobOfferId: Int = 0
)

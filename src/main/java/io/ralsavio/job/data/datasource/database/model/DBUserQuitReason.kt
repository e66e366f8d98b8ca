/*
 * Room entity holding quit reasons linked to a row of DBUserEmbedded through user_id. Changing or
 * deleting that user row cascades to these rows.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The key is reason alone, so one reason string can exist only once in the table, even across
 * different users. The index on user_id backs foreign-key lookups, which Room otherwise warns
 * about.
 */
@Entity(
    tableName = TABLE_USER_QUIT_REASON,
    foreignKeys = [ForeignKey(entity = DBUserEmbedded::class, parentColumns = [TABLE_USER_ID], childColumns = [TABLE_USER_QUIT_REASON_USER_ID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = [TABLE_USER_QUIT_REASON_USER_ID])]
)
class DBUserQuitReason(
    @ColumnInfo(name = TABLE_USER_QUIT_REASON_USER_ID)
    var userId: Int = 0,

    @PrimaryKey
    @ColumnInfo(name = TABLE_USER_QUIT_REASON_REASON)
    var reason: String = "",

    @ColumnInfo(name = TABLE_USER_QUIT_REASON_LABEL)
    var label: String = "",

    @ColumnInfo(name = TABLE_USER_QUIT_REASON_ICON)
    var icon: String = ""
)

/**
 * Table and column names shared by the annotations above.
 */
const val TABLE_USER_QUIT_REASON = "user_quit_reason"
const val TABLE_USER_QUIT_REASON_USER_ID = "user_id"
const val TABLE_USER_QUIT_REASON_REASON = "reason"
const val TABLE_USER_QUIT_REASON_LABEL = "label"
const val TABLE_USER_QUIT_REASON_ICON = "icon"

package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

class DBUserQuitReason(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = TABLE_USER_QUIT_REASON_USER_ID)
    var userId: Int = 0,

    @ColumnInfo(name = TABLE_USER_QUIT_REASON_REASON)
    var reason: String = "",

    @ColumnInfo(name = TABLE_USER_QUIT_REASON_LABEL)
    var label: String = "",

    @ColumnInfo(name = TABLE_USER_QUIT_REASON_ICON)
    var icon: String = ""
)

const val TABLE_USER_QUIT_REASON = "user_quit_reason"
const val TABLE_USER_QUIT_REASON_USER_ID = "user_id"
const val TABLE_USER_QUIT_REASON_REASON = "reason"
const val TABLE_USER_QUIT_REASON_LABEL = "label"
const val TABLE_USER_QUIT_REASON_ICON = "icon"

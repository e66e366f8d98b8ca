package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Rows are unique per user, title and link together. The same link under another title is a
 * separate row, and type, colours and icon never tell rows apart.
 */
@Entity(
    tableName = TABLE_USER_SETTINGS_LINK,
    primaryKeys = [
        TABLE_USER_SETTINGS_LINK_USER_ID,
        TABLE_USER_SETTINGS_LINK_TITLE,
        TABLE_USER_SETTINGS_LINK_LINK
    ]
)
class DBUserSettingsLink(
    @ColumnInfo(name = TABLE_USER_SETTINGS_LINK_USER_ID) var userId: Int = 0,
    @ColumnInfo(name = TABLE_USER_SETTINGS_LINK_TITLE) var title: String = "",
    @ColumnInfo(name = TABLE_USER_SETTINGS_LINK_TYPE) var type: String = "",
    @ColumnInfo(name = TABLE_USER_SETTINGS_LINK_LINK) var link: String = "",
    @ColumnInfo(name = TABLE_USER_SETTINGS_LINK_BACKGROUND_COLOR) var backgroundColor: String = "",
    @ColumnInfo(name = TABLE_USER_SETTINGS_LINK_TEXT_COLOR) var textColor: String = "",
    @ColumnInfo(name = TABLE_USER_SETTINGS_LINK_ICON) var icon: String = ""
)

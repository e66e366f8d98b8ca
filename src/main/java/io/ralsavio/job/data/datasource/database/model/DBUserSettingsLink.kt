/*
 * Room entity for the user_settings_link table: each row is one link, with its type, target,
 * colours and icon, tied to a user by user_id. The foreign key to DBUserEmbedded's id column
 * cascades. Deleting a user removes that user's rows, and changing a user id rewrites user_id
 * here. user_id is indexed so these cascades and lookups by user avoid scanning the whole table.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Rows are unique per title: a title can appear only once in the table, whatever its user.
 */
@Entity(
    tableName = TABLE_USER_SETTINGS_LINK,
    primaryKeys = [TABLE_USER_SETTINGS_LINK_TITLE],
    foreignKeys = [ForeignKey(entity = DBUserEmbedded::class, parentColumns = [TABLE_USER_ID], childColumns = [TABLE_USER_SETTINGS_LINK_USER_ID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = [TABLE_USER_SETTINGS_LINK_USER_ID])]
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

/*
 * Maps each user_edition_link row to one link shown for a user, with its title, type, target,
 * colours and icon stored as text. The entity annotation and the index name both take their column
 * names from the constants below.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Cascading on delete removes a user's links along with the user row, and cascading on update
 * rewrites user_id when that user's id changes; the index on user_id serves those lookups.
 */
@Entity(
    tableName = TABLE_USER_EDITION_LINK,
    foreignKeys = [ForeignKey(entity = DBUserEmbedded::class, parentColumns = [TABLE_USER_ID], childColumns = [TABLE_USER_EDITION_LINK_USER_ID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = [TABLE_USER_EDITION_LINK_USER_ID], name = INDEX_USER_EDITION_LINK_USER_ID)]
)
/**
 * Only title is the primary key, so two links with the same title cannot both be stored, even for
 * different users.
 */
class DBUserEditionLink(
    @ColumnInfo(name = TABLE_USER_EDITION_LINK_USER_ID)
    var userId: Int = 0,

    @PrimaryKey
    @ColumnInfo(name = TABLE_USER_EDITION_LINK_TITLE)
    var title: String = "",

    @ColumnInfo(name = TABLE_USER_EDITION_LINK_TYPE)
    var type: String = "",

    @ColumnInfo(name = TABLE_USER_EDITION_LINK_LINK)
    var link: String = "",

    @ColumnInfo(name = TABLE_USER_EDITION_LINK_BACKGROUND_COLOR)
    var backgroundColor: String = "",

    @ColumnInfo(name = TABLE_USER_EDITION_LINK_TEXT_COLOR)
    var textColor: String = "",

    @ColumnInfo(name = TABLE_USER_EDITION_LINK_ICON)
    var icon: String = ""
)

const val TABLE_USER_EDITION_LINK = "user_edition_link"
const val TABLE_USER_EDITION_LINK_USER_ID = "user_id"
const val TABLE_USER_EDITION_LINK_TITLE = "title"
const val TABLE_USER_EDITION_LINK_TYPE = "type"
const val TABLE_USER_EDITION_LINK_LINK = "link"
const val TABLE_USER_EDITION_LINK_BACKGROUND_COLOR = "background_color"
const val TABLE_USER_EDITION_LINK_TEXT_COLOR = "text_color"
const val TABLE_USER_EDITION_LINK_ICON = "icon"

/**
 * Evaluates to "index_user_edition_link_user_id".
 */
const val INDEX_USER_EDITION_LINK_USER_ID = "index_$TABLE_USER_EDITION_LINK" +
        "_$TABLE_USER_EDITION_LINK_USER_ID"

/*
 * Holds one titled description block with a read-more flag, optional tags and banner strings.
 * DBUserJobDetail stores a list of these in one converted column.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo

data class DBUserJobDetailAdditionalDescription(
    @ColumnInfo(name = "title")
        var title: String,
    @ColumnInfo(name = "description")
        var description: String,
    @ColumnInfo(name = "read_more") var readMore: Boolean = false,
    @ColumnInfo(name = "tags") var tags: List<DBUserJobDetailTag>?,
    @ColumnInfo(name = "description_banners") val descriptionBanners: List<String>,
)

/*
 * Pairs a title with an optional item list. DBUserJobDetail keeps one of these in a converted
 * column.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo

data class DBUserJobDetailAdditionalJobInfo(
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "additional_job_info") val additionalJobInfoItems: List<DBUserJobDetailAdditionalJobInfoItem>?,
)

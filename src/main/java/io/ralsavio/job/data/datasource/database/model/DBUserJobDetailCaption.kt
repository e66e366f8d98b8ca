/*
 * A caption with an optional title and optional content text.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DBUserJobDetailCaption(
        val title: String?,
        val content: String?
)

/*
 * A tag with a required title; emoji, picture and title can be reassigned.
 */
package io.ralsavio.job.data.datasource.database.model

data class DBUserJobDetailTag(
    var emoji: String? = null,
    var picture: String? = null,
    var title: String,
    val params: List<String>?,
)

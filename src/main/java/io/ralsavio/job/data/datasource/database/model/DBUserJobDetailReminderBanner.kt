/*
 * Banner data in which only bgColor and label are required; the other fields default to null.
 */
package io.ralsavio.job.data.datasource.database.model

data class DBUserJobDetailReminderBanner(
    val bgColor: String,
    val icon: String? = null,
    val label: String,
    val description: String? = null,
    val button: String? = null,
    val url: String? = null,
)

/*
 * Holds one job operation's fields for Moshi-generated JSON conversion, where an omitted enabled
 * defaults to true and omitted requirements and taskAfter default to empty lists.
 */
package io.ralsavio.job.data.datasource.database.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DBUserJobDetailOperation(
  var requiredBefore: Date?,
  var requiredAfter: Date?,
  var alarmRange: List<Date>?,
  var title: String,
  val type: String,
  var enabled: Boolean = true,
  var url: String,
  var caption: DBUserJobDetailCaption?,
  var requirements: List<String> = ArrayList(),
  val taskAfter: List<String> = ArrayList(),
)

/*
 * Holds the three optional answer parts that Moshi maps to and from the JSON keys
 * questions_answers, slot_answer and shift_answer.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJobOfferAccept(
    @Json(name = "questions_answers") val networkQuestionAnswers: List<NetworkQuestionAnswer>?,
    @Json(name = "slot_answer") val networkSlotAnswers: List<NetworkSlotAnswer>?,
    @Json(name = "shift_answer") val networkShiftAnswer: NetworkShiftAnswer?,
)

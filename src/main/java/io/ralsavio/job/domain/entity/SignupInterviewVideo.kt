/*
 * Pairs a text with a video link, mapped to the JSON keys text and video_link; both are required
 * non-null strings.
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

private const val TEXT = "text"

private const val VIDEO_LINK = "video_link"

/**
 * Represents a signup interview video.
 */
@JsonClass(generateAdapter = true)
data class SignupInterviewVideo(
    @Json(name = TEXT) val text: String,
    @Json(name = VIDEO_LINK) val videoLink: String
)

/*
 * Holds a job's dates, place, coordinates, hours and display flags for the detail block, with a
 * types list that the type-check extensions read.
 */
package io.ralsavio.job.ui.widget.jobdetail

import io.ralsavio.job.domain.entity.Coordinate
import java.util.Date

/**
 * Only the flags, dates, total hours, coordinates and place lack defaults, so every construction
 * must pass them, though dates, coordinates and place may be null.
 */
data class JobDatePlaceData(
    val isInProgress: Boolean,
    val hideDate: Boolean = false,
    val shouldDisplayHours: Boolean,
    val shouldDisplayPins: Boolean,
    val isMultiple: Boolean = false,
    val dateBegin: Date?,
    val dateEnd: Date?,
    val duration: Float = 0f,
    val totalHours: Int,
    val coordinates: List<Coordinate>?,
    val place: String?,
    val choiceCount: Int = -1,
    val dateExtraData: String? = null,
    val geoPoolExtraData: String? = null,
    val types: List<String> = listOf()
)

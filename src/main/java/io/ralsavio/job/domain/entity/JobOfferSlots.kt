package io.ralsavio.job.domain.entity

/**
 * Default job slot minimum to select for student
 */
const val DEFAULT_MINIMUM_SELECT = 1

/**
 * Unlike JobOfferSlot, this holder is not Parcelable and cannot be put in a Parcel as is.
 */
data class JobOfferSlots(
        val bannerColor: String?,
        val bannerMessage: String?,
        val opsPicture: String?,
        val minimumSelect: Int,
        val allowMultipleChoiceOnSameDay: Boolean,
        val slots: List<JobOfferSlot>
)

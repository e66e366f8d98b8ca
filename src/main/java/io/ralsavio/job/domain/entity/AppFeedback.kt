package io.ralsavio.job.domain.entity

/**
 * The store-rating answer: 1 in the field of the choice made (declined, Google, Play Store).
 */
data class AppFeedback(
    val storeRatingLevelTwoNo: Int? = null,
    val storeRatingLevelTwoOption: Int? = null,
    val storeRatingLevelTwo: Int? = null,
) {
    val ratedDeclined: Int? get() = storeRatingLevelTwoNo
    val ratedGoogle: Int? get() = storeRatingLevelTwoOption
    val ratedPlayStore: Int? get() = storeRatingLevelTwo
}

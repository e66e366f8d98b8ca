/*
 * Picks the motivation level whose band holds a score, stretching the lowest and highest bands.
 */
@file:JvmName("MotivationLevelKt")

package io.ralsavio.job.domain.entity

import timber.log.Timber

const val FIRST_LEVEL = 1

fun getCurrentLevel(score: Int, motivationLevels: List<MotivationLevel>): MotivationLevel {
    Timber.d("getCurrentLevel - score: $score")
    // The first match in list order wins. Level 1 also takes scores below its min, and the level
    // equal to the list size takes scores above its max. With bands 0..10 and 11..20, score 25
    // picks level 2. If nothing matches, first throws NoSuchElementException.
    return motivationLevels.first { motivationLevel ->
        (score in motivationLevel.min..motivationLevel.max) ||
                (score <= motivationLevel.max && motivationLevel.level == FIRST_LEVEL) ||
                (score >= motivationLevel.min && motivationLevel.level == motivationLevels.size)
    }
}
